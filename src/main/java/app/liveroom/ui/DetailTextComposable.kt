/*
 * Renders one RoomModeOption as text whose label is resolved from its resource id and styled with
 * the value from AppUtils.consumeOtherCompositionLocal; ItemListComposable hands it to each Panel
 * as content.
 */
package app.liveroom.ui

import androidx.compose.foundation.layout.cD
import androidx.compose.runtime.g2
import app.camera.layout.ChatMessage
import app.dispatch2.roundedShape
import app.lazy.CommonUtils
import app.room.util.AppUtils
import color.Color2
import text.TextComposable
import androidx.compose.ui.Modifier as Modifier2

class DetailTextComposable(
    private val text: RoomModeOption,
) : (ChatMessage?, g2, Int) -> Unit {
    override fun invoke(receiver: ChatMessage?, composer: g2, changedFlags: Int) {
        // The body runs unless changedFlags and 17 equals 16 and jY() returns true. For example,
        // flags 17 gives 17, so the body always runs.
        if ((changedFlags and 17) != 16 || !composer.jY()) {
            val label = CommonUtils.getStringResource(text.label, composer)
            val ctx = AppUtils.consumeOtherCompositionLocal(composer)
            // Unlike TitleTextComposable, this passes 10 and 8 to cD.al and a non-null style taken
            // from ctx.
            TextComposable.Text(
                label,
                cD.al(Modifier2.ModifierCompanion.modifier, 10, 8),
                Color2.textColor,
                roundedShape(13),
                null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                ctx.style,
                composer,
                3456, 3120, 55280
            )
        } else {
            composer.xK()
        }
    }
}
