/*
 * Forwards album picker outcomes to ComInfoJsImp under the stored request code: picked media go to
 * onGetAlbumResult, and a cancel calls imageReturn with an empty string.
 */
package com.syradex.lite.vibe.app.internal.activity.login

import com.luck.picture.lib.entity.LocalMedia
import picker.PictureListener

class AlbumCallback(private val requestCode: Int, private val imp: ComInfoJsImp) : PictureListener {
    override fun onResult(paths: MutableList<LocalMedia>) {
        imp.onGetAlbumResult(paths, requestCode)
    }

    override fun onCancel() {
        imp.imageReturn(requestCode, "")
    }

    fun onGalleryRequested() {
    }

}
