/*
 * Replaces or adds the banner_from query parameter on a URL and keeps every other parameter. If
 * parsing or rebuilding throws, the URL comes back unchanged.
 */
package app.bag3

import android.net.Uri
import logging.Logger as DialogFactory
import app.strings.StringTable

object BannerUrls {
    fun appendBannerFrom(url: String, bannerFrom: String): String {
        // A blank URL gives an empty string, and a blank bannerFrom returns the URL untouched, so
        // no banner_from parameter is ever set to an empty value.
        if (url.isBlank()) return ""
        if (bannerFrom.isBlank()) return url
        return try {
            val uri = Uri.parse(url)
            // 1. 开启 Builder 并清空所有现有参数
            val builder = uri.buildUpon().clearQuery()
            // 2. 遍历所有原有参数，对 banner_from 完成“替换”
            uri.queryParameterNames.forEach { key ->
                val value = if (key == "banner_from") bannerFrom else uri.getQueryParameter(key)
                // queryParameterNames lists each key once and getQueryParameter returns only its
                // first value, so a repeated key is rebuilt with a single value.
                builder.appendQueryParameter(key, value)
            }
            // 3. 如果原来没有该参数，则追加一个新的
            if (!uri.queryParameterNames.contains(StringTable.decode("ferrivcjvsq"))) {
                builder.appendQueryParameter(StringTable.decode("ferrivcjvsq"), bannerFrom)
            }
            builder.build().toString()
        } catch (e: Exception) {
            // On any exception the error is logged and the caller gets the original url back.
            DialogFactory.e(
                StringTable.decode("ferrivJvsq"),
                StringTable.decode("Ivvsv tvsgiwwmrk YVP> ") + e.message,
                e
            )
            url
        }
    }
}
