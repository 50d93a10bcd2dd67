/*
 * Forwards a form post requested by web content to the platform host, on the IO dispatcher.
 * postForm parses the JSON into CrashJsData and keeps the url path after a fixed marker. It
 * rebuilds the url on the host from JsHelper.appServiceLazy and posts the params as a form body
 * through the shared JsHelper.client. Any exception along the way is caught by runCatching,
 * logged, and turned into a null result; on success the response body text is returned.
 * JsFormPoster wraps postForm as a suspend lambda.
 */
package com.syradex.lite.vibe.app.lib_commons.web

import logging.Logger
import app.fragment.AppUtils
import app.json3.JsonUtil
import logging.ErrorLogger as FailureLogs
import app.strings.ReviewConfig
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request
import unnamed.ValueLogs

suspend fun postForm(data: String?): String? = withContext(Dispatchers.IO) {
    kotlin.runCatching {
        val jsData = JsonUtil.fromJson(JsHelper.CrashJsData::class.java, data)
        if (jsData == null) {
            // The message is built by shifting each character whose code is in 33..127 down by 37
            // and wrapping it into 33..126; other characters, such as space, pass through
            // unchanged. For example, code 40 becomes 3 and then 36.
            val chars = CharArray(22)
            for (i in 0 until 22) {
                var charCode = "viuyiwx mw rsx e nwsr2"[i].code
                if (charCode <= 127 && charCode >= 33) {
                    charCode -= 37
                    var shifted = charCode % 94
                    if (shifted < 0) {
                        shifted += 94
                    }
                    charCode = shifted + 33
                }
                chars[i] = charCode.toChar()
            }
            throw Exception(String(chars))
        }

        val url = jsData.url
        val regex = ReviewConfig.decode("3keqictvsfefmpmwxmg")
        val reqPath =
            if (url.indexOf(regex) != -1) url.substring(url.indexOf(regex) + regex.length, url.length)
            else ReviewConfig.decode("")

        // An empty path ends the call with an exception, which runCatching turns into null.
        if (reqPath == "")
            throw Exception(ReviewConfig.decode("yvp rsx qexgl 3keqictvsfefmpmwxmg"))

        val platformHost = JsHelper.appServiceLazy.value.hostUrl()
        val realUrl = "$platformHost" + ReviewConfig.decode("keqictvsfefmpmwxmg") + reqPath
        Logger.d(
            ReviewConfig.decode("NwLiptiv"),
            ReviewConfig.decode("gvewl[ifViuyiwx ") + realUrl + ReviewConfig.decode(" wxevx")
        )
        val body = JsHelper.toFormBody(jsData.params)

        // The client is created on first use and kept in JsHelper, so later posts reuse it.
        if (JsHelper.client == null) {
            JsHelper.client = AppUtils.createHttpClient()
        }
        // execute() blocks the thread, which is why the whole function runs on Dispatchers.IO.
        val response = JsHelper.client?.newCall(Request.Builder().url(realUrl).post(body).build())
            ?.execute()
        // A missing response or body is treated as a failure.
        val responseBody = response?.body
            ?: throw Exception(ReviewConfig.decode("viwtsrwi fsh} mw rypp"))

        return@runCatching responseBody.string()
    }.onSuccess {
        ValueLogs.log("gvewl[ifViuyiwx ", StringBuilder(), it, Logger, ReviewConfig.decode("NwLiptiv"))
    }.onFailure {
        FailureLogs.log("gvewl[ifViuyiwx ivvsv ", StringBuilder(), it, ReviewConfig.decode("NwLiptiv"))
    }.getOrNull()
}

/**
 * [postForm] of one page request as a coroutine block, the form PageFetchContinuation hands to
 * withContext; the continuation argument is the compiled form's and is not used.
 */
class JsFormPoster(private val data: String?, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> String? {
    /**
     * Ignores the scope and delegates to postForm with the captured data.
     */
    override suspend fun invoke(scope: CoroutineScope): String? = postForm(data)
}
