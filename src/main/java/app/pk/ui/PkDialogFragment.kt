/*
 * Bottom sheet that reads one string argument and sets its title according to
 * GarveFenHelper.isInterviewee(). A click on the subtitle view shows the dialog instance, launches
 * guessStart in GameViewModel's scope and records an analytics event. binding and viewModel are
 * lateinit and are assigned only in getBinding, so every other hook depends on it having run
 * first. Each loadState emission closes the dialog instance, and a true value also dismisses the
 * sheet.
 */
package app.pk.ui

import android.view.Gravity
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.activity.AppResources
import common.setThrottledClickListener
import app.guess.GameViewModel
import app.databinding2.ItemHeaderBinding3
import app.strings.StringTable.ReviewConfig
import app.ui5.BaseBottomDialog
import app.offline.GarveFenHelper
import app.game2.BundleUtil
import eventparams.TrackerParams
import app.room.util.AppUtils
import analytics.AnalyticsTracker
import app.di.FlagHelpers.DefaultFlags
import com.syradex.lite.vibe.app.R
import kotlinx.coroutines.launch

class PkDialogFragment : BaseBottomDialog() {

    /**
     * Computed once, on first access. It falls back to an empty string when there is no arguments
     * bundle or when BundleUtil.getString yields null.
     */
    val argument by lazy {
        arguments?.let { args ->
            // the bundle key is stored shifted and is restored before the lookup
            val key = CharArray(16)
            // Characters with codes 33 to 127 are shifted down by 37 within a 94-code cycle that
            // wraps back upward. Other characters pass through unchanged. Example: code 33 becomes
            // -4, which stays -4 after % because Kotlin keeps the sign, so 94 is added to give 90,
            // and the stored code is 123.
            for (i in 0 until 16) {
                var code = "oi}cvssqcgeppcmh"[i].code
                if (code <= 127 && code >= 33) {
                    code -= 37
                    var shifted = code % 94
                    if (shifted < 0) {
                        shifted += 94
                    }
                    code = shifted + 33
                }
                key[i] = code.toChar()
            }
            BundleUtil.getString(key, args)
        } ?: ""
    }

    lateinit var viewModel: GameViewModel

    lateinit var binding: ItemHeaderBinding3

    companion object {
        const val INITIAL_STATE = 0
    }

    override fun getBinding(): ViewDataBinding =
        ItemHeaderBinding3.inflate(layoutInflater).apply {
            // This is the only place the lateinit binding and viewModel fields are assigned.
            // ViewModelProvider scoped to this fragment returns the same GameViewModel across
            // re-creation of the view.
            this@PkDialogFragment.binding = this
            this@PkDialogFragment.viewModel =
                ViewModelProvider(this@PkDialogFragment).get(GameViewModel::class.java)
        }

    override fun onViewReady() {
        binding.titleView.text = AppResources.getStringById(
            if (GarveFenHelper.isInterviewee()) R.string.n2n else R.string.n2q
        )
    }

    override fun initViews() {
        binding.subtitleView.setThrottledClickListener {

            getDialogInstance()?.show()

            val value = argument
            viewModel.viewModelScope.launch { viewModel.guessStart(value) }

            val variantName = AppUtils.selectVariantName()
            val tracker = AnalyticsTracker(ReviewConfig.decode("VTWcwxevx"))
            TrackerParams.putTwoMappings("vspi", tracker, variantName, "glerripcmh", argument)
            DefaultFlags.applyFlag(tracker, false, 3)

        }
        binding.avatarView.setThrottledClickListener {
            dismiss()
        }
    }

    override fun observeData() {
        viewModel.run {
            loadState.observe(this@PkDialogFragment) {
                getDialogInstance()?.dismiss()
                if (it) dismiss()
            }
        }
    }

    override fun initData() {}

    override fun initState() {}

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getGravity() = Gravity.BOTTOM
    override fun getWindowWidth() = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getWindowHeight() = ViewGroup.LayoutParams.WRAP_CONTENT
    /**
     * A dim amount of 0 leaves the screen behind the full-width bottom sheet undimmed.
     */
    override fun getDimAmount() = 0.0f

}
