/*
 * Uploads the content behind an optional Uri and reports each failure through a LiveData of
 * UploadStatus. run wraps the Uri and context in a FileInfo. If there is no file, or it is invalid
 * or has a negative size, run stops there. Otherwise it asks ApiService.checkUpload about a remote
 * path derived from the file. A successful check hands the response, file and LiveData to
 * PutUploadCoroutine on the IO dispatcher. Any other outcome goes to one of three private reporter
 * classes on the Main dispatcher, each setting a status of false with a message.
 */
package app.guide

import android.content.Context
import android.net.Uri
import androidx.appcompat.widget.DB
import androidx.lifecycle.MutableLiveData
import app.api3.ApiService
import app.files.FileInfo
import app.files.FileInfoBuilder
import app.format.AppendHelper
import app.net5.GsonFactory
import app.response.ApiResponse
import app.strings.StringObfuscationHelper
import app.text.TextHelper
import com.syradex.lite.vibe.app.lib_commons.model.CheckUpload
import com.syradex.lite.vibe.app.lib_commons.model.web.UploadStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Implementing the suspend function type lets an instance be passed directly wherever a suspend
 * CoroutineScope block is expected.
 */
class UploadTask (
    private val uri: Uri?,
    private val context: Context?,
    private val statusLiveData: MutableLiveData<UploadStatus>
) : suspend (CoroutineScope) -> Unit {
    /** Launched as a coroutine block (ComInfoJsImp's file upload): runs the upload. */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // This is null only when uri is null; context is assigned even if it is null.
        val element: FileInfo? =
            uri?.let {
                val file = FileInfoBuilder(null)
                file.context = context
                file.uri = it
                file
            }
        // All three rejections return before any network call, and SizeReporter gets the possibly
        // null element.
        if (element == null || !element.isValid() || element.size() < 0) {
            withContext(Dispatchers.Main) {
                SizeReporter(statusLiveData, element).run()
            }
            return
        }
        element.size()
        // Exceptions from building the path, getting the service, calling checkUpload or running
        // the upload block below all end in the catch.
        try {
            val remotePath = MediaUploadUtils.buildRemotePath(element)
            val apiService = GsonFactory.getInstance(ApiService::class.java, true, true)
            val response: ApiResponse<CheckUpload> = apiService.checkUpload(remotePath)
            // The return means no failure status is posted once the upload block has completed.
            if (response.isSuccess) {
                withContext(Dispatchers.IO) {
                    PutUploadCoroutine(context, response, element, statusLiveData).run()
                }
                return
            }
            withContext(Dispatchers.Main) {
                MessageReporter(statusLiveData, response).run()
            }
        } catch (e : Exception) {
            withContext(Dispatchers.Main) {
                FailureReporter(statusLiveData, e).run()
            }
        }
    }

    /**
     * Posts a failed status whose text is the characters from shiftChars followed by text taken
     * from the exception.
     */
    private class FailureReporter(
        private val statusLiveData: MutableLiveData<UploadStatus>,
        private val e: Exception
    ) {
        fun run() {
            val builder = StringBuilder()
            TextHelper.appendChars(shiftChars("ytpseh jemp"), builder)
            val message =
                builder
                    .append(e.message ?: ":" + e.message)
                    .toString()
            val status = UploadStatus(false, message)
            statusLiveData.value = status
        }
    }

    /**
     * Used when checkUpload answers without success; the server's msg is appended to the prefix
     * from shiftChars.
     */
    private class MessageReporter(
        private val statusLiveData: MutableLiveData<UploadStatus>,
        private val response: ApiResponse<CheckUpload>
    ) {
        fun run() {
            val builder = StringBuilder()
            TextHelper.appendChars(shiftChars("ytpseh jemp>"), builder)
            val msg =
                    builder
                        .append(response.msg)
                        .toString()
            val status = UploadStatus(false, msg)
            statusLiveData.value = status
        }
    }

    /**
     * Both the validity flag and the size print as null when no FileInfo was built.
     */
    private class SizeReporter(
        private val statusLiveData: MutableLiveData<UploadStatus>,
        private val element: FileInfo?
    ){
        fun run() {
            val builder = StringBuilder()
            builder.append(StringObfuscationHelper.obs("jmpi i|mwxA"))
            AppendHelper.appendPair(builder, element?.isValid(), "0wm~iA")
            val msg =
                builder
                    .append(element?.size())
                    .toString()
            val status = UploadStatus(false, msg)
            statusLiveData.value = status
        }
    }
}

// Shifts each printable ASCII character (33..127) within a 94-character range
private fun shiftChars(encoded: String): CharArray {
    // The output has the same length as the input, and characters outside 33..127 are copied
    // unchanged.
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var charAt = encoded[i].code
        if (charAt <= 127 && charAt >= 33) {
            var shifted = DB.hW(charAt, 33, 4, 94)
            // A negative result is raised by 94 before the offset of 33 is added back.
            if (shifted < 0) {
                shifted += 94
            }
            charAt = shifted + 33
        }
        chars[i] = charAt.toChar()
    }
    return chars
}
