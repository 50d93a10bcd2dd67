package app.net.config

import app.util.holder.ConfigHolder
import com.syradex.lib.ralratia.RalraTia
import okhttp3.Dns
import okhttp3.EventListener
import okhttp3.OkHttpClient

/**
 * Where a network monitor (a NetworkClientConfig routed by RalraTia) joins the HTTP clients that
 * ClientConfig builds: its event listener, DNS and interceptor are used when there is one, and the
 * client's own otherwise. Without a routed monitor every hook hands the client's own part back.
 */
object NetworkHooks {
    /** The routed monitor, looked up once; ConfigHolder.config is null when none is routed. */
    @JvmField
    val configHolder: Lazy<ConfigHolder<NetworkClientConfig>> = lazy {
        ConfigHolder<NetworkClientConfig>(
            RalraTia.RalraTiaCompanion.resolveInstance(NetworkClientConfig::class.java) as? NetworkClientConfig
        )
    }

    private fun monitor(): NetworkClientConfig? = configHolder.value.config as NetworkClientConfig?

    /** The monitor's listener for one call, or null to keep [internal]. */
    @JvmStatic
    fun wrap(internal: EventListener): EventListener? = monitor()?.eventListener

    /** The monitor's listener for the whole client, or [listener] when there is none. */
    @JvmStatic
    fun wrapEventListener(listener: EventListener?): EventListener? = monitor()?.eventListener ?: listener

    @JvmStatic
    fun wrapDns(dns: Dns): Dns = monitor()?.dns ?: dns

    @JvmStatic
    fun applyInterceptor(builder: OkHttpClient.Builder) {
        monitor()?.interceptor?.let { builder.addInterceptor(it) }
    }
}
