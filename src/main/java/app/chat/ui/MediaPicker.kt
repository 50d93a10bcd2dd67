/*
 * Turns gallery or camera picks into outgoing image messages for the chat session held by the
 * container. openPicker sets up a gallery selector and routes its result to onMediaSelected.
 * onMediaSelected rejects an empty list or any GIF, then runs compressMedia on the IO dispatcher.
 * compressMedia prepares one file per item and switches to the main dispatcher for each send, so
 * messages go out one at a time in list order. sendImageMessage lets the onResult callback fill
 * each message's remote extension map before the container's proxy sends it.
 */
package app.chat.ui

import com.syradex.lite.vibe.app.R
import com.luck.picture.lib.entity.LocalMedia
import com.netease.nim.base.common.storage.StorageType
import com.netease.nim.base.common.storage.StorageUtil
import com.netease.nim.uikit.business.session.module.Container
import com.netease.nim.uikit.common.util.file.AttachmentStore
import com.netease.nim.uikit.common.util.file.FileUtil
import com.netease.nim.uikit.common.util.media.ImageUtil
import com.netease.nim.uikit.common.util.string.MD5
import com.netease.nimlib.sdk.msg.MessageBuilder
import app.activity.ToastUtils
import app.dialog7.PictureSelectorFactory
import app.format.MapFieldFormatter
import picker.PictureListener
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * onResult receives the mutable extension map of every message just before it is sent, so whatever
 * it puts there travels with that message.
 */
class MediaPicker(val container: Container, private val onResult: Function1<MutableMap<String, Any>, Unit>) {

    private suspend fun compressMedia(list: List<LocalMedia?>) {
        for (localMedia in list) {
            if (localMedia == null) continue
            // Path fallback order: the compressed path, then the real path, then the path. An item with none of these yields a null
            // file.
            val path = localMedia.compressPath ?: localMedia.realPath ?: localMedia.path
            val imageFile: File? = if (!path.isNullOrEmpty()) {
                val extensionName = FileUtil.getExtensionName(path)
                val isGif = ImageUtil.isGif(extensionName)
                // GIF files are copied unchanged under a name built from the stream MD5 and the
                // extension, so identical files share one write path; every other image goes
                // through the scaler instead.
                if (isGif) {
                    val mD5 = MD5.getStreamMD5(path)
                    val writePath = StorageUtil.getWritePath(
                        MapFieldFormatter.MapFieldAppender.join(mD5, '.', extensionName),
                        StorageType.TYPE_IMAGE
                    )
                    AttachmentStore.copy(path, writePath)
                    if (!isGif) {
                        ImageUtil.makeThumbnail(File(writePath))
                    }
                    File(writePath)
                } else {
                    // The scaler names its output by MD5; a null result is passed on and ends in
                    // the failure toast instead of a send.
                    val scaledFile = ImageUtil.getScaledImageFileWithMD5(
                        File(path),
                        localMedia.mimeType
                    )
                    scaledFile?.let { ImageUtil.makeThumbnail(it) }
                    scaledFile
                }
            } else {
                null
            }
            // Only the send runs on the main dispatcher; hashing, copying and scaling for the next
            // item stay on the IO thread.
            withContext(Dispatchers.Main) {
                sendImageMessage(imageFile, container)
            }
        }
    }

    fun onMediaSelected(list: List<LocalMedia?>?) {
        if (!list.isNullOrEmpty()) {
            // A single item with the GIF MIME type rejects the whole selection before any work
            // starts, so none of the items are sent.
            if (list.any { it?.mimeType == "image/gif" }) {
                ToastUtils.showShortRes(R.string.szz)
                return
            }
            // Moves the file work off the main thread; compressMedia switches back to main for
            // each send.
            GlobalScope.launch(Dispatchers.IO) {
                compressMedia(list)
            }
        } else {
            // A null or empty selection shows the same long toast as an item whose file could not
            // be produced.
            ToastUtils.showLongRes(R.string.s04)
        }
    }

    /** Sends file as an image message with the extension onResult fills; a null file only shows a toast. */
    private fun sendImageMessage(file: File?, container: Container) {
        if (file == null) {
            ToastUtils.showLongRes(R.string.s04)
            return
        }
        val message = MessageBuilder.createImageMessage(container.account, container.sessionType, file, file.name)
        // A message with no extension gets a fresh map, so onResult always receives a non-null
        // map; assigning it back afterwards is what attaches that new map to the message.
        val extension = message.remoteExtension ?: HashMap()
        onResult(extension)
        message.remoteExtension = extension
        container.proxy.sendMessage(message, false)
    }

    fun openPicker(isCamera: Boolean) {
        val pictureSelector = PictureSelectorFactory.create(container.activity).openGallery(1)
        val config = pictureSelector.config
        config.isCamera = isCamera
        pictureSelector.applyDefaults()
        // The limit of nine items, compression on and WebP off are written after applyDefaults,
        // while isCamera is written before it.
        config.maxSelectNum = 9
        config.isCompress = true
        config.isWebp = false
        // Start and cancel are ignored, so a cancelled pick sends nothing and shows no toast; only
        // a result reaches onMediaSelected.
        val callback = object : PictureListener {
            override fun onStart() {
            }

            override fun onCancel() {
            }

            override fun onResult(list: List<LocalMedia>) {
                onMediaSelected(list)
            }
        }
        pictureSelector.forResult(callback)
    }
}
