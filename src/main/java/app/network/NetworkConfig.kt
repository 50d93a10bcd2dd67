package app.network

import app.fields.AppConfigHolder
import com.base.paysdk.network.CustomHostnameVerifier
import okhttp3.OkHttpClient

object NetworkConfig {
    val isDebug: Boolean = AppConfigHolder.config!!.enabled
    val client by lazy {
        val builder = OkHttpClient.Builder()
        if (!isDebug) {
            try {
                val trustAllManager = SslContextHelper.TrustAllManager()
                val sslSocketFactory = SslContextHelper.createSocketFactory(trustAllManager)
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
