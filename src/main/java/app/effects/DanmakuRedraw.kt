package app.effects

import com.syradex.lite.vibe.app.lib_commons.widget.WinGameDanmakuView

class DanmakuRedraw(private val receiver: WinGameDanmakuView) : () -> Boolean {
    override fun invoke(): Boolean {
        // Passes showNextDanmaku's result straight back to the caller, unchanged.
        return receiver.showNextDanmaku()
    }
}
