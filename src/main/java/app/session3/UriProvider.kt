package app.session3

import android.content.res.Resources
import app.locator2.UriConfig
import app.locator2.UriHolder
import com.syradex.lite.vibe.app.DatingApplication
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.repository.network.HttpUri
import com.syradex.lite.vibe.app.repository.network.WebSocketUri

/**
 * The UriConfig route (RalraTia): the app's http and websocket addresses. Host, port and whether
 * TLS is used are settings (res/values/start.xml) that point at the server on this machine.
 */
class UriProvider : UriConfig {

    private val resources: Resources
        get() = DatingApplication.instance.resources

    /** host:port, as the URIs join it between the scheme and the path. */
    private fun address(): String =
        resources.getString(R.string.backend_host) + ":" + resources.getInteger(R.integer.backend_port)

    override fun getHttpUri(): UriHolder<HttpUri> {
        val uri = HttpUri(address(), resources.getString(R.string.backend_http_path), resources.getBoolean(R.bool.backend_ssl))
        return UriHolder(uri, uri)
    }

    override fun getWebSocketUri(): UriHolder<WebSocketUri> {
        val uri = WebSocketUri(address(), resources.getString(R.string.backend_ws_path), resources.getBoolean(R.bool.backend_ssl))
        return UriHolder(uri, uri)
    }
}
