/*
 * Builds a filled rounded-rectangle ShapeDrawable whose corner size follows the view's screen
 * density.
 */
package app.effects

import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.graphics.Color
import com.syradex.lite.vibe.app.lib_commons.widget.WinGameDanmakuView

class BadgeDrawableFactory(private val view: WinGameDanmakuView) : () -> ShapeDrawable {

    override fun invoke(): ShapeDrawable {
        // All eight corner radii are 36 dp in pixels, so at density 2 each is 72 px; no inset or
        // inner rectangle is used.
        val shape = RoundRectShape(FloatArray(8) { 36 * view.context.resources.displayMetrics.density }, null, null)
        return ShapeDrawable(shape).apply {
            val chars = CharArray(9)
            for (i in 0 until 9) {
                // Each printable character (33 to 127) is moved back 37 places, wrapped into 94
                // codes and offset by 33, and the resulting string is parsed as the fill colour.
                var code = "'F7444444"[i].code
                if (code <= 127 && code >= 33) {
                    code -= 37
                    var shifted = code % 94
                    if (shifted < 0) {
                        shifted += 94
                    }
                    code = shifted + 33
                }
                chars[i] = code.toChar()
            }
            paint.color = Color.parseColor(String(chars))
        }
    }
}
