package app.bonus2

import analytics.AnalyticsTracker as TrackEvent
import android.app.Dialog
import android.media.MediaExtractor
import android.media.MediaScannerConnection
import android.os.Environment
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import base.BaseViewController
import com.syradex.lite.vibe.app.DatingApplication
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.helper.video.Mp4QuickStart
import com.syradex.lite.vibe.app.lib_commons.model.ContentAttach
import com.syradex.lite.vibe.app.lib_commons.model.ContentData
import com.luck.picture.lib.entity.LocalMedia
import common.Permissions
import app.fragment.PrefsStore as Preferences
import compressor.CompressCallback
import compressor.VideoCompressor
import compressor.VideoTracks
import device.DeviceUtils
import dialogs.DialogHelper
import dialogs.SourceChooserListener
import engine.TranscodeEngine
import executor.AppExecutors
import failure.TaskError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listener.TranscodeListener
import message.MessageDialogs
import app.permission.PermissionRequester
import app.dialog7.PictureSelectorFactory as MediaSelector
import app.dialog7.PictureSelector as SelectionModel
import utils.ResUtils as ResourceUtils
import text.StringDecoder
import app.di.EventReporter
import ui.main.host.page.view.screen.HostActivity
import upload.ContentSource
import upload.UploadViewModel
import logging.AppLog
import app.activity.ToastUtils
import java.io.File

/**
 * Lets the user record or pick a video, compresses it when it is large, uploads it
 * and reports the outcome through [ResultListener].
 */
open class MediaPicker(view: View, owner: LifecycleOwner) :
    BaseViewController(view, owner, true) {

    /** Key handed to the source chooser dialog. */
    var pickerKey: String = shiftDecode("jvsqcgsqqsr")

    /**
     * Result callback for [pickMedia].
     *
     * @param success true when the upload finished; false on cancellation or failure
     * @param attachment the first uploaded attachment on success, else null
     */
    fun interface ResultListener {
        fun onResult(success: Boolean, attachment: ContentAttach?)
    }

    var listener: ResultListener? = null

    var contentSource: ContentSource? = null

    /** Cleared once [prepareSelectedMedia] starts handling a picked file. */
    var isReady = true

    /** Set once the transcode has completed, failed or timed out. */
    var isUploading = false

    /** Transcode failures since the last completed transcode. */
    var attemptCount = 0

    /** Closes the loading dialog if the transcode does not complete after nearing its end. */
    val retryAction = Runnable {
        // The flag makes this fire at most once until onUpdate clears it again.
        if (!isUploading) {
            AppLog.i(StringDecoder.decode("hu1ZmhisYtpsehGsrxvsppiv"), StringDecoder.decode("gergipYtpseh hipe}"))
            scheduleReload()
            isUploading = true
        }
    }

    val mediaCallback = MediaProcessor()

    val progressCallback = ObserverWrapper()

    /** The compressor; non-null between [attachCallbacks] and [release]. */
    var mediaSession: VideoCompressor? = null

    lateinit var viewModel: UploadViewModel

    var progressDialog: Dialog? = null

    var pendingDialog: Dialog? = null

    /** The video the user picked or recorded. */
    var selectedMedia: LocalMedia? = null

    /** Minimum video length in seconds. */
    var minDurationSeconds = 15

    /** Maximum video length in seconds; recording stops one second earlier. */
    var maxDurationSeconds = 30

    /** Receives the compressor's task events. */
    inner class MediaProcessor : CompressCallback<Any?>() {

        override fun onFailure(error: TaskError, message: String, data: Any?) {
            super.onFailure(error, message, data)

            // Marking the transcode as finished stops a pending retryAction from closing the
            // dialog and logging again.
            this@MediaPicker.isUploading = true

            AppExecutors.instance.execute(Runnable { pendingDialog?.dismiss() }, 2)

            attemptCount++
            val filePath = UploadViewModel.getFilePath(selectedMedia)

            // Checks whether the file's first video track has a matching MIME type.
            val mimeMatches = if (!filePath.isNullOrEmpty()) {
                try {
                    val extractor = MediaExtractor()
                    extractor.setDataSource(filePath)
                    val trackIndex = VideoTracks.findVideoTrack(extractor)
                    // A file with no video track ends up in the catch below, so mimeMatches
                    // becomes false.
                    if (trackIndex < 0) throw RuntimeException(shiftDecode("Rs zmhis xvego jsyrh"))
                    extractor.selectTrack(trackIndex)
                    // A missing MIME value falls back to the decoded default rather than failing
                    // the check.
                    val mime = extractor.getTrackFormat(trackIndex).getString(StringDecoder.decode("qmqi"))
                        ?: StringDecoder.decode("")
                    mime.contains(StringDecoder.decode("lizg"), ignoreCase = false)
                } catch (e: Throwable) {
                    AppLog.e(
                        StringDecoder.decode("hu1QihmeYxmp"),
                        StringDecoder.decode("QihmeI|xvegxsv i|gitxmsr iA") + e.message
                    )
                    false
                }
            } else {
                false
            }

            // The result is true from the second failure since the last completed transcode, or
            // whenever the extractor check matched, whichever comes first.
            val shouldRetain = attemptCount >= 2 || mimeMatches

            AppLog.e(
                StringDecoder.decode("hu1ZmhisYtpsehGsrxvsppiv"),
                StringDecoder.decode("mwPs{Uyepmx}A") + shouldRetain +
                    StringDecoder.decode("0 ivvsvGshiA ") + error.errorCode() +
                    StringDecoder.decode("0qwkA") + message +
                    StringDecoder.decode("0l6:9ZmhisA") + mimeMatches
            )

            val editLog = TrackEvent(StringDecoder.decode("ytpsehczmhis"))
            editLog.put(StringDecoder.decode("x}ti"), StringDecoder.decode("xverwgshicjempih"))
            editLog.put(StringDecoder.decode("l6:9czmhis"), mimeMatches.toString())
            editLog.put(StringDecoder.decode("ps{cuyepmx}"), shouldRetain.toString())
            editLog.put(StringDecoder.decode("ivvcqwk"), message)
            EventReporter.instance.report(editLog, false, 3)

            // The listener hears about the failure before the compressor is released, so it sees a
            // cancellation even if the file was usable.
            this@MediaPicker.notifyCancelled(true)
            this@MediaPicker.release()
        }

        override fun onStart(data: Any?) {
            super.onStart(data)
            AppLog.i(
                StringDecoder.decode("hu1ZmhisYtpsehGsrxvsppiv"),
                StringDecoder.decode("qXverwgshiQerekiv srWxevx ") + data
            )
        }

        override fun onStop(data: Any?) {
            super.onStop(data)
            AppLog.i(
                StringDecoder.decode("hu1ZmhisYtpsehGsrxvsppiv"),
                StringDecoder.decode("qXverwgshiQerekiv srWxst ") + data
            )
            AppExecutors.instance.execute(Runnable { pendingDialog?.dismiss() }, 2)
        }

        override fun onUpdate(data: Any?) {
            super.onUpdate(data)
            // Each update clears the flag, so onProgress can arm the timeout again for this run.
            this@MediaPicker.isUploading = false
            AppExecutors.instance.execute(Runnable { pendingDialog?.show() }, 2)
        }
    }

    /** Receives the transcode engine's progress and completion events. */
    inner class ObserverWrapper : TranscodeListener {

        override fun onComplete(outputPath: String) {
            AppLog.i(StringDecoder.decode("hu1ZmhisYtpsehGsrxvsppiv"), StringDecoder.decode("srXverwgshiGsqtpixih"))
            // These steps run before the upload starts, so a late retryAction can no longer
            // dismiss the dialog for this run.
            isUploading = true
            handler.removeCallbacks(retryAction)
            attemptCount = 0
            Preferences.put(false, StringDecoder.decode("wixczmhiscuyepmx}cps{"))

            val f = File(outputPath)
            // Passing true records this upload as compressed in the info event.
            compressAndAttach(outputPath, true)

            AppLog.i(
                StringDecoder.decode("hu1ZmhisYtpsehGsrxvsppiv"),
                StringDecoder.decode("syxtyxJmpiTexlA") + outputPath +
                    StringDecoder.decode("0 svmcjmpicwm~iA") + (selectedMedia?.size?.toString() ?: "null") +
                    StringDecoder.decode("0 jmpicwm~iA") + f.length()
            )
            // The compressor is released only after the upload has been handed off.
            release()
        }

        override fun onProgress(progress: Float) {
            // Near the end, restart the 5 s timeout that closes the dialog if no completion arrives.
            if (progress > 0.9f && !isUploading) {
                handler.run {
                    removeCallbacks(retryAction)
                    postDelayed(retryAction, 5000L)
                }
            }
        }

        override fun onFinish() {
            AppLog.i(StringDecoder.decode("hu1ZmhisYtpsehGsrxvsppiv"), StringDecoder.decode("srXverwgshiIrh"))
            // isReady is false once prepareSelectedMedia has run, so before any pick there is no
            // dialog to close.
            if (!isReady) {
                AppExecutors.instance.execute(Runnable { pendingDialog?.dismiss() }, 2)
            }
        }
    }

    /**
     * Observes the view model's upload state, upload result and error message.
     */
    open fun observeViewModel() {
        viewModel.uploadState.observe(lifecycleOwner) { state ->
            if (state != null && state == 2) {
                lifecycleOwner.lifecycleScope.launch(Dispatchers.IO, block = MediaTaskRunner(this))
                this@MediaPicker.notifyCancelled(true)
            }
        }
        viewModel.uploadResult.observe(lifecycleOwner) { data ->
            this@MediaPicker.scheduleReload()
            // The previous upload dialog is dismissed before it is replaced, so only one is ever
            // referenced.
            progressDialog?.dismiss()
            progressDialog = DialogHelper.createUploadDialog(activity, true)
            progressDialog?.show()
            deliverAttachment(data)
            AppLog.i(StringDecoder.decode("hu1ZmhisYtpsehGsrxvsppiv"), StringDecoder.decode("ytpseh zmhis wyggiww"))
            lifecycleOwner.lifecycleScope.launch(Dispatchers.IO, block = MediaTaskRunner(this))
        }
        viewModel.errorMessage.observe(lifecycleOwner) { text: String? ->
            scheduleReload()
            // Only non-empty messages are shown.
            if (text != null && text.length != 0) {
                ToastUtils.showToast(text)
                AppLog.e(StringDecoder.decode("hu1ZmhisYtpsehGsrxvsppiv"), StringDecoder.decode("wxvieqHexeA").plus(text))
                notifyCancelled(true)
            }
        }
    }

    /** Passes the first uploaded attachment to the result listener. */
    open fun deliverAttachment(data: ContentData) {
        // A null attachment list delivers a null attachment with success still true.
        listener?.onResult(true, data.getAttachment()?.get(0))
    }

    /**
     * Creates the compressor when needed and registers the callbacks on its engine.
     */
    fun attachCallbacks() {
        // A fresh compressor is created when none is held or when the shared count shows that none
        // is active.
        if (mediaSession == null || VideoCompressor.activeCount == 0) {
            mediaSession = VideoCompressor(DatingApplication.instance)
        }

        // Drop any previous registration so we do not double-bind.
        detachCallbacks()

        mediaSession?.engine?.let { engine ->
            TranscodeEngine.requireListener(mediaCallback)
            engine.callbacks.offer(mediaCallback)
        }

        mediaSession?.engine?.let { session ->
            TranscodeEngine.requireListener(progressCallback)
            val handle = session.lock
            // Listeners are added under the engine's lock, the same object the engine exposes for
            // its listener list.
            synchronized(handle) {
                session.progressListeners.add(progressCallback)
            }
        }
    }

    /** Closes the loading dialog on the main thread. */
    fun scheduleReload() {
        AppLog.d(StringDecoder.decode("hu1ZmhisYtpsehGsrxvsppiv"), StringDecoder.decode("gpswiPsehmrkHmepsk"))
        // Posting to the handler lets this be called from the IO dispatcher and the executor
        // threads.
        handler.post { pendingDialog?.dismiss() }
    }

    /** Unregisters the callbacks and releases the compressor. */
    fun release() {
        detachCallbacks()

        // The static release runs only when this controller holds a compressor; the reference is
        // cleared either way.
        if (mediaSession != null) {
            VideoCompressor.release()
        }

        mediaSession = null
    }

    /** Unregisters the callbacks from the engine without releasing the compressor. */
    fun detachCallbacks() {
        mediaSession?.let { q ->
            q.engine?.let { engine ->
                TranscodeEngine.requireListener(mediaCallback)
                engine.callbacks.remove(mediaCallback)
            }
        }
        mediaSession?.engine?.removeProgressListener(progressCallback)
    }

    /** Reports a failed or cancelled pick to the result listener. */
    open fun notifyCancelled(animate: Boolean) {
        listener?.onResult(false, null)
    }

    /**
     * Binds the compressor, checks permissions and shows the source chooser dialog.
     */
    fun pickMedia(listener: ResultListener?) {
        AppLog.d(StringDecoder.decode("hu1ZmhisYtpsehGsrxvsppiv"), StringDecoder.decode("wxevxGetxyviZmhisErhYtpseh"))

        this.listener = listener
        attachCallbacks()
        if (mediaSession != null) {
            VideoCompressor.release()
        }
        // Without the permissions, request them and report the pick as cancelled.
        if (!Permissions.hasPermissions(activity)) {
            // Permissions are requested with code 2000, and the pick ends at once. The caller must
            // call pickMedia again after the user grants them.
            PermissionRequester.request(activity, Permissions.requiredPermissions(), 2000)
            notifyCancelled(true)
            return
        }

        val submitLog = TrackEvent(StringDecoder.decode("ytpsehczmhis"))
        submitLog.put(StringDecoder.decode("x}ti"), StringDecoder.decode("wxevxcgetxyvi"))
        EventReporter.instance.report(submitLog, false, 3)

        // Clearing the previous selection stops a stale video from being processed if the chooser
        // is cancelled.
        selectedMedia = null

        DialogHelper.createSourceChooser(
            pickerKey,
            activity,
            true,
            object : SourceChooserListener {
                override fun onSourceSelected(dialog: Dialog?, choice: Int?) {
                    try {
                        // Recording is only offered outside the host activity.
                        openMediaPicker(
                            this@MediaPicker,
                            choice,
                            activity !is HostActivity
                        )
                    } catch (e: Exception) {
                        notifyCancelled(true)
                        AppLog.e(
                            StringDecoder.decode("hu1ZmhisYtpsehGsrxvsppiv"),
                            StringDecoder.decode("wxevxGeqive ivvsvA") + e.message
                        )
                    }
                }

                override fun onCanceled() {
                    notifyCancelled(/* animate = */ false)
                }
            }
        ).show()
    }

    override fun initView(view: View?) {
    }

    /** Releases the compressor and closes the dialogs when the controller is torn down. */
    override fun onDestroy() {
        release()
        scheduleReload()
        progressDialog?.dismiss()
    }

    /**
     * Starts handling the picked video: rejects directories, then either compresses
     * large files or uploads small ones directly.
     */
    fun prepareSelectedMedia() {
        // isReady is cleared even when no media is selected and the method returns on the next
        // line.
        isReady = false
        val localMedia = selectedMedia
        localMedia ?: return
        var path: String = UploadViewModel.getFilePath(localMedia) ?: ""
        // A directory path is rejected before any dialog is shown or event reported.
        if (File(path).isDirectory) {
            ToastUtils.showToast(R.string.nne)
            AppLog.e(StringDecoder.decode("hu1ZmhisYtpsehGsrxvsppiv"), StringDecoder.decode("ytpseh jempih0zmhisTexlA") + path)
            notifyCancelled(true)
            return
        }

        val dialLog = TrackEvent(StringDecoder.decode("ytpsehczmhis"))
        dialLog.put(StringDecoder.decode("x}ti"), StringDecoder.decode("wxevxcytpseh"))
        EventReporter.instance.report(dialLog, false, 3)
        handler.post { pendingDialog?.show() }

        // Size check and compression run on the IO dispatcher.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            // Files where localMedia.size is at least 3145728 (3 × 1024 × 1024) go through the
            // compressor. The compressor's result then comes back through
            // ObserverWrapper.onComplete.
            if (localMedia.size >= 3145728L) {
                val source = UploadViewModel.getFilePath(localMedia) ?: ""
                AppLog.i(StringDecoder.decode("hu1ZmhisYtpsehGsrxvsppiv"), StringDecoder.decode("gsqtviwwZmhis ") + source)
                mediaSession?.compress(localMedia.dx(), localMedia.size, source)
            } else {
                path = UploadViewModel.getFilePath(localMedia) ?: ""
                AppLog.i(StringDecoder.decode("hu1ZmhisYtpsehGsrxvsppiv"), StringDecoder.decode("zmhisTexl ") + path)
                // Smaller files skip the compressor and are uploaded as picked, with compressed
                // set to false.
                compressAndAttach(path, false)
            }
        }
        return
    }

    /**
     * Rejects files of 20 MB or more, otherwise rewrites the MP4 for quick start,
     * uploads it and reports the file details.
     */
    fun compressAndAttach(path: String, compressed: Boolean) {
        // With an empty path or no selected media, nothing is uploaded and the listener is not
        // told.
        if (TextUtils.isEmpty(path)) {
            return
        }
        if (selectedMedia != null) {
            val length = File(path).length()
            // 20971520 is 20 × 1024 × 1024. The toast uses whole megabytes, so 25165824 bytes
            // shows as 24M.
            if (length >= 20971520L) {
                lifecycleOwner.lifecycleScope.launch {
                    ToastUtils.showToast(
                        StringBuilder()
                            .append(ResourceUtils.getString(R.string.scj))
                            .append(',')
                            .append(length / 1024 / 1024)
                            .append('M')
                            .toString()
                    )
                    scheduleReload()
                }
                return
            }
            val media = selectedMedia
            // The quick-start copy goes to a temporary file. It replaces the original only when
            // conversion succeeds, so the same path is uploaded in both cases.
            val tempPath = path + shiftDecode("2qt8")
            if (Mp4QuickStart.process(path, tempPath)) {
                val file = File(path)
                file.delete()
                File(tempPath).renameTo(file)
            }
            media?.path = path

            val uploadMedia = selectedMedia
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.uploadVideo(uploadMedia)
            }

            val infoLog = TrackEvent(StringDecoder.decode("ytpsehczmhis"))
            infoLog.put(StringDecoder.decode("x}ti"), StringDecoder.decode("ytpsehczmhiscmrjs"))
            infoLog.put(StringDecoder.decode("svmcwm~i"), selectedMedia?.size.toString())
            // This length was measured before the quick-start rewrite, so it can differ from the
            // bytes actually sent.
            infoLog.put(StringDecoder.decode("ytpsehcwm~i"), length.toString())
            infoLog.put(StringDecoder.decode("{mhxl"), selectedMedia?.width.toString())
            infoLog.put(StringDecoder.decode("limklx"), selectedMedia?.height.toString())
            infoLog.put(StringDecoder.decode("mwcgsqtviwwih"), compressed.toString())
            EventReporter.instance.report(infoLog, false, 3)
        }
    }

    /** Closes the loading dialog, shows the error message and reports the failure. */
    fun showUploadError() {
        scheduleReload()
        MessageDialogs.show(activity, ResourceUtils.getString(R.string.nf5))
        listener?.onResult(false, null)
    }

    companion object {
        /**
         * Opens the recorder when [choice] is 1 and recording is allowed, the gallery otherwise,
         * limited by the picker's minimum and maximum duration.
         */
        @JvmStatic
        fun openMediaPicker(picker: MediaPicker, choice: Int?, cameraAllowed: Boolean) {
            // Rescan the public media folders so recent files show up in the picker.
            try {
                // A failed rescan is only logged, and picking goes on.
                val external = Environment.getExternalStorageDirectory().absolutePath + File.separator
                MediaScannerConnection.scanFile(
                    picker.activity,
                    arrayOf(
                        external + Environment.DIRECTORY_MOVIES,
                        external + Environment.DIRECTORY_PICTURES,
                        external + Environment.DIRECTORY_DCIM
                    ),
                    null,
                    ScanCompletedListener()
                )
            } catch (e: Exception) {
                AppLog.e(
                    StringDecoder.decode("hu1ZmhisYtpsehGsrxvsppiv"),
                    StringDecoder.decode("ythexiKeppiv} ivvsvA") + e.message
                )
            }

            val builder: SelectionModel
            // Recording needs choice 1, plus either a device whose camera is not limited or a host
            // that allows recording.
            if (choice != null && choice.toInt() == 1 && (!DeviceUtils.isCameraLimited() || cameraAllowed)) {
                builder = MediaSelector.create(picker.activity).openCamera(2)
                val cfg = builder.config
                cfg.isCameraAroundState = true
                cfg.rotateEnabled = true
                cfg.isCamera = true
                cfg.isQuickCapture = true
                // With the default maximum of 30 s, recording stops at 29 s.
                cfg.recordVideoSecond = picker.maxDurationSeconds - 1
                // 83886080 is 80 × 1024 × 1024.
                cfg.sizeLimit = 83886080L
                cfg.isCompress = false
                cfg.videoQuality = 1
            } else {
                val builder2: SelectionModel = MediaSelector.create(picker.activity).openGallery(2)
                builder2.applyDefaults()
                val cfg = builder2.config
                cfg.selectionMode = 1
                cfg.isCompress = true
                cfg.videoQuality = 0
                cfg.isGif = false
                cfg.enPreviewVideo = true
                // 2.097152E08 is 209715200, which is 200 × 1024 × 1024.
                cfg.filterFileSize = 2.097152E08f
                builder2.setCropOption(false)
                // The gallery hides its camera entry under the same conditions that block
                // recording.
                if (DeviceUtils.isCameraLimited() || !cameraAllowed) {
                    cfg.isCamera = false
                }
                builder = builder2
            }

            // Durations are given in milliseconds.
            val minMillis = picker.minDurationSeconds * 1000
            val config3 = builder.config
            // With the defaults, the picker accepts videos from 15000 ms to 30000 ms.
            config3.videoMinSecond = minMillis
            config3.videoMaxSecond = picker.maxDurationSeconds * 1000

            builder.forResult(MediaResultCallback(picker))
        }

        /** Reverses the character shift applied to inline-encoded literals. */
        private fun shiftDecode(encoded: String): String {
            // Only codes 33 to 127 are shifted; any other character is copied unchanged. Each
            // shifted code moves back 37 and wraps within 94 slots starting at 33. For example, 33
            // becomes -4, wraps to 90, and ends as 123.
            val chars = CharArray(encoded.length)
            for (i in encoded.indices) {
                var code = encoded[i].code
                if (code <= 127 && code >= 33) {
                    code -= 37
                    var shifted = code % 94
                    // Kotlin's % keeps the sign of the dividend, so negative remainders are lifted
                    // back into 0..93 here.
                    if (shifted < 0) {
                        shifted += 94
                    }
                    code = shifted + 33
                }
                chars[i] = code.toChar()
            }
            return String(chars)
        }
    }
}
