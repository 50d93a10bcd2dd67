package com.syradex.lite.vibe.app.internal.activity.login

import app.analytics2.DetectIssueStatus
import app.web.LoadUrlRunnable

// Hands the result to the WebView's message queue.
internal class PostResultHandler(
    private val urlType: Int,
    private val imp: ComInfoJsImp,
) : (DetectIssueStatus) -> Unit {
    /**
     * View.post defers the load to the WebView's thread, so this may be invoked from any thread.
     */
    override fun invoke(status: DetectIssueStatus) {
        imp.web.post(LoadUrlRunnable(urlType, status, imp))
    }
}
