/*
 * Gives room fragments shared access to the live room state. onCreate binds the LiveRoomViewModel
 * from the host activity's store and subscribes a RoomInfoUpdater to its room info. initArguments
 * fills roomParams from the fragment arguments and, inside a PrivateRoomActivity, copies that
 * activity's call info. Each room info emission ends in onRoomInfoUpdated, which subclasses
 * override. Because the view model comes from the activity's store, every fragment of one activity
 * gets the same instance.
 */
package app.live.action

import android.os.Bundle
import androidx.appcompat.widget.DB
import androidx.lifecycle.ViewModelProvider
import app.ui5.BaseFragment
import com.syradex.lite.vibe.app.data.model.privat.PrivateRoomCallInfo
import com.syradex.lite.vibe.app.live.base_comm.BaseRoomParams
import com.syradex.lite.vibe.app.live.intimate.PrivateRoomActivity
import com.syradex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import app.offline.GarveFenHelper
import app.common.isSameUser
import app.user.UserRepository
import app.bag3.LiveRoomViewModel

abstract class BaseRoomFragment : BaseFragment() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    @JvmField
    var roomParams: BaseRoomParams? = null
    /**
     * Assigned in onCreate, so reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var roomViewModel: LiveRoomViewModel

    var privateCallInfo: PrivateRoomCallInfo? = null
        /**
         * Only initArguments assigns it, so it stays null outside a PrivateRoomActivity.
         */
        private set

    override fun initObservers() {
    }

    override fun initEvents() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val host = requireActivity()
        roomViewModel = ViewModelProvider(
            host.viewModelStore,
            host.defaultViewModelProviderFactory,
            host.defaultViewModelCreationExtras
        )[LiveRoomViewModel::class.java]
        // The observer is bound to the fragment's lifecycle, not its view's, so updates can arrive
        // while no view exists.
        roomViewModel.roomInfoLiveData.observe(this, RoomInfoUpdater(this))
    }

    override fun initArguments() {
        arguments?.let {
            // Decodes the argument key character by character
            val chars = CharArray(9)
            // Each of the 9 characters with a code from 33 to 127 goes through DB.hW; a negative
            // result is raised once by 94 and then offset by 33. Other characters are copied
            // unchanged.
            for (i in 0 until 9) {
                var code = "vssqchexe"[i].code
                if (code <= 127 && code >= 33) {
                    var shifted = DB.hW(code, 33, 4, 94)
                    if (shifted < 0) {
                        shifted += 94
                    }
                    code = shifted + 33
                }
                chars[i] = code.toChar()
            }
            // A missing entry gives a null roomParams; a value of another type throws
            // ClassCastException.
            roomParams = it.getSerializable(String(chars)) as BaseRoomParams?
        } ?: run {
            roomParams = null
        }
        val host = requireActivity()
        if (host is PrivateRoomActivity) {
            privateCallInfo = host.callInfo
        }
    }

    open fun onRoomInfoUpdated(info: LiveRoomInfo?) {
    }

    fun isPrivateCall(): Boolean {
        // A null roomParams passes null to isSameUser.
        return UserRepository.isSameUser(roomParams?.anchorUid) && !GarveFenHelper.isInterviewee()
    }

    fun hasValidParams(): Boolean {
        // False both when roomParams is null and when isPushRoom is not true.
        return roomParams?.isPushRoom == true
    }
}
