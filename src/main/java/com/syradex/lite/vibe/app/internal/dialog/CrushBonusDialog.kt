/*
 * Shows a centered, content-sized bonus dialog whose parameters come from a delegated property,
 * and it dismisses itself at view creation when they are absent. A stored integer preference picks
 * between a custom content view, which is wired with dismiss and confirm callbacks, and a Compose
 * fallback. Setup sends a report, increments a stored counter and records the current time, using
 * keys passed through a character shift.
 */
package com.syradex.lite.vibe.app.internal.dialog

import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.ui5.BaseBottomDialog
import com.syradex.lite.vibe.app.internal.widget.CrushBonusDialogContentView
import app.bootstrap2.AppConfig
import delegate.EventChannelHolder
import kotlinx.parcelize.Parcelize
import prefs.PrefStore
import app.report2.ReportSender
import app.device.KeyValueStore
import strings.StringTable

class CrushBonusDialog : BaseBottomDialog() {
    private val params by EventChannelHolder(Params::class.java, null)

    override val gravity: Int
        get() = Gravity.CENTER

    override fun getWindowWidth(): Int =
        ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getWindowHeight(): Int =
        ViewGroup.LayoutParams.WRAP_CONTENT

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Without parameters nothing can be rendered, so the dialog closes and returns no view.
        val p = params ?: run {
            dismiss()
            return null
        }

        AppConfig.name
        // Only a stored value of exactly 1 selects the custom view, while an absent key defaults
        // to 0 and takes the Compose path.
        val useImprovedUi =
            PrefStore.open(StringTable.decode("fewi"), StringTable.decode("jyrczmi{cgsrjmk"))
                .getInt(StringTable.decode("oi}cgvywlcfsryw"), 0) == 1

        return if (useImprovedUi) {
            CrushBonusDialogContentView(requireContext(), null, 0).apply {
                this.setParams(p)
                this.onDismiss = CrushBonusDismissFunction(this@CrushBonusDialog)
                // Confirm goes through ConfirmReference, which launches the submit coroutine in
                // the dialog's lifecycle scope.
                this.onConfirm = ConfirmReference(this@CrushBonusDialog)
            }
        } else {
            ComposeView(requireContext()).apply {
                setContent {
                    CrushBonusContent(this@CrushBonusDialog, p)
                }
            }
        }
    }

    companion object;

    override fun setupView() {
        ReportSender.sendCompletionNote(shiftBack("wls{"))
        // Reads the current count and writes it back incremented by one.
        val count = KeyValueStore.getCount() + 1
        KeyValueStore.put(count, shiftBack("oi}cwls{chsyfpicxmqicgsyrx"))

        KeyValueStore.put(System.currentTimeMillis(), shiftBack("oi}cpewxcwls{chsyfpicxmqicxmqi"))
    }

    // Moves each printable character (33..127) back within the 94-character range starting at '!'.
    private fun shiftBack(text: String): String {
        val chars = CharArray(text.length)
        for (index in text.indices) {
            var code = text[index].code
            if (code <= 127 && code >= 33) {
                // For example, '!' (33) gives -4, which wraps to 90 and then becomes 123, while
                // characters outside 33..127 pass unchanged.
                var shifted = (code - 37) % 94
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            chars[index] = code.toChar()
        }
        return String(chars)
    }

    /**
     * Prices, rebate duration, tags and scene value for the bonus content, made parcelable so the
     * object can be written to a Parcel.
     */
    @Parcelize
    data class Params(
        val oriPrice: Int,
        val rebatePrice: Int,
        val rebateMinute: Int,
        val interestingTags: List<String>,
        val sceneValue: Int,
    ) : Parcelable
}
