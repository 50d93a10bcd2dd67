/*
 * Takes a media item the user picked, saves a rotated copy to the app cache, hashes it and runs a
 * server upload flow whose result is published through several LiveData fields. compressAndUpload
 * does the bitmap and hashing work on the calling thread. It then launches in viewModelScope on
 * Dispatchers.IO, asks UploadApi.uploadByMetaUser about the hash, and either hands a 206 response
 * to PrivateRoomCallInfo2 or, on success, continues in uploadAndSave. uploadAndSave registers the
 * upload, fetches the item through ItemApi and sends it to attachLiveData or imageLiveData
 * depending on its attachmentType. Failures go through updateUploadStatus or the inherited
 * liveData, and analytics events are sent at the start and at each outcome.
 */
package app.avatar2

import android.graphics.BitmapFactory
import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker
import logging.Logger
import app.api3.ItemApi
import app.api3.UploadApi
import app.exif.ExifReader
import app.fragment.AppUtils
import app.guide.ResourceHolder
import app.image.BitmapSaver
import app.image.ImageConfig
import app.live.room4.ImageUtil2
import app.net5.GsonFactory
import app.di.EventReporter
import app.response.ApiResponse
import app.state2.StateStore
import app.strings.StringTable
import app.ui5.PostedLiveData
import com.syradex.lib.ralratia.RalraTia
import com.syradex.lite.vibe.app.DatingApplication
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.CheckUpload
import com.syradex.lite.vibe.app.lib_commons.model.ContentAttach
import com.syradex.lite.vibe.app.lib_commons.model.ContentData
import com.syradex.lite.vibe.app.lib_commons.model.ItemIdEntity
import com.luck.picture.lib.entity.LocalMedia
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

// Reverses a character shift applied within the printable ASCII range.
private fun String.cipherReverseV5(): String {
    val chars = CharArray(length)
    for (i in indices) {
        var code = this[i].code
        // Only codes 33 through 127 are shifted; spaces, control characters and anything above 127
        // are copied unchanged.
        if (code <= 127 && code >= 33) {
            code -= 37
            var shifted = code % 94
            // Kotlin's % keeps the sign of the dividend, so a negative remainder is moved into
            // 0..93. For example, code 33 becomes -4, wraps to 90, and the output code is 123. The
            // output therefore always stays within 33..126.
            if (shifted < 0) {
                shifted += 94
            }
            code = shifted + 33
        }
        chars[i] = code.toChar()
    }
    return String(chars)
}

/**
 * Coroutines started by compressAndUpload belong to viewModelScope, so they are cancelled along
 * with this view model.
 */
class MediaUploadViewModel : PostedLiveData<String>() {
    var authToken: String? = null
    val urlLiveData = androidx.lifecycle.zM<String>()
    val errorLiveData = androidx.lifecycle.zM<String>()
    /**
     * Receives the fetched item from uploadAndSave when its attachmentType is "picture".
     */
    val attachLiveData = androidx.lifecycle.zM<ContentData>()
    /**
     * Receives the fetched item from uploadAndSave when its attachmentType is anything other than
     * "picture".
     */
    val imageLiveData = androidx.lifecycle.zM<ContentData>()
    /**
     * Receives 1, 2 or 3, and only from updateUploadStatus.
     */
    val statusLiveData = androidx.lifecycle.zM<Int>()

    object PathResolver {
        // When ImageConfig is enabled, compressPath is used and path is the fallback. Otherwise the path falls
        // back from compressPath to realPath, then path, then originalPath. A null or empty result is returned as it is.
        fun resolvePath(perm: LocalMedia?): String? {
            if (ImageConfig.isEnabled()) {
                var path = perm?.compressPath
                if (path.isNullOrEmpty()) {
                    path = perm?.path
                }
                else {
                    path = perm?.compressPath
                }
                return path
            }
            var path = perm?.compressPath
            Logger.d(StringTable.ReviewConfig.decodeString("hu1YtpsehZmi{Qship"),
                    StringTable.ReviewConfig.decodeString("kixZmhis gsqtviwwTexlA") + path)

            // TextUtils.isEmpty treats null and "" alike, so each fallback step runs when the
            // previous value is either of them.
            if (TextUtils.isEmpty(path)) {
                path = perm?.realPath
            }
            if (TextUtils.isEmpty(path)) {
                path = perm?.path
            }
            if (TextUtils.isEmpty(path)) {
                path = perm?.originalPath
            }
            return path

        }
    }

    fun updateUploadStatus(perm: String?, msg: String?) {
        // A null msg falls back to the ss2 string resource. The text goes to the inherited
        // liveData, not to errorLiveData.
        liveData.i5(msg ?: ResourceHolder.ChatTextStyler.getStringById(R.string.ss2))
        // Maps the type code to a status: "v" gives 2, "a" gives 3, and any other value, including
        // null, gives 1.
        val status = when (perm) {
            "v" -> 2
            "a" -> 3
            else -> 1
        }
        statusLiveData.i5(status)
    }

    companion object {
        /**
         * Sends the file at perm as the body of a blocking PUT to res.urlPut and returns true only
         * for HTTP 200. Any other code, an IOException, or perm not naming a regular file gives
         * false. Because execute() blocks, this has to run off the main thread.
         */
        fun uploadFile(viewModel: MediaUploadViewModel, res: CheckUpload, perm: String): Boolean {
            val file = File(perm)
            if (file.isFile) {
                val requestBody = FileRequestBody(file)
                val request = Request.Builder().url(res.urlPut ?: "").put(requestBody).build()

                val client: OkHttpClient = AppUtils.createHttpClient()
                return try {
                    val response = client.newCall(request).execute()
                    response.code == 200
                } catch (e: IOException) {
                    false
                }
            }
            return false

        }

        /**
         * cut media uses cutPath. Otherwise, Q and later try androidQToPath and then realPath, and older versions use path.
         */
        fun getMediaPath(localMedia: LocalMedia?): String? {
            when {
                localMedia?.isCut == true -> {
                    return localMedia.cutPath
                }
                else -> {
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                        // Only a null androidQToPath falls back to realPath; an empty string is
                        // returned as is, unlike in PathResolver.
                        return localMedia?.androidQToPath ?: localMedia?.realPath
                    } else {
                        return localMedia?.path;
                    }
                }
            }
        }

        /**
         * Looks up StateStore through RalraTia and throws IllegalStateException if none is found.
         * It returns a fixed prefix, then the current token, a slash and key; for token T and key
         * k the result is prefix + "T/k". uploadAndSave uses this as the large image URL of
         * picture items.
         */
        fun buildAuthPath(key: String?): String {
            val stateStore = RalraTia.RalraTiaCompanion.resolveInstance(StateStore::class.java)
                    ?: throw IllegalStateException(StringTable.ReviewConfig.decodeString("Riih mqtp ") + StateStore::class.java
                            + StringTable.ReviewConfig.decodeString(" mrxivjegi"))
            val token = (stateStore as StateStore).currentToken()
            val prefix = "lxxtw>33viw1ju2".cipherReverseV5()
            return "$prefix$token/$key"
        }

        /**
         * The empty key ends up as the scope argument of uploadAndSave and is handed to
         * PrivateRoomCallInfo2 on a 206.
         */
        fun startCompress(viewModel: MediaUploadViewModel, perm: LocalMedia?) {
            viewModel.compressAndUpload(perm, "")

        }
    }

    /**
     * Called from compressAndUpload's IO coroutine with the cached file path as perm. Here type is
     * the scope chosen there and scope is the caller's key. Any exception, including a failed cast
     * of the uploadFromUser result or buildAuthPath throwing, ends in the catch below.
     */
    suspend fun uploadAndSave(type: String?, content: ApiResponse<CheckUpload>, perm: String, scope: String) {
        try {
            // A type of "a" sends 1 as the second uploadFromUser argument; any other type sends 0.
            val isVideo = type == "a"
            val uploadApi = GsonFactory.getInstance(UploadApi::class.java, true, true)
            val filename = content.data.filename ?: ""

            val uploadResponse = uploadApi.uploadFromUser(type, if (isVideo) 1 else 0, filename, scope) as ItemIdEntity
            if (!uploadResponse.isSuccess) {
                withContext(Dispatchers.Main) {
                    updateUploadStatus(type, uploadResponse.msg)
                }
                return
            }
            val itemApi = GsonFactory.getInstance(ItemApi::class.java, true, true)
            // A missing itemId is sent as an empty string rather than stopping the flow.
            val getResponse = itemApi.getItemData(uploadResponse.itemId ?: "")
            if (getResponse.isSuccess) {
                val attachData = getResponse.data
                val itemId = attachData.itemId
                // Only the first attachment is edited. An empty list throws and is reported by the
                // catch, while a null list leaves contentAttach null and skips the edits.
                val contentAttach: ContentAttach? = attachData.attachment?.get(0)
                // Both URLs are first set to the local cached file path. For picture items
                // imgBigUrl is then replaced with buildAuthPath of the server filename, while
                // imgUrl stays local.
                contentAttach?.imgUrl = perm
                contentAttach?.imgBigUrl = perm
                val isImg1 = attachData.attachmentType == "picture"
                if (isImg1) {
                    val fileName = content.data.filename
                    if (fileName != null && contentAttach != null) {
                        contentAttach.imgBigUrl = buildAuthPath(fileName)
                    }
                }
                withContext(Dispatchers.Main) {
                    Logger.d(StringTable.ReviewConfig.decodeString("hu1YtpsehZmi{Qship"),
                            java.lang.StringBuilder(StringTable.ReviewConfig.decodeString("mxiqMhA")).append(itemId)
                                    .append(StringTable.ReviewConfig.decodeString("0mwTmgxyviA"))
                                    .append(isImg1).append(StringTable.ReviewConfig.decodeString("0yvpA"))
                                    .append(contentAttach?.url)
                                    .toString())
                    // attachData is published only on this success path.
                    if (isImg1) {
                        attachLiveData.i5(attachData)
                    } else {
                        imageLiveData.i5(attachData)
                    }
                }
            } else {
                withContext(Dispatchers.Main) {
                    updateUploadStatus(type, getResponse.msg)
                }
                return
            }
        } catch (e: Exception) {
            // The status text is a fixed shifted string with type appended, and type also picks
            // the status number through the same mapping.
            updateUploadStatus(type, "ytpseh jempih0x}tiA".cipherReverseV5() + type)
        }
    }

    /**
     * A null item returns at once. perm.size is sent as the size in both analytics events and in
     * uploadByMetaUser.
     */
    fun compressAndUpload(perm: LocalMedia?, key: String) {
        if (perm == null) return
        val id = perm.size
        // isCompressed is checked first, so compressPath wins over every other source used in getMediaPath.
        val path = if (perm.isCompressed) {
            perm.compressPath
        }
        else if (perm.isCut) {
            perm.cutPath
        }
        else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            perm.androidQToPath ?: perm.realPath
        } else {
            perm.path
        } ?: return

        // The orientation feeds rotateBitmap, so the cached copy is rotated before it is hashed.
        // The hash therefore describes the rotated file, not the picked one.
        val orientation = ExifReader(path).readIntAttribute(0, StringTable.ReviewConfig.decodeString("Svmirxexmsr"))
        Logger.info(StringTable.ReviewConfig.decodeString("hu1ytpseh"), StringTable.ReviewConfig.decodeString("svmirxexmsrA") + orientation)
        val bmp = ImageUtil2.rotateBitmap(BitmapFactory.decodeFile(path), orientation)
        // The cache file is named by the current time in milliseconds, with no extension. The !!
        // throws if DatingApplication.instance is not set.
        val path1 = "${DatingApplication.instance!!.cacheDir.path}/${System.currentTimeMillis()}"
        BitmapSaver.save(bmp, File(path1))

        // A null hash stops the flow silently after the cached copy has already been written.
        val md5 = ImageUtil2.hashFile(path1) ?: return

        // The mime type check is case-sensitive. The chosen value is passed as type to
        // uploadAndSave and updateUploadStatus, where it is compared with "a" and "v".
        val scope = if (perm.mimeType.contains(StringTable.ReviewConfig.decodeString("mqeki"), false)) StringTable.ReviewConfig.decodeString("t") else StringTable.ReviewConfig.decodeString("z")
        val event = AnalyticsTracker(StringTable.ReviewConfig.decodeString("mrjscytpsehckeppiv}"))
        event.putParam(StringTable.ReviewConfig.decodeString("x}ti"), scope)
        event.putParam(StringTable.ReviewConfig.decodeString("wm~i"), id.toString())
        EventReporter.send(event, false, 3)

        // Everything below runs on Dispatchers.IO, and updates that reach the LiveData fields
        // switch to Dispatchers.Main.
        viewModelScope.launch(Dispatchers.IO) block@{
            try {
                Logger.d(StringTable.ReviewConfig.decodeString("hu1YtpsehZmi{Qship"),
                        StringTable.ReviewConfig.decodeString("x}ti>") + scope
                                + StringTable.ReviewConfig.decodeString("0jmpiWm~i>") + id
                                + StringTable.ReviewConfig.decodeString("0jmpiQh9>") + md5)
                val uploadApi = GsonFactory.getInstance(UploadApi::class.java, true, true)
                val checkResponse = uploadApi.uploadByMetaUser(scope, md5, id)
                // On a 206, PrivateRoomCallInfo2 runs as the withContext block with the size, this
                // view model, the check response, the item, the cached path, key and scope; no
                // other step here runs in that case.
                if (checkResponse.status == 206) {
                    withContext(Dispatchers.IO, PrivateRoomCallInfo2(id, this@MediaUploadViewModel, checkResponse, perm, path1, key, scope))
                    return@block
                } else {
                    // On success, the cached path1 goes to uploadAndSave as perm and key as its
                    // scope.
                    if (checkResponse.isSuccess) {
                        val tracker = AnalyticsTracker(StringTable.ReviewConfig.decodeString("mrjscytpsehckeppiv}cviw"))
                        tracker.putParam(StringTable.ReviewConfig.decodeString("wxexyw"), StringTable.ReviewConfig.decodeString("5"))
                        tracker.putParam(StringTable.ReviewConfig.decodeString("x}ti"), scope)
                        tracker.putParam(StringTable.ReviewConfig.decodeString("wm~i"), id.toString())
                        EventReporter.send(tracker, false, 3)
                        uploadAndSave(scope, checkResponse, path1, key)
                    } else {
                        // On failure, the status update and the failure event both run on the main
                        // dispatcher.
                        withContext(Dispatchers.Main) {
                            updateUploadStatus(scope, checkResponse.msg)
                            val tracker = AnalyticsTracker(StringTable.ReviewConfig.decodeString("mrjscytpsehckeppiv}cviw"))
                            tracker.putParam(StringTable.ReviewConfig.decodeString("wxexyw"), StringTable.ReviewConfig.decodeString("4"))
                            tracker.putParam(StringTable.ReviewConfig.decodeString("x}ti"), scope)
                            tracker.putParam(StringTable.ReviewConfig.decodeString("wm~i"), id.toString())
                            tracker.putParam(StringTable.ReviewConfig.decodeString("qwk"), checkResponse.msg)
                            EventReporter.send(tracker, false, 3)
                        }
                    }
                }
            }
            catch (e: Exception) {
                // Unlike updateUploadStatus, this sets only the message (falling back to ss2) and
                // leaves statusLiveData unchanged. The failure event carries the exception
                // message.
                withContext(Dispatchers.Main) {
                    liveData.i5(e.message ?: ResourceHolder.ChatTextStyler.getStringById(R.string.ss2))

                    val tracker = AnalyticsTracker(StringTable.ReviewConfig.decodeString("mrjscytpsehckeppiv}cviw"))
                    tracker.putParam(StringTable.ReviewConfig.decodeString("wxexyw"), StringTable.ReviewConfig.decodeString("4"))
                    tracker.putParam(StringTable.ReviewConfig.decodeString("x}ti"), scope)
                    tracker.putParam(StringTable.ReviewConfig.decodeString("wm~i"), id.toString())
                    tracker.putParam(StringTable.ReviewConfig.decodeString("qwk"), e.message)
                    EventReporter.send(tracker, false, 3)
                }
            }
        }

    }
}
