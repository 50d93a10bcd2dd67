/*
 * Bottom-anchored, full-width, undimmed dialog that runs a countdown and closes itself on result
 * or event-bus signals. Its RoomActionController comes from the activity's ViewModelProvider, so
 * the countdown job and its seconds live on that shared controller and outlive any single dialog.
 * Because of this, onViewReady reuses a running job instead of starting another.
 * StatusDialogLauncher shows or removes the dialog by tag. The errorReporter observer and both bus
 * handlers end in dismiss().
 */
package app.clicks

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import logging.Logger
import analytics.AnalyticsTracker
import app.bag3.CountdownJob2
import app.bag3.RoomActionController
import app.databinding2.SuperWinBaseBinding
import app.di.FlagHelpers
import app.live.features.TaggedValue
import app.livedata2.LiveGiftNotification
import app.strings.ReviewConfig
import app.ui5.BaseBottomDialog
import app.utils.CoroutineLauncher
import com.syradex.lite.vibe.app.R
import eventbus.Subscribable
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.Subscribe

@Subscribable
class StatusDialog : BaseBottomDialog() {

    private lateinit var binding: SuperWinBaseBinding
    /** Read by LoadClickListener, which sends the match request again through it. */
    lateinit var viewModel: RoomActionController

    /**
     * Read once. It is 60 when there are no arguments or the key is absent, and a value of 0 turns
     * the countdown off in onViewReady.
     */
    private val timeoutSeconds: Int by lazy {
        arguments?.getInt(decodeKey("tocqexglcxmqi"), 60) ?: 60
    }

    override fun getWindowHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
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

    override fun getBinding(): ViewDataBinding? {
        // Scoped to the activity, so every StatusDialog in that activity shares one controller.
        // viewModel is assigned only here, so any code that reads it depends on getBinding having
        // run first.
        viewModel = ViewModelProvider(requireActivity()).get(RoomActionController::class.java)
        binding = SuperWinBaseBinding.inflate(layoutInflater).apply {
            lifecycleOwner = this@StatusDialog
            presenter = this@StatusDialog.viewModel
        }
        return binding
    }

    override fun onViewReady() {
        viewModel.errorReporter.clearValue(null)
        val controller = viewModel
        val timeout = timeoutSeconds
        val countdownJob = controller.countdownJob
        // Skip starting a new countdown while one is still running or when no timeout was given
        if (countdownJob != null && countdownJob.isActive || timeout == 0) {
            Logger.d(
                ReviewConfig.decodeString("TOVssqQexglmrkHmepsk"),
                ReviewConfig.decodeString("wxevxGsyrxHs{r vixyvr")
            )
        } else {
            // The condition reads as (job active) || timeout == 0. For example, a finished job
            // with timeout 30 reaches this branch and restarts at 30, while timeout 0 never starts
            // a countdown.
            controller.countdownSeconds = timeout
            controller.updateCountdown(timeout)
            // The job is stored on the shared controller, so the check above sees it if the dialog
            // is shown again while the countdown runs.
            controller.countdownJob = CoroutineLauncher.launch(
                controller.viewModelScope,
                block = CountdownJob2(controller, null)
            )
        }
        // Any Boolean from errorReporter dismisses the dialog. clearValue runs before this
        // observer is attached.
        viewModel.errorReporter.observe(this, DismissOnResultAction(this))
        val type = decodeKey("wls{")
        FlagHelpers.applyFlag(AnalyticsTracker(ReviewConfig.decodeString("qexglcto")).apply {
            putParam(ReviewConfig.decodeString("x}ti"), type)
        }, false, 3)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveRoomEvent(event: TaggedValue) {
        // All other TaggedValue types are ignored.
        if (event.type == 0x1003) {
            dismiss()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPKRoomEvent(event: LiveGiftNotification) {
        // The pending load is cancelled before the dialog closes.
        if (event.type == 0x11004) {
            viewModel.cancelLoad()
            Logger.info(
                ReviewConfig.decodeString("TOVssqQexglmrkHmepsk"),
                ReviewConfig.decodeString("IZIRXcERGLSVcTOcQEXGLcVIWYPX")
            )
            dismiss()
        }
    }

    override fun initViews() {
        rootView?.findViewById<TextView?>(R.id.i2d)?.let { view ->
            view.setOnClickListener(LoadClickListener(view, this))
        }
        rootView?.findViewById<TextView?>(R.id.i29)?.let { view ->
            view.setOnClickListener(DismissOnClickListener(view, this))
        }
    }

    object StatusDialogLauncher {
        /**
         * Does nothing for a null, finishing or destroyed activity. If a fragment already sits
         * under the tag, it is removed; otherwise a new one is added with timeoutSeconds. As a
         * result, two calls in a row show the dialog and then remove it.
         */
        fun show(activity: FragmentActivity?, timeoutSeconds: Int) {
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                val fragmentManager = activity.supportFragmentManager
                var fragmentTransaction = fragmentManager.beginTransaction()

                val existingFragment = fragmentManager.findFragmentByTag(decodeKey("TOVssqQexglmrkHmepsk"))

                if (existingFragment != null) {
                    fragmentTransaction = fragmentTransaction.remove(existingFragment)
                } else {
                    val newFragment = StatusDialog().apply {
                        val args = Bundle()
                        args.putInt(decodeKey("tocqexglcxmqi"), timeoutSeconds)
                        arguments = args
                    }
                    // Container id 0 attaches no container view. commitAllowingStateLoss lets the
                    // commit go through after state is saved, but the change can be lost on
                    // restore.
                    fragmentTransaction.add(0, newFragment, decodeKey("TOVssqQexglmrkHmepsk"))
                }
                fragmentTransaction.commitAllowingStateLoss()
            }
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}

// Decodes an encoded key by shifting each printable ASCII character within the 33..126 range.
internal fun decodeKey(encoded: String): String {
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var code = encoded[i].code
        // The check admits codes 33..127, and every output falls in 33..126: subtract 37, wrap
        // modulo 94, add 33. For example, 'A' (65) becomes 28 and then 61, which is '='.
        // Characters outside the range, such as spaces, are copied unchanged.
        if (code <= 127 && code >= 33) {
            code -= 37
            var shifted = code % 94
            // Kotlin's % keeps the dividend's sign, so inputs 33..36 give -4..-1 here. Adding 94
            // turns these into 90..93, which become 123..126.
            if (shifted < 0) {
                shifted += 94
            }
            code = shifted + 33
        }
        chars[i] = code.toChar()
    }
    return String(chars)
}
