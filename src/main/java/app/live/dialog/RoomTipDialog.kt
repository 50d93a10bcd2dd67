/*
 * Shows a bottom dialog with a 0.6 dim and a title read from its arguments. setupView reports one
 * decoded key through ReportSender and sets the title. A tap anywhere on the root layout reports a
 * second key, posts a LiveRoomNotification tagged 8216 that carries a MicGiftSendInfo with the
 * RoomShowGuide source type, then dismisses. getBinding stores the binding, so it must run before
 * initViews and setupView, which dereference it with !!.
 */
package app.live.dialog

import android.view.Gravity
import android.view.WindowManager
import androidx.databinding.ViewDataBinding
import app.activity.ClickUtils
import app.databinding2.ToolbarBinding2
import app.live.model2.MicGiftSendInfo
import app.report2.ReportSender
import app.livedata2.LiveRoomNotification
import app.strings.ReviewConfig
import app.ui5.BaseBottomDialog
import com.syradex.lite.vibe.app.lib_commons.model.SendGiftFromType
import eventbus.EventBus

// Shifts each printable ASCII character of an encoded key back within the 33..126 range
private fun decodeKey(encoded: String): String {
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var code = encoded[i].code
        if (code <= 127 && code >= 33) {
            // Same shift-by-four with wraparound; for example 37 gives 0 and becomes 33.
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

class RoomTipDialog : BaseBottomDialog(){
    companion object {
        const val DEFAULT_FLAG = 0
    }
    /**
     * Read lazily without locking, falling back to a decoded default when the key is missing, or
     * to null with no arguments.
     */
    private val title: String? by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString(
            ReviewConfig.decodeString("kymhicgsrxirx"),
            ReviewConfig.decodeString("")
        )
    }
    override fun getWindowWidth(): Int { return WindowManager.LayoutParams.MATCH_PARENT }

    override fun getDimAmount(): Float { return 0.6f }

    override fun getWindowHeight(): Int { return WindowManager.LayoutParams.WRAP_CONTENT }

    override fun getGravity(): Int { return Gravity.BOTTOM }

    private var binding: ToolbarBinding2? = null

    override fun getBinding(): ViewDataBinding? {
        binding = ToolbarBinding2.inflate(layoutInflater).apply {
            model = this@RoomTipDialog
        }
        return binding
    }

    override fun initViews() {
        // The listener sits on the root layout, so the whole content area acts as a single tap
        // target.
        ClickUtils.setThrottledClickListener(binding!!.rootLayout) {
            // The report is sent and the notification posted before dismiss, so both still happen
            // even though the dialog then closes.
            ReportSender.report(decodeKey("gpmgo"))
            EventBus.post(LiveRoomNotification(8216, MicGiftSendInfo(true, SendGiftFromType.RoomShowGuide.type)))
            dismiss()
        }
    }

    override fun setupView() {
        // The report is sent each time setupView runs, before the title is shown.
        ReportSender.report(decodeKey("wls{"))
        binding!!.titleView.text = title

    }
}
