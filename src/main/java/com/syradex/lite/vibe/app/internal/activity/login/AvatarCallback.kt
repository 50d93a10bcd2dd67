/*
 * Routes picker callbacks to ComInfoJsImp for one index: results go to onGetAvatarResult, and a
 * cancel sends an empty string through imageReturn.
 */
package com.syradex.lite.vibe.app.internal.activity.login

import com.luck.picture.lib.entity.LocalMedia
import picker.PictureListener

/**
 * Despacha o resultado para [ComInfoJsImp.onGetAvatarResult].
 */
internal class AvatarCallback(
    private val index: Int,
    private val imp: ComInfoJsImp,
) : PictureListener {
    override fun onResult(result: List<LocalMedia>) {
        imp.onGetAvatarResult(result, index)
    }

    override fun onCancel() {
        imp.imageReturn(index, "")
    }

    override fun onStart() = Unit
}
