package app.evnotor

import com.syradex.lite.vibe.app.lib_commons.model.ContentAttach

/**
 * Every action the popup reports; sealed, so a when over it must cover each case.
 */
sealed interface AuditAction {
    data object CloseAction : AuditAction

    data object DismissAction : AuditAction

    data class AttachAction(
        val attachment: ContentAttach,
    ) : AuditAction

    data class UrlAction(
        val url: String,
    ) : AuditAction

    data class SectionAction(
        val primary: AuditNode,
        val secondary: AuditNode?,
        val expanded: Boolean,
        val pinned: Boolean,
    ) : AuditAction
}
