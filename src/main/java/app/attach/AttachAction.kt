package app.attach

import com.syradex.lite.vibe.app.lib_commons.model.ContentAttach

/** What an upload hands to an [EventSource]'s consumers: the uploaded attachment, or none. */
sealed interface AttachAction {
    /** The upload ended without an attachment (cancelled, failed or nothing picked). */
    data object NoAttach : AttachAction

    /** The upload finished with [attachment]. */
    data class Attach(val attachment: ContentAttach) : AttachAction
}
