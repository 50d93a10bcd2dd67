/*
 * Builds the screen of a private room call from child fragments and attached views. initViews
 * takes PrivateRoomViewModel from the host activity, and for the callee records the call start
 * time and posts a layout event. onAfterViewCreated adds six child fragments, plus a seventh for
 * interviewees, each built from roomParams, into fixed containers. It also attaches the music,
 * header and panel views to the root. Two main-thread EventBus handlers switch the overlay's
 * firstShow flag, and that overlay exists only for anchor users with Agora video enabled.
 */
package app.live.room3

import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import video.AgoraVideoConfig
import app.analytics6.EventReporter
import app.bag3.PrivateRoomViewModel
import app.call.model.ConfigSlotB
import app.call2.LiveRoomHeaderView
import app.config8.LayoutConfig
import app.core2.LogSettings
import app.fragment.FragmentHelper
import app.live.action.BaseRoomFragment
import app.live.features.TaggedValue
import app.live.gift.LiveRoomPanel2
import app.live.ui4.LiveRoomOverlay
import app.live.ui4.MusicPanel
import app.offline.GarveFenHelper
import app.privateroom.PrivateRoomFragment
import app.privateroom.PrivateRoomFragment3
import app.strings.StringTable
import app.timing2.PrivateRoomCallRole
import app.user.UserRepository
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.live.base_comm.BaseRoomParams
import com.netease.nim.base.common.sound.AVChatSoundPlayer
import eventbus.EventBus
import eventbus.Subscribable
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Subscribable
class RoomCallFragment : BaseRoomFragment() {

    var optionalFragment: app.privateroom.PrivateRoomTopicFragment? = null

    var callViewModel: PrivateRoomViewModel? = null
    var bottomFragment: app.privateroom.PrivateRoomFragment2? = null
    var middleFragment: PrivateRoomFragment? = null
    var infoFragment: LiveRoomFragment2? = null
    var topFragment : PrivateRoomFragment3? = null
    var giftFragment: GiftRoomFragment? = null
    var chatFragment: app.privateroom.PrivateRoomInfoFragment? = null
    /**
     * Stays null unless onAfterViewCreated creates it, so every access goes through a safe call.
     */
    var callRinger: LiveRoomOverlay? = null


    override fun initViews() {
        EventReporter.reportEvent(StringTable.ReviewConfig.decodeString("qemrcwls{"))
        // Scoped to hostActivity, so this fragment shares the instance and its callInfo with other
        // fragments of that activity.
        callViewModel = ViewModelProvider(hostActivity)[PrivateRoomViewModel::class.java]
        callViewModel?.callInfo?.let {
            // For any other role, or when callInfo is null, startTime is left unchanged and no
            // layout event is posted.
            if (it.role == PrivateRoomCallRole.PRIVATE_ROOM_CALL_ROLE_CALLEE) {
                callViewModel?.startTime = System.currentTimeMillis()
                EventBus.post(LayoutConfig(StringTable.ReviewConfig.decodeString("vxgcmrmx"), 0, null, false, 0, 62))
            }
        }
        LogSettings.setTags(tag2 = StringTable.ReviewConfig.decodeString("tvmzexicvssq"))
    }
    override fun getLayoutId() = R.layout.p9t

    override fun initData() {
        // Stops any sound AVChatSoundPlayer is playing once the call screen sets up its data.
        AVChatSoundPlayer.stop()
    }

    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun liveRoomEvent(event: TaggedValue) {
        // Tag 4182 clears firstShow, and onCallEndEvent sets it back to true, so both handlers
        // drive the same flag.
        if (event.tag == 4182) {
            callRinger?.firstShow = false
        }
    }

    override fun initObservers() {
    }


    override fun onAfterViewCreated() {
        // Both checks must pass, so a non-anchor user or disabled Agora video leaves callRinger
        // null.
        if (AgoraVideoConfig.isEnabled) {
            if (UserRepository.isAnchorUser()) {
                callRinger = LiveRoomOverlay(rootView as ViewGroup, this, StringTable.ReviewConfig.decodeString("tvmzexicvssq"), 8).also { it.attach() }
            }
        }

        // Each child fragment gets roomParams under the same argument key Factory.newInstance
        // uses, and goes into its own container.
        topFragment = PrivateRoomFragment3().also { fragment ->
            val bundle = Bundle()
            bundle.putParcelable(StringTable.ReviewConfig.decodeString("vssqchexe"), roomParams)
            fragment.arguments = bundle
            FragmentHelper.addFragment(childFragmentManager, R.id.i58, fragment)
        }

        middleFragment = PrivateRoomFragment().also { fragment ->
            val bundle = Bundle()
            bundle.putParcelable(StringTable.ReviewConfig.decodeString("vssqchexe"), roomParams)
            fragment.arguments = bundle
            FragmentHelper.addFragment(childFragmentManager, R.id.i_y, fragment)
        }

        bottomFragment = app.privateroom.PrivateRoomFragment2().also { fragment ->
            val bundle = Bundle()
            bundle.putParcelable(StringTable.ReviewConfig.decodeString("vssqchexe"), roomParams)
            fragment.arguments = bundle
            FragmentHelper.addFragment(childFragmentManager, R.id.i40, fragment)
        }

        // The info and gift fragments get their arguments from their own newInstance factories.
        infoFragment = LiveRoomFragment2.newInstance(roomParams).also { fragment ->
            FragmentHelper.addFragment(childFragmentManager, R.id.i_v, fragment)
        }

        MusicPanel(
            rootView,
            this
        ).attach()

        // The header view and the panel are not stored in fields, and attach is not called on them
        // here.
        LiveRoomHeaderView(rootView, this)

        LiveRoomPanel2(rootView, this, userRole = true)

        giftFragment = GiftRoomFragment.newInstance(roomParams).also { fragment ->
            FragmentHelper.addFragment(childFragmentManager, R.id.i_5, fragment)
        }

        chatFragment = app.privateroom.PrivateRoomInfoFragment().also { fragment ->
            val bundle = Bundle()
            bundle.putParcelable(StringTable.ReviewConfig.decodeString("vssqchexe"), roomParams)
            fragment.arguments = bundle
            FragmentHelper.addFragment(childFragmentManager, R.id.i56, fragment)
        }


        // Only interviewees get the topic fragment, so for others optionalFragment stays null.
        if (GarveFenHelper.isInterviewee()) {
            optionalFragment = app.privateroom.PrivateRoomTopicFragment().also { fragment ->
                val bundle = Bundle()
                bundle.putParcelable(StringTable.ReviewConfig.decodeString("vssqchexe"), roomParams)
                fragment.arguments = bundle
                FragmentHelper.addFragment(childFragmentManager, R.id.il7, fragment)
            }
        }
    }

    override fun initEvents() {
    }


    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallEndEvent(e: ConfigSlotB) {
        // Any ConfigSlotB event sets firstShow back to true, and does nothing while callRinger is
        // null.
        callRinger?.firstShow = true
    }

    object Factory {
        /**
         * Stores the params under the same argument key that the child fragments receive.
         */
        @JvmStatic
        fun newInstance(params: BaseRoomParams): RoomCallFragment {
            return RoomCallFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(StringTable.ReviewConfig.decodeString("vssqchexe"), params)
                }
            }
        }
    }

    companion object {

        const val ZERO_INDEX: Int = 0
    }


}
