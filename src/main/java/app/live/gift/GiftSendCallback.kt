/*
 * Runs when the send button fires. It shows the SVGA view, gives haptic feedback, and launches the
 * send coroutine in the presenter's lifecycle scope. It then logs an analytics event whose type
 * depends on the Boolean combo-mode argument. That same argument is forwarded to the coroutine,
 * where it picks the combo trigger.
 */
package app.live.gift

import analytics.AnalyticsTracker
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import app.activity.VibratorHolder
import androidx.core.content.ContextCompat as PermissionCompat
import app.core3.AppApplication
import app.di.FlagHelpers
import app.bag3.GiftSender.GiftParams
import kotlinx.coroutines.launch
import model.GiftResult
import app.platform.compat.VibrationCompat
import app.share.util2.ShareUtils
import strings.StringTable
import unnamed.LogHelper
import vibration.VibrationPatterns

class GiftSendCallback(
    private val presenter: GiftPanelPresenter,
    private val sendParams: GiftParams,
    private val giftEvent: GiftResult
) : (Boolean) -> Unit {
    override fun invoke(isComboMode: Boolean) {
        presenter.svgaView()?.visibility = View.VISIBLE
        val svga = presenter.svgaView()
        // When there is no view or i5 is true, the presenter's loop mode becomes Repeat; otherwise
        // cN is called on the view.
        if (svga == null || svga.i5) {
            presenter.loopMode = GiftPanelPresenter.LoopMode.Repeat
        } else {
            presenter.svgaView()?.cN()
        }
        // Haptic feedback, skipped on Android 13+ when the permission is not granted
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            PermissionCompat.checkSelfPermission(
                AppApplication.instance,
                decodeShifted("erhvsmh2tivqmwwmsr2ZMFVEXI")
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val vibratorLazy = VibratorHolder.vibratorLazy
            val vibrator = vibratorLazy.value
            if (vibrator != null && vibrator.hasVibrator()) {
                // Any exception from the vibrator is logged and swallowed, so a feedback failure
                // never stops the send below.
                try {
                    // API 26 and later vibrate with a built effect from a fixed pattern; older
                    // devices use the single-duration vibrate call.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        val effect = VibrationCompat.createEffect(VibrationPatterns.create(255, 1, 255))
                        vibratorLazy.value?.vibrate(effect)
                    } else {
                        vibratorLazy.value?.vibrate(71L)
                    }
                } catch (e: Exception) {
                    val tag = StringTable.decode("ZmfvexmsrLiptiv")
                    LogHelper.logError("zmfvexiGpmgo ", StringBuilder(), e, tag)
                }
            }
        }
        val params = sendParams
        val event = giftEvent
        val comboView = presenter.comboViewLazy.value
        // The send coroutine starts only when both the combo view and the fly layout exist;
        // otherwise nothing is sent, though the analytics event is still logged.
        if (comboView != null) {
            val flyLayout = presenter.flyLayoutLazy.value
            if (flyLayout != null) {
                ShareUtils.getLifecycleScope(presenter.lifecycleOwner).launch {
                    presenter.giftSendCoroutine(params, event, flyLayout, comboView, isComboMode)
                }
            }
        }
        // Chooses between two event-type strings based on whether the press was a long-press
        // combo.
        val type = if (isComboMode) decodeShifted("psrkctviww") else decodeShifted("gpmgo")
        FlagHelpers.DefaultFlags.applyFlag(AnalyticsTracker(StringTable.decode("gsqfs")).apply {
            putParam(StringTable.decode("izirxcegxmsr"), type)
        }, false, 3)
    }

    // Reverses the rotation over the printable ASCII range used for stored strings
    private fun decodeShifted(encoded: String): String {
        // Characters with codes 33 to 127 become ((code − 37) mod 94) + 33, a shift of four back
        // around a 94-code ring. For example, 37 becomes 33 and 33 wraps to 123; other characters
        // pass through unchanged.
        val chars = CharArray(encoded.length)
        for (i in encoded.indices) {
            var code = encoded[i].code
            if (code in 33..127) {
                // Kotlin's % keeps the sign of the dividend, so codes below 37 give a negative
                // remainder that the next step corrects.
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
}
