package app.textfield

import androidx.compose.ui.text.TextLayoutResult as DB
import kotlin.jvm.internal.Lambda

/**
 * Ignores the text layout result.
 */
object DiscardAction : Lambda<Unit>(1), Function1<DB, Unit> {
    /**
     * Shared single instance, used as the default layout callback in TextField.
     */
    override fun invoke(it: DB) {
    }
}
