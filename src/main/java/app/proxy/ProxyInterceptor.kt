package app.proxy

import app.strings.StringTable.ReviewConfig
import com.syradex.lib.raynet.okhttp.backupdomain.mapUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends each request to the URL returned by mapUrl() when that differs from the original URL.
 */
object ProxyInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originRequest = chain.request()
        val originalUrl = originRequest.url().toString()
        ReviewConfig.decodeString("")
        ReviewConfig.decodeString("544444")

        val mappedUrl = mapUrl(originalUrl)
        // Unchanged URL: the original request goes on as is, without being rebuilt.
        if (mappedUrl == originalUrl) {
            return chain.proceed(originRequest)
        }

        // newBuilder() copies method, headers and body; only the URL changes.
        val resp = chain.proceed(originRequest.newBuilder().url(mappedUrl).build())
        resp.code().toString()
        return resp
    }
}
