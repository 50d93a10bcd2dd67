package app.bonus2

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Build
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import app.activity.LifecycleCallbackObserver
import app.activity.ToastUtils
import app.attach.AttachAction
import app.attach.EventSource
import app.ext.compiledBlock
import unnamed.showLoadingDialog
import app.guide.FileUploadCoroutine
import app.guide.MediaUploader
import app.guide.UploadEvent
import app.permission.PermissionRequester
import picker.PictureListener
import app.dialog7.PictureSelectorFactory
import common.Permissions
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.helper.video.Mp4QuickStart
import com.syradex.lite.vibe.app.lib_commons.model.web.UploadStatus
import com.luck.picture.lib.entity.LocalMedia
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Decodes an obfuscated string literal character by character; printable
 * ASCII characters are shifted within the 94-character range.
 */
private fun decodeChars(encoded: String): CharArray {
    // Each printable code 33..127 is rotated within a 94-wide range; other characters pass through
    // unchanged.
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var code = encoded[i].code
        if (code in 33..127) {
            // Kotlin's % keeps the dividend's sign, so codes 33..36 give a negative remainder
            // here. For example, 33 gives -4, which becomes 90 and then 123.
            var shifted = (code - 37) % 94
            if (shifted < 0) {
                shifted += 94
            }
            // Codes 33 and 127 both end up as 123, so the output stays within 33..126.
            code = shifted + 33
        }
        chars[i] = code.toChar()
    }
    return chars
}

/**
 * Lets the user pick a single media item, uploads it and reports the
 * outcome to [EventSource] consumers as [AttachAction]s.
 */
class MediaUploadHelper(
    val context: Context,
    val lifecycleOwner: LifecycleOwner,
) : EventSource {

    /** Released when the host lifecycle is destroyed. */
    var job: MediaUploader? = null

    /** Loading dialog shown while media is prepared and uploaded. */
    val dialog: Dialog by lazy { context.showLoadingDialog() }

    /** Media-selection events handled by [MediaEventCollector]. */
    val events = MutableSharedFlow<UploadEvent>()

    /** UI actions exposed to [EventSource] consumers via [observeEvents]. */
    val uiEvents = MutableSharedFlow<AttachAction>()

    /** Read-only view of [uiEvents] handed to downstream consumers. */
    val uiEventFlow = uiEvents.asSharedFlow()

    /** Carries the outcome of file uploads. */
    val uploadStatus = MutableLiveData<UploadStatus?>()

    /**
     * The observer is bound to lifecycleOwner, so upload results arrive only while the owner is at
     * least started.
     */
    init {
        // Observe upload results (null values are ignored):
        //   - Success → dismiss spinner and hand the attachment on.
        //   - Failure → show a toast and emit a dismiss event.
        uploadStatus.observe(lifecycleOwner) { status ->
            status ?: return@observe
            val attach = status.attach
            val success = status.isSuccess
            // A successful status without an attachment takes the failure branch.
            if (success && attach != null) {
                dialog.dismiss()
                // Main.immediate runs the emitter at once when already on the main thread.
                lifecycleOwner.lifecycleScope.launch(
                    Dispatchers.Main.immediate,
                    block = compiledBlock<Unit>(AttachUploadEmitter(this@MediaUploadHelper, attach, null))
                )
            } else {
                dialog.dismiss()
                ToastUtils.show(R.string.ss2)
                emitDismissEvent()
            }
        }

        // Handle media-selection events.
        lifecycleOwner.lifecycle.coroutineScope.launch { events.collect(MediaEventCollector(this@MediaUploadHelper)) }

        // Release the uploader once the host lifecycle is destroyed.
        val lifecycle = lifecycleOwner.lifecycle
        val onDestroy = {
            job?.releaseSession()
            Unit
        }
        // A lifecycle that is already destroyed sends no later destroy event, so the release has
        // to run right away.
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            onDestroy()
        } else {
            lifecycle.addObserver(LifecycleCallbackObserver(lifecycle, onDestroy))
        }

        // Emits a dismiss action when the loading dialog is dismissed.
        dialog.setOnDismissListener {
            // This runs on every dismiss, including the dismiss on the success path.
            lifecycleOwner.lifecycleScope.launch {
                uiEvents.emit(AttachAction.NoAttach)
            }
        }
    }

    /**
     * Opens the gallery picker for a single item.
     *
     * Without the storage permissions it requests them instead and emits a
     * dismiss event.
     *
     * The picker is configured as: single-select, compression on (quality 30),
     * GIF disabled, a file size filter of 200 * 1048576, crop enabled without
     * rotation.
     *
     * For media whose mime type matches, the cropped, compressed or original
     * path (depending on the API level) is uploaded; other media is handed to
     * [MediaLoadCoroutine].
     */
    override fun close() {
        // The picker is not opened in this call. Once the permission is granted, the caller has to
        // invoke close() again. Request code 2000 identifies the permission result.
        if (!Permissions.hasPermissions(context)) {
            PermissionRequester.request(context as Activity, Permissions.requiredPermissions(), 2000)
            emitDismissEvent()
            return
        }
        PictureSelectorFactory.create(context as Activity).openGallery(0).apply {
            applyDefaults()
            config.selectionMode = 1
            config.isCompress = true
            config.compressQuality = 30
            config.videoQuality = 0
            config.isGif = false
            // This is 200 MiB, which is 209,715,200 bytes.
            config.filterFileSize = 200f * 1048576
            setPreviewEnabled(true)
            config.enableCrop = true
            config.rotateEnabled = false
            forResult(object : PictureListener {
                override fun onStart() {
                }

                override fun onCancel() {
                    dialog.dismiss()
                    emitDismissEvent()
                }

                override fun onResult(list: List<LocalMedia>?) {
                    val localMedia = list?.firstOrNull()
                    // The loading dialog is not yet showing here, so only the dismiss event is
                    // sent.
                    if (localMedia == null) {
                        emitDismissEvent()
                        return
                    }
                    // The dialog is shown before branching, so both upload paths are responsible
                    // for dismissing it.
                    dialog.show()
                    val mimeType = localMedia.mimeType
                    // This result decides between a direct file upload and MediaLoadCoroutine.
                    val requestMultipart = androidx.appcompat.view.menu.al_2.cN(String(decodeChars("mqeki")), mimeType, false)

                    if (requestMultipart) {
                        // The first matching check wins. On Q and above, realPath is the fallback when
                        // androidQToPath is null.
                        val against = when {
                            localMedia.isCompressed -> localMedia.compressPath
                            localMedia.isCut -> localMedia.cutPath
                            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> localMedia.androidQToPath ?: localMedia.realPath
                            else -> localMedia.path
                        }
                        // A null or empty path goes through the failure path, which shows a toast,
                        // dismisses the dialog and emits a dismiss event.
                        if (against.isNullOrEmpty()) {
                            onUploadFailed()
                            return
                        }
                        val selectedFile = File(against)
                        // The outcome comes back through uploadStatus and is handled by the
                        // observer set up in init.
                        lifecycleOwner.lifecycleScope.launch(Dispatchers.IO, block = compiledBlock(FileUploadCoroutine(selectedFile, uploadStatus, null)))
                    } else {
                        lifecycleOwner.lifecycleScope.launch(Dispatchers.IO, block = compiledBlock(MediaLoadCoroutine(localMedia, this@MediaUploadHelper, null)))
                    }
                }
            })
        }
    }

    fun onUploadFailed() {
        ToastUtils.show(R.string.nne)
        dialog.dismiss()
        emitDismissEvent()
    }



    /**
     * Handles [events]: [UploadEvent.IdleEvent] dismisses the loading dialog,
     * a selected media item is processed on the IO dispatcher.
     */
    class MediaEventCollector(private val owner: MediaUploadHelper) : FlowCollector<UploadEvent> {
        override suspend fun emit(value: UploadEvent) {
            // Event types other than IdleEvent and MediaSelectedEvent are ignored.
            if (value == UploadEvent.IdleEvent) {
                owner.dialog.dismiss()
                owner.emitDismissEvent()
                return
            }
            if (value !is UploadEvent.MediaSelectedEvent) return
            // withContext suspends the collector, so the next event waits until this task returns.
            withContext(Dispatchers.IO, compiledBlock<Unit>(MediaUploadTask(owner, value.media, value.path, null)))
        }
    }
    /**
     * Emits [AttachAction.NoAttach] to [uiEvents] on the main dispatcher
     * within [lifecycleOwner]'s scope.
     */
    fun emitDismissEvent() {
        lifecycleOwner.lifecycleScope.launch(Dispatchers.Main.immediate) {
            uiEvents.emit(AttachAction.NoAttach)
        }
    }

    /**
     * Exposes [uiEvents] to consumers of the attach and dismiss actions
     * emitted by the upload pipeline.
     */
    override fun observeEvents(): SharedFlow<AttachAction> = uiEventFlow

    companion object {
        /**
         * Runs [Mp4QuickStart] on the file at [s], replaces the original with
         * the result on success and passes [s] on to [media].
         */
        fun replaceWithFastStart(owner: MediaUploadHelper, s: String, media: LocalMedia?) {
            // The path with the suffix appended serves as a temporary output next to the original
            // file.
            val builder = StringBuilder().append(s)
            val modified = builder.append(decodeChars("2qt8")).toString()
            // The original is replaced only when processing succeeds. On failure it stays in
            // place, and the temporary file is left as it is.
            if (Mp4QuickStart.process(s, modified)) {
                File(s).delete()
                File(modified).renameTo(File(s))
            }
            // The media gets path s whether or not processing succeeded.
            media?.path = s
        }
    }

}
