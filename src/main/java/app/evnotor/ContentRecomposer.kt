package app.evnotor

import androidx.compose.runtime.Composer
import app.dispatch.ComposeUtils
import androidx.compose.ui.Modifier as ViewModifier

/**
 * Restart lambda for ItemRow, holding its arguments so the same call can be repeated.
 */
class ContentRecomposer(
    private val modifier: ViewModifier,
    private val content: () -> Unit,
    private val onAction: (AuditAction) -> Unit,
    private val scene: AuditScene,
    private val changed: Int,
    private val mask: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // The low bit is set on changed so the restarted call recomposes and does not skip.
        ItemRow(
            modifier,
            content,
            onAction,
            scene,
            composer,
            ComposeUtils.updateChangedFlags(changed or 1),
            mask,
        )
    }
}
