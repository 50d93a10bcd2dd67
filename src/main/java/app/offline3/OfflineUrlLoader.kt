/*
 * Decides from the offline resource state whether a URL loads at once, and starts a background
 * project lookup for known resources. loadUrl returns the URL for direct loading, or null when the
 * resource is not cached. In the null case MessageListener receives the URL later from the lookup
 * callback. Each lookup of a known resource is preceded by OfflineResources.abort and followed by
 * a report through reportCacheHit.
 */
package app.offline3

import app.callback.MessageListener
import app.codec.StringCodec
import app.log2.LogFacade
import app.log2.OrderedStringMap
import app.offline2.OfflineHolder
import app.offline2.ProjectLookup
import app.resource.OfflineResources
import app.service2.ApiLocator
import app.tracking3.RequestParams
import com.syradex.lib.offline_resource.model.CacheStatus
import com.syradex.lib.offline_resource.model.ResourceInfo
import kotlinx.coroutines.launch
import offlinesync.callback.ResultCallback

class OfflineUrlLoader(val listener: MessageListener) : WebViewController {

    override fun loadUrl(url: String?): String? {
        if (url == null) {
            LogFacade.instance.w("cfbb7f85", "2edb3")
            return url
        }

        // With debugEnabled false, no lookup or report happens and the URL passes through
        // unchanged.
        if (!OfflineHolder.debugEnabled) {
            LogFacade.instance.w("cfbb7f85", "fe6a81e3b")
            return url
        }

        val resourceInfo = OfflineResources.getResourceInfo(url)
        if (resourceInfo == null) {
            LogFacade.instance.w("cfbb7f85", url + "c272d34c99")
            return url
        }
        // Cached: the URL is returned at once, and this lookup's callback forwards it to the
        // listener only on cancel.
        if (resourceInfo.cacheStatus == CacheStatus.CACHED) {
            LogFacade.instance.i("cfbb7f85", url + "a793c79")

            val callback = object : ResultCallback {
                override fun onError() {
                }

                override fun onSuccess() {
                }

                override fun onCancel() {
                    listener.accept(url)
                }
            }
            // Each branch aborts current OfflineResources work before launching its own lookup;
            // with a null backgroundScope no lookup runs, but the report is still sent.
            OfflineResources.abort()

            OfflineHolder.backgroundScope?.launch { ProjectLookup(url, callback).lookup() }

            reportCacheHit(resourceInfo, url, decodeShifted("hmwo"))
            return url
        } else {
            LogFacade.instance.w("cfbb7f85", url + "b37ac1f16f")
            // Not cached: null is returned, and the URL reaches the listener when the lookup
            // succeeds or fails, but not on cancel.
            val callback = object : ResultCallback {
                override fun onSuccess() {
                    listener.accept(url)
                }

                override fun onError() {
                    listener.accept(url)
                }

                override fun onCancel() {
                }
            }
            OfflineResources.abort()

            OfflineHolder.backgroundScope?.launch { ProjectLookup(url, callback).lookup() }

            reportCacheHit(resourceInfo, url, decodeShifted("viqsxi"))
            return null
        }
    }

    override fun destroy() {
    }

    companion object {
        /**
         * Builds an ordered map of the resource id, the URL under two keys and the branch label
         * passed as path. It then fills the named service with that map and sends it; params is
         * used only in the debug log.
         */
        fun reportCacheHit(resourceInfo: ResourceInfo, url: String, path: String) {
            val serviceName = decodeShifted("jpc{ifcsjjpmricwwvcpsehcwsyvgi")
            val map = OrderedStringMap()
            map.put(StringCodec.decode("xekcmh"), resourceInfo.id)
            map.put(StringCodec.decode("teki"), url)
            map.put(StringCodec.decode("vijiviv"), url)
            map.put(StringCodec.decode("viwypx"), path)
            val params = map.entries

            if (serviceName.isNotEmpty()) {
                val apiService = ApiLocator.getService(serviceName) as RequestParams
                apiService.putAll(map)
                LogFacade.instance.d("665c0a", "45203d1de68" + serviceName + "784a404a" + params)
                apiService.send()
            }
        }
    }
}

// Reverses the fixed character shift applied to stored literals.
private fun decodeShifted(encoded: String): String {
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var c = encoded[i].code
        // Codes 33..127 are shifted back by 4 modulo 94; other characters pass through unchanged.
        if (c <= 127 && c >= 33) {
            var shifted = (c - 37) % 94
            if (shifted < 0) {
                shifted += 94
            }
            c = shifted + 33
        }
        chars[i] = c.toChar()
    }
    return String(chars)
}
