package com.syradex.lite.vibe.app.internal.activity.login

import picker.PictureListener

/**
 * Works like AlbumCallback, but results go to the avatar handler.
 */
class AvatarCallback2(private val imp: ComInfoJsImp, private val requestCode: Int) : PictureListener {

    override fun onResult(photos: MutableList<MediaPickDestination>?) {
        imp.onGetAvatarResult(photos, requestCode)
    }

    override fun onCancel() {
        imp.imageReturn(requestCode, "")
    }

    override fun onGalleryRequested() {
        // Passes the same requestCode on, so a later gallery result answers the original request.
        imp.gallerySelectAvatar(requestCode)
    }

}
