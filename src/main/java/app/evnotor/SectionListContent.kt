package app.evnotor

import androidx.compose.runtime.Composer
import app.layout.ItemColumnScope
import androidx.compose.ui.Modifier as ViewModifier

class SectionListContent(
    private val section: AuditNode,
    private val onAction: (AuditAction) -> Unit,
) : (ItemColumnScope, Composer, Int) -> Unit {
    override fun invoke(
        scope: ItemColumnScope,
        composer: Composer,
        changed: Int,
    ) {
        // When the low two bits are unset the scope's state is unknown, so it is compared: 4 marks
        // it changed, 2 marks it the same.
        val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
        // Skip only when the masked flags equal 18 and the composer allows skipping; otherwise
        // every child title is emitted again.
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val section = this.section
            for (child in section.children) {
                // One replace group per child keeps each child's remembered click handler in its
                // own slot.
                composer.startReplaceGroup(2091080659)
                val onAction = this.onAction
                // The handler is rebuilt whenever onAction, the section or this child differs from
                // the last composition.
                val invalid = composer.changed(onAction) or composer.changedInstance(section) or composer.changedInstance(child)
                var remembered = composer.rememberedValue()
                // Composer.Empty marks a slot with nothing stored yet, as on first composition.
                if (invalid || remembered === Composer.Empty) {
                    // A click reports this section and child, with expanded and pinned both false.
                    remembered = {
                        onAction(
                            AuditAction.SectionAction(
                                primary = section,
                                secondary = child,
                                expanded = false,
                                pinned = false,
                            ),
                        )
                    }
                    composer.updateRememberedValue(remembered)
                }
                @Suppress("UNCHECKED_CAST")
                val onClick = remembered as () -> Unit
                composer.endReplaceGroup()
                TitleBlock(
                    onClick,
                    scope.info(ViewModifier.Companion, true),
                    child,
                    composer,
                    0,
                    0,
                )
            }
        }
    }
}
