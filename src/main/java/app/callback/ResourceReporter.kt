/*
 * Reports a resource whose response passes a status and URL check. report builds the fields
 * through ResourceInfoFiller into an OrderedStringMap, copies them into the RequestParams service
 * looked up by name, and sends it. Each call that returns normally counts one more uncached
 * resource on OfflineWebViewClient, whether or not anything is sent.
 */
package app.callback

import androidx.appcompat.widget.DB
import app.log2.LogFacade
import app.log2.OrderedStringMap
import app.service2.ApiLocator
import app.strings.ReviewConfig.Companion.decodeString
import app.tracking3.RequestParams
import com.syradex.lib.offline_resource.model.ResourceInfo

class ResourceReporter {
    var tag: String = run {
        val encoded = ""
        val chars = CharArray(encoded.length)
        for (i in encoded.indices) {
            var code = encoded[i].code
            if (code <= 127 && code >= 33) {
                var shifted = DB.hW(code, 33, 4, 94)
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            chars[i] = code.toChar()
        }
        String(chars)
    }

    companion object {
        @JvmStatic
        fun report(
            url: String,
            headers: HashMap<String, String?>,
            resourceInfo: ResourceInfo,
            mimeType: String,
        ) {
            LogFacade.d("bb69464eb2d", url + "3cbe5652")
            // The header value must be numeric if present; otherwise toInt() throws
            // NumberFormatException before the counter is incremented.
            val status = headers[decodeString("fygoix")]?.toInt()
            if (status != null && status in 0..4) {
                val dotIndex = url.lastIndexOf(decodeString("2"))
                // The last match must fall within the URL's final six characters; e.g. a
                // 40-character URL passes for indices 34 to 39.
                if (dotIndex in url.length - 6 until url.length ||
                    url.endsWith(decodeString("2{ifqermjiwx"), true)
                ) {
                    val api = decodeString("jpc{ifcsjjpmricviwsyvgicsqmx")
                    // Argument order matters: the URL fills the filler's source, and mimeType
                    // fills its url.
                    val data = ResourceInfoFiller(resourceInfo, url, mimeType)
                    val map2 = OrderedStringMap()
                    data(map2)
                    val entries = map2.entries
                    if (api.isNotEmpty()) {
                        (ApiLocator.getService(api) as RequestParams).apply {
                            putAll(map2)
                        }.also {
                            LogFacade.d("665c0a", "45203d1de68" + api + "784a404a" + entries)
                        }.send()
                    }
                }
            }
            OfflineWebViewClient.Companion.notCachedCount++
        }
    }
}
