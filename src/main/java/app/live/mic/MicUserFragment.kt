/*
 * Bottom sheet, 498 dip tall, that shows a list for one user in a live room, loaded through
 * listIncomeBeans. MicUserFragmentLauncher packs a room id, the user's uid and an avatar URL into
 * the arguments, and the lazy properties read them back, defaulting to empty strings. setupView
 * and initViews wire the adapter, the avatar and the click handlers. onViewReady sends the
 * request, routing data to ResultAssigner and TabItemsObserver and errors to DumpSectionA. Its
 * StringViewModel is scoped to this fragment, so the request's scope is cleared along with the
 * fragment.
 */
package app.live.mic

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.activity.ClickUtils
import app.databinding2.ListSectionBinding2
import app.debug3.DumpSectionA
import app.debug3.ResultAssigner
import app.debug3.StringViewModel
import app.image3.ImageLoader
import app.live.api.LiveApi
import app.live.binding.UserBinder
import app.net5.GsonFactory
import app.util.AppUtils.wrapFlow
import app.ui6.DialogHelper
import app.strings.ReviewConfig
import app.ui5.BaseBottomDialog
import app.ui5.setOnItemClick
import app.util.AppUtils
import app.fragment.DeviceUtils
import app.ext.dipToPxFloat
import app.utils.CoroutineDispatchers
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.live.data.LiveMicUserInfo

/**
 * 麦位用户弹窗
 */
class MicUserFragment : BaseBottomDialog() {
    lateinit var binding: ListSectionBinding2
    lateinit var viewModel: StringViewModel
    /**
     * Created on first access, which is the adapter assignment in setupView.
     */
    val adapter by lazy { UserBinder() }
    /**
     * Each argument is read once. A missing bundle or key yields an empty string, which is passed
     * on unchanged to the request or image load.
     */
    private val roomId: String by lazy {
        arguments?.getString(decodeKey("oi}cpmzicmh"), "") ?: ""
    }
    private val avatarUrl: String by lazy {
        arguments?.getString(decodeKey("oi}cqmgcezexev"), "") ?: ""
    }
    private val roomKey: String by lazy {
        arguments?.getString(decodeKey("oi}cqmgcymh"), "") ?: ""
    }

    override fun getWindowHeight(): Int {
        // 498 dip converted to pixels for the current density, then truncated to Int.
        return dipToPxFloat(498).toInt()
    }

    override fun getWindowWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getDimAmount(): Float {
        return 0f
    }

    override fun getBinding(): ViewDataBinding {
        // Unlike StatusDialog, the provider owner here is this fragment, so each dialog instance
        // gets its own StringViewModel.
        viewModel = ViewModelProvider(this).get(StringViewModel::class.java)
        binding = ListSectionBinding2.inflate(layoutInflater)
        binding.lifecycleOwner = this
        binding.title = viewModel
        return binding
    }

    override fun initViews() {
        ClickUtils.setThrottledClickListener(binding.icon, CopyClickListener(this))
        binding.list.setOnItemClick(true, TabSelectListener(this))
    }

    override fun setupView() {
        binding.list.adapter = adapter
        // Loads avatarUrl, which may be empty, into the status view with px5 as the placeholder
        // and a corner value of 40.
        ImageLoader.loadUrlWithDefaults(
            binding.status.context,
            binding.status,
            avatarUrl,
            placeholderRes = R.mipmap.px5,
            cornerSdp = 40f
        )
    }

    override fun onViewReady() {
        val wrapFlow =
            GsonFactory.getInstance(LiveApi::class.java, true, true).listIncomeBeans(roomId, roomKey, 1).wrapFlow()
        wrapFlow.dataEvent.observe(null, ResultAssigner(viewModel))
        wrapFlow.errorEvent.observe(null, DumpSectionA)
        // Collection runs on the default dispatcher in viewModelScope, which is cancelled when
        // this fragment-scoped ViewModel is cleared.
        wrapFlow.collectInScope(viewModel.viewModelScope, CoroutineDispatchers.DEFAULT)
        // Unlike the two observers above, which use a null owner, this one is bound to the
        // fragment's lifecycle and is added after collection has begun.
        wrapFlow.dataEvent.observe(this, TabItemsObserver(this))
        DialogHelper.dismissCallback(wrapFlow)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    object MicUserFragmentLauncher {
        fun show(
            activity: FragmentActivity?, liveRoomId: String, userInfo: LiveMicUserInfo
        ) {
            // A null or blank uid aborts the call. The same uid is then stored under the key that
            // the fragment reads back as roomKey.
            val userId = userInfo.uid
            if (userId.isNullOrBlank()) return
            val userName = userInfo.uid ?: ""
            // If the seat info or its avatar is missing, the URL is empty.
            val avatarUrl = userInfo.micSeatUserInfo?.avatarUrl ?: ""
            if (!DeviceUtils.isActivityValid(activity) && !liveRoomId.isBlank() && activity != null) {
                val fragmentManager = activity.supportFragmentManager
                if (fragmentManager != null) {
                    // Uses the same toggle as StatusDialogLauncher: an existing fragment under the
                    // tag is removed, otherwise a new one is added, and either change is committed
                    // allowing state loss.
                    var existingFragment = fragmentManager.beginTransaction()
                    val fragmentTag = ReviewConfig.decodeString("GsrxvmfyxmsrVeromrkHmepsk")
                    val fragment = fragmentManager.findFragmentByTag(fragmentTag)
                    if (fragment != null) {
                        existingFragment = existingFragment.remove(fragment)
                    } else {
                        val newFragment = MicUserFragment().apply {
                            val args = Bundle()
                            args.putString(ReviewConfig.decodeString("oi}cpmzicmh"), liveRoomId)
                            args.putString(ReviewConfig.decodeString("oi}cqmgcymh"), userName)
                            args.putString(ReviewConfig.decodeString("oi}cqmgcezexev"), avatarUrl)
                            arguments = args
                        }
                        existingFragment.add(0, newFragment, fragmentTag)
                    }
                    existingFragment.commitAllowingStateLoss()
                }
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}

// Decodes an encoded key by shifting each printable ASCII character within the 33..126 range.
private fun decodeKey(encoded: String): String {
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var code = encoded[i].code
        if (code <= 127 && code >= 33) {
            code -= 37
            var shifted = code % 94
            if (shifted < 0) {
                shifted += 94
            }
            code = shifted + 33
        }
        chars[i] = code.toChar()
    }
    return String(chars)
}
