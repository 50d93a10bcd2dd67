package app.guide

import com.luck.picture.lib.entity.LocalMedia

/**
 * What the media upload pipeline reports on its event flow (MediaUploader.events, collected by
 * MediaUploadHelper).
 */
sealed class UploadEvent {
    /** Nothing is in progress: the loading dialog can go. */
    object IdleEvent : UploadEvent()

    /** A media item was picked, with the path of the file to upload. */
    class MediaSelectedEvent(val media: LocalMedia, val path: String?) : UploadEvent()

    /** The upload took too long (DelayedStateEmitter). */
    object UploadTimeout : UploadEvent()

    /** The uploader's work ended (MediaUploader). */
    object Terminated : UploadEvent()
}
