/*
 * Renders a LiveModeItem's name as text for StatefulItemListComposable rows; a null name becomes
 * an empty string instead of failing.
 */
package app.liveroom.ui

import androidx.compose.foundation.layout.cD
import androidx.compose.runtime.g2
import app.camera.layout.ChatMessage
import app.dispatch2.roundedShape
import app.live.model2.LiveModeItem
import color.Color2
import text.TextComposable
import androidx.compose.ui.Modifier as Modifier2

class TitleTextComposable(
    private val item: LiveModeItem,
) : (ChatMessage?, g2, Int) -> Unit {
    override fun invoke(receiver: ChatMessage?, composer: g2, changedFlags: Int) {
        // The body is skipped only when changedFlags and 17 is 16 and jY() is true; otherwise the
        // text is drawn.
        if ((changedFlags and 17) != 16 || !composer.jY()) {
            // Unlike DetailTextComposable, this passes 22 and 8 to cD.al and a null style, and
            // uses 0 in the slots where that file passes 2 and 1.
            TextComposable.Text(
                item.name ?: "",
                cD.al(Modifier2.ModifierCompanion.modifier, 22, 8),
                Color2.textColor,
                roundedShape(13),
                null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer,
                3456, 0, 131056
            )
        } else {
            composer.xK()
        }
    }
}
