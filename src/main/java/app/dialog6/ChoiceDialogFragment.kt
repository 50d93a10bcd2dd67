/*
 * A bottom sheet dialog, full width, content height and with no dimming, that lists the links of
 * the current session from an activity-scoped SessionViewModel and reports an analytics event once
 * its view is ready. Launcher.show is the entry point: it reuses an instance found under a fixed
 * tag, or creates one carrying a string and a boolean argument that the fragment reads back
 * lazily. The other hooks dereference binding and viewModel with !!, so they rely on getBinding
 * having run first. While it is open, the dialog dismisses itself on a kind-1 session when the
 * boolean argument is set.
 */
package app.dialog6

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import analytics.AnalyticsTracker
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.bag3.SessionViewModel
import app.databinding2.SvgaListBinding
import app.di.FlagHelpers
import app.fragment.DeviceUtils
import app.live.ui5.PipHelper
import app.strings.ReviewConfig
import app.ui5.BaseBottomDialog
import app.util.AppUtils
import app.vibe.model.VibeLayoutModel
import com.syradex.lite.vibe.app.R
import ui.anim.FadeItemAnimator

class ChoiceDialogFragment : BaseBottomDialog() {
    private var viewModel: SessionViewModel? = null
    private var binding: SvgaListBinding? = null
    /**
     * Falls back to "" when there are no arguments or no such key. It is read once on first use
     * and then cached by lazy.
     */
    private val stringArg by lazy { arguments?.getString(decodeKey("vssqcvspi")) ?: "" }
    /**
     * Defaults to false, so without this argument observeData never dismisses the dialog.
     */
    private val flagArg by lazy { arguments?.getBoolean(decodeKey("mwceyxscstir")) ?: false }
    private val adapter by lazy { VibeLayoutModel() }

    override fun getBinding(): ViewDataBinding? {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.opc, null, false)
        // If the host activity is already gone, the dialog dismisses itself but still returns the
        // inflated binding, with viewModel left unset.
        if (DeviceUtils.isActivityDestroyed(getActivity())) {
            dismiss()
            return binding
        }
        // Scoped to the activity, so this instance is shared with any other fragment of the same
        // activity that asks for SessionViewModel.
        viewModel = ViewModelProvider(requireActivity())[SessionViewModel::class.java]
        binding!!.setItem(this)
        binding!!.setSettings(viewModel)
        return binding
    }

    override fun getGravity() = Gravity.BOTTOM

    override fun getWindowWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getWindowHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getDimAmount(): Float {
        return 0f
    }


    override fun onViewReady() {

        doBusiness()
    }

    override fun setupView() {
        binding!!.recyclerView.adapter = adapter
        binding!!.recyclerView.itemAnimator = FadeItemAnimator()
    }

    override fun initViews() {
        binding!!.svgaView.setCallback(SummaryRefresher(this))
    }

    override fun observeData() {
        // Bound to this fragment's lifecycle. A session closes the dialog only when its kind is 1
        // and the launch flag was true; every other emission is ignored.
        viewModel!!.requests.observe(this) { session ->
            if (session.kind == 1) {
                if (flagArg) {
                    dismiss()
                }
            }
        }
    }

    private fun doBusiness() {
        // currentSession() may be null, in which case null is passed to setItems.
        adapter.setItems(viewModel!!.requests.currentSession()?.links)
        val first = ReviewConfig.decodeString("wls{")
        val third = AppUtils.selectVariantName()
        val fourth = stringArg
        val fifth = ReviewConfig.decodeString("tvm~i")
        val sixth = ReviewConfig.decodeString("wytivc{mrcirxvergi")

        // Five parameters are sent: an event-action constant, the variant name from AppUtils, the
        // string argument given to show, and two more constants. The tracker is then handed to
        // FlagHelpers with false and 3.
        AnalyticsTracker(ReviewConfig.decodeString("wytivc{mrcteki"))
            .putParam(ReviewConfig.decodeString("izirxcegxmsr"), first)
            .putParam(ReviewConfig.decodeString("vspi"), third)
            .putParam(ReviewConfig.decodeString("vssqcvspi"), fourth)
            .putParam(ReviewConfig.decodeString("tivmsh"), fifth)
            .putParam(ReviewConfig.decodeString("jvsq"), sixth)
            .apply { FlagHelpers.DefaultFlags.applyFlag(this, false, 3) }
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
    }

    // Undoes the character rotation applied to the stored keys (printable ASCII 33..127 only).
    private fun decodeKey(encoded: String): String {
        val chars = CharArray(encoded.length)
        for (i in encoded.indices) {
            var code = encoded[i].code
            if (code <= 127 && code >= 33) {
                // Worked numbers: code 37 gives 0 and maps to 33. Code 34 gives -3, which the next
                // step lifts to 91, and it maps to 124. So each in-range character moves down four
                // places with wrap-around.
                var shifted = (code - 37) % 94
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            // Characters outside 33..127, such as a space, are copied unchanged.
            chars[i] = code.toChar()
        }
        return String(chars)
    }

    companion object Launcher {
        /**
         * Does nothing when the activity is destroyed or in picture-in-picture mode.
         */
        fun show(activity: FragmentActivity?, value: String, interactive: Boolean) {
            if (!DeviceUtils.isActivityDestroyed(activity)) {
                if (activity == null || !PipHelper.isInPipMode(activity)) {
                    val manager = activity!!.supportFragmentManager
                    val transaction = androidx.fragment.app.g(manager)
                    // Looks up an existing instance by tag so that a second call does not add a
                    // duplicate. A found instance is passed to kJ and loses its dismiss callback.
                    var fragment = manager.findFragmentByTag(ReviewConfig.decodeString("Wytiv[mrGpemqVi{evhwHmepsk")) as? ChoiceDialogFragment
                    if (fragment != null) {
                        transaction.kJ(fragment)
                        fragment.onDismissCallback = null
                    } else {
                        fragment = ChoiceDialogFragment().apply {
                            this.onDismissCallback = null
                            val args = Bundle().apply {
                                // Stored under the same encoded key strings that stringArg and
                                // flagArg later read, though those go through decodeKey rather
                                // than ReviewConfig.decodeString.
                                putString(ReviewConfig.decodeString("vssqcvspi"), value)
                                putBoolean(ReviewConfig.decodeString("mwceyxscstir"), interactive)
                            }
                            this.arguments = args
                        }
                        transaction.eI(0, fragment, ReviewConfig.decodeString("Wytiv[mrGpemqVi{evhwHmepsk"), 1)
                    }
                    transaction.i5(true, true)
                }
            }
        }
    }
}
