/*
 * Forwards avatar picker outcomes to ComInfoJsImp under one request code. Picks go to
 * onGetAvatarResult, a cancel calls imageReturn with an empty string, and onGalleryRequested asks
 * it to open gallery selection.
 */
package com.syradex.lite.vibe.app.internal.activity.login

import com.luck.picture.lib.entity.LocalMedia
import picker.PictureListener

class AvatarCallback2(private val requestCode: Int, private val imp: ComInfoJsImp) : PictureListener {

    override fun onResult(photos: MutableList<LocalMedia>) {
        imp.onGetAvatarResult(photos, requestCode)
    }

    override fun onCancel() {
        imp.imageReturn(requestCode, "")
    }

    fun onGalleryRequested() {
        imp.gallerySelectAvatar(requestCode)
    }

}
