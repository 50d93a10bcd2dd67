/*
 * Shows a centered dialog that can't be cancelled, with a caption and two images. The first image
 * comes from the passed URL or from the chat's current agent or user, depending on the mode; the
 * second comes from the stored user info. Launcher.show creates or reuses the dialog by tag and
 * puts the URL and key into its arguments, which the lazy properties read on first use. setupView
 * and initViews use the binding field that getBinding assigns, so getBinding must run first. Only
 * the countView button runs the onDismiss callback before closing.
 */
package app.missedcall2

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.DB
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.activity.AppResources
import app.activity.ClickUtils
import app.binding2.MessageItemBinding
import app.fragment.DeviceUtils
import app.image3.ImageLoader
import app.offline.GarveFenHelper
import app.strings.ReviewConfig
import app.ui2.ChatUiUtils
import app.ui5.BaseBottomDialog
import app.user.UserRepository
import com.syradex.lite.vibe.app.R

class AvatarDialogFragment : BaseBottomDialog() {

    private lateinit var binding: MessageItemBinding
    /**
     * Called only from the countView click, before dismiss is requested; the titleView click
     * closes without calling it.
     */
    var onDismiss: (() -> Unit)? = null

    /**
     * Read from the arguments once, on first access; a missing Bundle gives an empty string, and
     * later changes to the arguments are not seen.
     */
    private val imageUrl: String by lazy {
        arguments?.getString(ReviewConfig.decodeString("ezexevcyvp"), ReviewConfig.decodeString("")) ?: ""
    }

    /**
     * Compared with the current agent and the current user in setupView to choose the avatar when
     * not in interviewee mode.
     */
    private val userKey: String by lazy {
        arguments?.getString(ReviewConfig.decodeString("ymh"), ReviewConfig.decodeString("")) ?: ""
    }

    override fun getGravity() = Gravity.CENTER

    override fun getBinding(): ViewDataBinding {
        val binding = MessageItemBinding.inflate(layoutInflater)
        this.binding = binding
        binding.lifecycleOwner = this
        return binding
    }

    override fun setupView() {
        // Blocks closing by back press, so only the two click handlers close the dialog.
        dialog?.setCancelable(false)
        val userInfo = UserRepository.getUserInfo2()
        // Both the caption and the avatar source depend on isInterviewee, which is queried
        // separately for each.
        val title = if(GarveFenHelper.isInterviewee()) AppResources.getStringById(R.string.nhm) else AppResources.getStringById(R.string.nhr)
        binding.captionView.text = title 
        if (GarveFenHelper.isInterviewee()) {
            val ml = ImageLoader
            val ctx = binding.avatarView.context
            ml.loadUrlWithDefaults(
                context = ctx,
                imageView = binding.avatarView,
                url = imageUrl
            )
        } else {
            // When userKey matches neither the agent nor the user, icon keeps this initial value;
            // a missing agent or user avatar also falls back to it.
            var icon = ReviewConfig.decodeString("")
            if (ChatUiUtils.isCurrentAgent(userKey)) {
                val agentIcon = ChatUiUtils.currentTransfer?.agentAvatar
                icon = agentIcon ?: ReviewConfig.decodeString("")
            } else if (ChatUiUtils.isCurrentUser(userKey)) {
                val userIcon = ChatUiUtils.currentUser?.avatarUrl
                icon = userIcon ?: ReviewConfig.decodeString("")
            } else {
                imageUrl
            }
            val ml = ImageLoader
            val ctx = binding.avatarView.context
            ml.loadUrlWithDefaults(
                context = ctx,
                imageView = binding.avatarView,
                url = icon
            )
        }

        val ml = ImageLoader
        val ctx = binding.iconView.context
        // The second image shows the stored user's avatar, or an empty URL when no user info is
        // found.
        val avatar = userInfo?.avatarUrl ?: ""
        ml.loadUrlWithDefaults(
            context = ctx,
            imageView = binding.iconView,
            url = avatar
        )
    }

    override fun initViews() {
        // titleView only closes the dialog, while countView fires onDismiss first and then closes.
        ClickUtils.setThrottledClickListener(binding.titleView) {
            dismiss()
        }

        ClickUtils.setThrottledClickListener(binding.countView) {
            onDismiss?.invoke()
            dismiss()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun observeData() {
    }

    override fun getDimAmount() = 0.6f
    override fun getWindowWidth() = ViewGroup.LayoutParams.WRAP_CONTENT
    override fun getWindowHeight() = ViewGroup.LayoutParams.WRAP_CONTENT
    /**
     * Together with setCancelable(false) in setupView, this means the dialog closes only through
     * its buttons.
     */
    override fun isCancelableOnTouchOutside() = false

    object Launcher {
        fun show(
            activity: FragmentActivity?,
            imageUrl: String,
            userKey: String
        ): AvatarDialogFragment? {
            // Returns null for an invalid activity; a null fragment manager also leads to a null
            // result at the end.
            if (DeviceUtils.isActivityInvalid(activity)) return null

            var fragment: Fragment? = null
            val fm = activity?.supportFragmentManager
            if (fm != null) {
                val ft = androidx.fragment.app.g(fm)
                val tag = ReviewConfig.decodeString("W}wGeppI|mxHmepsk")
                // An existing dialog under this tag is passed to kJ instead of creating a second
                // one, and it keeps its earlier arguments, so the new imageUrl and userKey are not
                // applied to it.
                fragment = fm.findFragmentByTag(tag)
                if (fragment != null) {
                    ft.kJ(fragment)
                } else {
                    fragment = AvatarDialogFragment()
                    val bundle = Bundle()
                    DB.cN("ezexevcyvp", bundle, imageUrl, "ymh", userKey)
                    fragment.arguments = bundle
                    ft.eI(0, fragment, ReviewConfig.decodeString("W}wGeppI|mxHmepsk"), 1)
                }
                ft.i5(true, true)
            }

            // The as? cast gives null when the tagged fragment is of another type.
            return fragment as? AvatarDialogFragment
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
