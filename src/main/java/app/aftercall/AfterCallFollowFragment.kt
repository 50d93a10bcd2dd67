/*
 * Shows a full-width, undimmed bottom dialog after a call with an anchor's nickname, avatar, a
 * follow action and a close action. The companion show() stores the follow data in the fragment
 * arguments under a decoded key, and followData reads it back with the same key, so both literals
 * must stay identical. getBinding inflates the layout, setupView fills it and initViews wires the
 * two listeners. The followRequested flag is shared with FollowClickListener so that only one
 * follow request is launched.
 */
package app.aftercall

import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.activity.AppResources
import app.activity.ClickUtils
import app.binding2.BannerBindingBase
import app.image3.ImageLoader
import app.ui5.BaseBottomDialog
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.data.model.follow.AfterCallActionFollowData

/**
 * Bottom dialog shown after a call, prompting the user to follow.
 */
class AfterCallFollowFragment : BaseBottomDialog() {

    /**
     * Assigned only in getBinding; if setupView or initViews run before it, this throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: BannerBindingBase
    /**
     * FollowClickListener checks this first and sets it just before launching, so repeated taps
     * start one request.
     */
    var followRequested = false

    val followData: AfterCallActionFollowData? by lazy {
        // The safe cast gives null when arguments are absent, the key is missing or the object is
        // another type.
        arguments?.getParcelable<Parcelable>(String(decodeShifted("jspps{cexe"))) as? AfterCallActionFollowData
    }

    override fun getWindowWidth() = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getWindowHeight() = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getGravity() = Gravity.BOTTOM

    override fun getDimAmount() = 0f

    override fun getBinding(): ViewDataBinding {
        binding = BannerBindingBase.inflate(layoutInflater)
        return binding
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun setupView() {
        // With no follow data, the caption and avatar stay as inflated.
        val data = followData ?: return

        binding.captionText.text = AppResources.getFormattedString(R.string.nac, data.anchorNickname)

        ImageLoader.loadUrlWithDefaults(
            context = binding.bannerImage.context,
            imageView = binding.bannerImage,
            url = data.anchorAvatar,
            placeholderRes = R.mipmap.px5
        )
        // Releases a statically held reference
        kotlin.jvm.internal.kg_2.i5 = null
    }

    /**
     * Registers click listeners.
     * Follow button (labelText) -> start follow request
     * Close button (logoImage) -> dismiss dialog
     */
    override fun initViews() {
        binding.labelText.let { ClickUtils.setOnClick(it, FollowClickListener(this)) }

        // Dismisses the dialog when user taps the close icon
        binding.logoImage.let { ClickUtils.setOnClick(it, ClosePopupListener(this)) }
    }

    companion object {
        // Adds the dialog unless one with the same tag already exists
        fun show(activity: FragmentActivity?, data: AfterCallActionFollowData?) {
            if (activity == null || activity.isFinishing || activity.isDestroyed) return

            val fragmentManager = activity.supportFragmentManager
            val transaction = androidx.fragment.app.g(fragmentManager)

            // The same tag literal is used when adding, so a repeat call finds the existing dialog
            // instead of adding a second one.
            val existingFragment = fragmentManager.findFragmentByTag(String(decodeShifted("Jspps{KymhiHmepsk")))
            if (existingFragment != null) {
                transaction.kJ(existingFragment)
            } else {
                val newFragment: Fragment = AfterCallFollowFragment().apply {
                    arguments = Bundle().apply {
                        // data may be null; the dialog then opens with nothing filled in, and its
                        // follow button does nothing.
                        putParcelable(String(decodeShifted("jspps{cexe")), data)
                    }
                }
                transaction.eI(0, newFragment, String(decodeShifted("Jspps{KymhiHmepsk")), 1)
            }
            transaction.i5(true, true)
        }
    }
}

// Shifts printable ASCII characters of an encoded literal back to their plain form
private fun decodeShifted(encoded: String): CharArray {
    // Each char code in 33..127 becomes ((code - 37) mod 94) + 33, which moves it four places back
    // on a 94-character ring. For example, code 35 gives -2, which wraps to 92, so the result is
    // 125. Other codes, such as space, pass through unchanged.
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var code = encoded[i].code
        if (code in 33..127) {
            var shifted = (code - 37) % 94
            // Kotlin's % keeps the dividend's sign, so codes 33..36 give a negative remainder that
            // must be lifted into 0..93.
            if (shifted < 0) {
                shifted += 94
            }
            code = shifted + 33
        }
        chars[i] = code.toChar()
    }
    return chars
}
