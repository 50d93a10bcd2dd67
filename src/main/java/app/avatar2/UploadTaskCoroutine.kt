/*
 * Uploads one transfer task's file through the view model and moves the task to UPLOADING, then to
 * success or failure. The outcome is applied only when the MD5 returned by the upload matches one
 * computed from the local file. In that case the request message takes the attachment URL and the
 * submit state is refreshed. Every call that reaches the upload reports an analytics event with
 * the result and its message.
 */
package app.avatar2

import analytics.AnalyticsTracker
import logging.Logger
import app.camera.TextLayoutUtils
import app.di.EventReporter
import app.room.LogUtils
import app.strings.StringTable
import transfer.request.TransferResult
import transfer.request.UploadState

suspend fun uploadTask(
    task: TransferResult,
    uploader: ContentUploadViewModel,
) {
    val path = task.file
    Logger.info(StringTable.ReviewConfig.decodeString("ErglsvVigsvhZQ"), StringTable.ReviewConfig.decodeString("gligo ytpsehWxexywA") + task.state)
    when (task.state) {
        // A task that is already uploading or already done is skipped, so repeated calls for the
        // same task start no second upload.
        UploadState.UPLOADING,
        UploadState.UPLOAD_SUCCESS,
        -> return
        else -> Unit
    }
    Logger.info(StringTable.ReviewConfig.decodeString("ErglsvVigsvhZQ"), StringTable.ReviewConfig.decodeString("fikmr ytpsehWxexywA") + task.state + StringTable.ReviewConfig.decodeString(" jmpiA") + path)
    task.state = UploadState.UPLOADING
    val uploadResult =
        uploader.uploadFile(path) { uploadLength, totalLength ->
            val uploadPercent = (uploadLength.toFloat() / totalLength * 100).toInt()
            LogUtils.logInt(StringBuilder(StringTable.ReviewConfig.decodeString("ytpseh tvskviwwA")), uploadPercent, StringTable.ReviewConfig.decodeString("ErglsvVigsvhZQ"))
        }
    val fileMd5 = uploadResult.fileMd5
    val md5 = TextLayoutUtils.computeFileMd5(path) ?: ""
    if (fileMd5 == md5) {
        if (uploadResult.isSuccess) {
            task.state = UploadState.UPLOAD_SUCCESS
        } else {
            task.state = UploadState.UPLOAD_FAIL
        }
        task.request?.let {
            it.message = uploadResult.attach?.url ?: ""
        }
        Logger.info(StringTable.ReviewConfig.decodeString("ErglsvVigsvhZQ"), StringTable.ReviewConfig.decodeString("mrjsA") + task + StringTable.ReviewConfig.decodeString(" viwypxA") + uploadResult)
        uploader.updateSubmitState()
    } else {
        // On a mismatch the task state stays UPLOADING and the submit state is not refreshed.
        Logger.info(StringTable.ReviewConfig.decodeString("ErglsvVigsvhZQ"), StringTable.ReviewConfig.decodeString("jmpi mw glerki viwypxA") + uploadResult)
    }
    val event = AnalyticsTracker(StringTable.ReviewConfig.decodeString("erglsvcvigsvhcytpseh")).apply {
        putParam(
            StringTable.ReviewConfig.decodeString("wxexyw"),
            if (uploadResult.isSuccess) StringTable.ReviewConfig.decodeString("5") else StringTable.ReviewConfig.decodeString("4")
        )
        putParam(StringTable.ReviewConfig.decodeString("viewsr"), uploadResult.msg)
    }
    EventReporter.report(event, false, 3)
}
