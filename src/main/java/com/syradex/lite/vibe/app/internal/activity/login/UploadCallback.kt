/*
 * Turns a MediaPicker upload outcome into one commonReturn call for the stored request code. The
 * attachment bean is never read; only the success flag decides which decoded string is returned.
 */
package com.syradex.lite.vibe.app.internal.activity.login

import app.strings.StringTable.ReviewConfig
import app.account.BuilderUtil
import app.bonus2.MediaPicker
import com.syradex.lite.vibe.app.lib_commons.model.ContentAttach

class UploadCallback(private val imp: ComInfoJsImp, private val requestCode: Int) : MediaPicker.ResultListener {
    override fun onResult(isSuccess: Boolean, bean: ContentAttach?) {
        val tag = ReviewConfig.decodeString("GsqMrjsNwMqt")
        // Logs the success flag under a decoded tag before replying, so the log line comes first
        // in both outcomes.
        BuilderUtil.appendAndLog("srJmrmwlYtpsehA", StringBuilder(), isSuccess, tag)
        // Both branches pass true as the last argument, and only the decoded payload differs
        // between failure and success.
        if (isSuccess.not())
            imp.commonReturn(
                requestCode,
                ReviewConfig.decodeString(""),
                true
            )
        else imp.commonReturn(
            requestCode,
            ReviewConfig.decodeString("5"),
            true
        )
    }
}
