/*
 * Holds the app's single OkHttp client, built on first use. When the configuration flag is false,
 * the builder gets a custom socket factory, trust manager and hostname verifier. Any exception
 * while setting them is printed, and building goes on with whatever was already set.
 */
package app.network

import app.fields.AppConfigHolder
import com.syradex.lib.nettier.utils.CustomHostnameVerifier
import okhttp3.OkHttpClient

object NetworkConfig {
    /**
     * Read once, when the object is initialised; the !! throws if AppConfigHolder.config is still
     * null at that moment.
     */
    val isDebug: Boolean = AppConfigHolder.config!!.enabled
    val client by lazy {
        val builder = OkHttpClient.Builder()
        if (!isDebug) {
            try {
                val trustAllManager = TrustAllSsl.TrustAllManager()
                val sslSocketFactory = TrustAllSsl.createSocketFactory(trustAllManager)
                if (sslSocketFactory != null) {
                    builder.sslSocketFactory(sslSocketFactory, trustAllManager)
                }
                builder.hostnameVerifier(CustomHostnameVerifier())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        builder.build()
    }
}
