package com.syradex.lite.vibe.app.internal.activity.login

import picker.PictureListener

/**
 * Forwards album picker outcomes to imp, tagged with the requestCode this callback was built with.
 */
class AlbumCallback(private val imp: ComInfoJsImp, private val requestCode: Int) : PictureListener {
    override fun onResult(paths: MutableList<MediaPickDestination>?) {
        imp.onGetAlbumResult(paths, requestCode)
    }

    override fun onCancel() {
        // A cancelled pick still answers the request, with an empty path.
        imp.imageReturn(requestCode, "")
    }

    override fun onGalleryRequested() {
    }

}
