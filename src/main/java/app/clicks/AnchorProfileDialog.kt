/*
 * Bottom-sheet dialog that shows an anchor's profile (age with gender badge, country, level icon,
 * nickname, avatar) and runs a ten-second countdown held in a view model. getBinding creates the
 * view model and the data binding, and onViewReady and initViews then read both through lateinit
 * fields. A coroutine started in the view model's scope drives the countdown. When the view
 * model's events LiveData emits, the dialog posts a notification and closes itself. Strings used
 * as argument keys and report values are stored shifted and restored at runtime by decodeShifted.
 */
package app.clicks

import app.ui5.BaseBottomDialog
import analytics.AnalyticsTracker
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.activity.AppResources
import app.activity.LevelConfigs
import app.bag3.PresenterHolder
import app.databinding2.DetailHeaderBinding
import app.di.FlagHelpers
import app.ext.setVisible
import app.game2.BundleUtil
import app.image3.ImageLoader
import app.livedata2.LiveGiftNotification
import app.strings.StringTable
import app.ui6.setDrawableAndBackground
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.live.AnchorInfo
import eventbus.AppEventBus as EventDispatcher
import kotlinx.coroutines.launch

// Restores a string whose printable ASCII characters were shifted
internal fun decodeShifted(encoded: String): String {
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var code = encoded[i].code
        // Only codes 33..127 are rotated within a 94-wide cycle; other characters, such as spaces,
        // are copied unchanged.
        if (code in 33..127) {
            // Subtracting 37 and wrapping shifts each character back by 4. For example, code 40
            // gives (40-37)%94 = 3, and 3+33 = 36. Code 33 gives -4, which wraps to 90, and 90+33
            // = 123.
            var shifted = (code - 37) % 94
            if (shifted < 0) {
                shifted += 94
            }
            code = shifted + 33
        }
        chars[i] = code.toChar()
    }
    return String(chars)
}

class AnchorProfileDialog : BaseBottomDialog() {

    /**
     * Read lazily from the arguments. It is null when there are no arguments or when the stored
     * value is not an AnchorInfo.
     */
    val anchorInfo: AnchorInfo? by lazy { arguments?.getSerializable(decodeShifted("oi}cmrzmxicywiv")) as? AnchorInfo }
    /**
     * Falls back to an empty string when the arguments are missing or the helper returns null.
     */
    val fromType by lazy {
        arguments?.let { BundleUtil.getBundleString(decodeShifted("oi}cpmzicmh").toCharArray(), it) } ?: ""
    }
    lateinit var binding: DetailHeaderBinding
    lateinit var viewModel: PresenterHolder.CountdownTimer

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getDimAmount(): Float {
        return 0f
    }

    override fun getWindowHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getIsCancelableOnTouchOutside(): Boolean {
        return false
    }

    /**
     * This is the only place viewModel and binding are set, so it must run before onViewReady and
     * initViews; touching either lateinit field earlier throws.
     */
    override fun getBinding(): ViewDataBinding {
        viewModel = ViewModelProvider(this)[PresenterHolder.CountdownTimer::class.java]
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.pdp, null, false)
        binding.lifecycleOwner = this
        binding.vm = viewModel
        return binding
    }

    override fun onViewReady() {
        // With getIsCancelableOnTouchOutside returning false, neither a back press nor an outside
        // tap closes the dialog, so it closes only through explicit dismiss calls.
        isCancelable = false
        viewModel.events.value = null
        //开启倒计时
        val timer = viewModel.job
        // A new countdown starts only when there is no job or the previous one is no longer
        // active. This keeps a running countdown from restarting when the view is recreated.
        // remaining and the title are set before tickJob is launched.
        if (timer == null || timer.isActive.not()) {
            viewModel.remaining = 10
            val title = AppResources.formatStringById(R.string.sww, 10)
            viewModel.pending.value = title
            viewModel.job = viewModel.viewModelScope.launch {
                viewModel.tickJob(this)
            }
        }

        // Any emission posts notification code 69633 with 1 and then dismisses the dialog.
        viewModel.events.observe(this) {
            EventDispatcher.postEvent(LiveGiftNotification(69633, 1))
            dismiss()
        }
        anchorInfo?.let {
            binding.jhf.text = it.age.toString()
            if (it.isMale) {
                binding.jhf.setDrawableAndBackground(R.mipmap.mnc, R.drawable.dj9)
            } else if (it.isFemale) {
                binding.jhf.setDrawableAndBackground(R.mipmap.mq5, R.drawable.dtj)
            } else {
                // When neither gender flag is set, all compound drawables are cleared so no stale
                // badge remains.
                binding.jhf.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
            }
            val country = it.country
            binding.jht.let { tv ->
                if (country.isNullOrEmpty().not()) {
                    tv.visibility = View.VISIBLE
                    tv.text = country
                } else {
                    tv.visibility = View.GONE
                }
            }
            // The icon is visible only for levels of 0 or above, but loadLevelIcon is still called
            // for negative levels.
            binding.jhn.setVisible(it.anchorLevel >= 0)
            LevelConfigs.loadLevelIcon(
                it.anchorLevel, binding.jhn, true
            )
            binding.title.text = it.nickname
            ImageLoader.loadUrlWithDefaults(binding.jho.context, binding.jho, it.avatarUrl, 0f, R.mipmap.px5, 40)
        }

        // An analytics event with a single type parameter is sent each time onViewReady runs.
        val type = decodeShifted("wls{")
        val eventAdd = AnalyticsTracker(StringTable.decode("Mrzmxicto"))
        eventAdd.putParam(StringTable.decode("x}ti"), type)
        FlagHelpers.report(eventAdd, false, 3)
    }

    override fun getWindowWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes the inner dialog if it is still showing, so it is not left on screen after this
        // fragment is destroyed.
        if (dialogInstance?.isShowing == true) {
            dialogInstance?.dismiss()
        }
    }

    override fun initViews() {
        binding.pvx.setOnClickListener(FetchPageClickListener(binding.pvx, this))
        binding.kca.setOnClickListener(FetchClickListener(binding.kca, this))

    }

    companion object {
        const val MODE_NONE = 0

    }
}
