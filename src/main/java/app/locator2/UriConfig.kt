/*
 * Describes where the app's WebSocket and HTTP URIs come from, and its companion keeps a lazy
 * holder for the HTTP URI string.
 */
package app.locator2

import com.syradex.lite.vibe.app.repository.network.HttpUri
import com.syradex.lite.vibe.app.repository.network.WebSocketUri

/**
 * app的URI相关数据
 */
interface UriConfig {

    companion object UriConfigHolder {
        val uriLazy = lazy(HttpUriSupplier)

        /**
         * Referencing the object forces WebSocketUriSupplier to initialize when this companion
         * first loads.
         */
        init {
            // 仅引用WebSocketUriSupplier，结果不使用
            WebSocketUriSupplier
        }
    }
    /**
     * 获取app的websocket链接
     */
    fun getWebSocketUri(): UriHolder<WebSocketUri>

    /**
     * 获取app的http链接
     */
    fun getHttpUri(): UriHolder<HttpUri>
}
