package app.evnotor

import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.ComposeView
import app.fields.AppHelper

class AuditPopupContent(
    private val view: ComposeView,
    private val time: Long,
    private val fragment: AuditPopupFragment,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Skip when the flags report nothing changed and the composer allows skipping.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceGroup(1984693639)
            // The action is rebuilt when the view, time or fragment changes, so it never keeps a
            // stale timestamp.
            val invalid = composer.changedInstance(view) or composer.changed(time) or composer.changed(fragment)
            var remembered = composer.rememberedValue()
            if (invalid || remembered === Composer.Empty) {
                remembered = OpenDeeplinkAction(
                    view = view,
                    timestamp = time,
                    fragment = fragment,
                )
                composer.updateRememberedValue(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val content = remembered as () -> Unit
            composer.endReplaceGroup()
            AppHelper.showContent(content, composer, 0)
        }
    }
}
