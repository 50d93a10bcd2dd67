package app.effects

import com.syradex.lite.vibe.app.lib_commons.widget.WinGameDanmakuView

class DanmakuRedraw(private val receiver: WinGameDanmakuView) : () -> Any? {
    override fun invoke(): Any? {
        // Passes redraw's result straight back to the caller, unchanged.
        return receiver.redraw()
    }
}
