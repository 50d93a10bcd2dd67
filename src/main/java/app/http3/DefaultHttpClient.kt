/*
 * Lazily builds one shared OkHttpClient under a lock from a ClientConfig with metrics, rate
 * limiting, tracing and response logging enabled.
 */
package app.http3

import api2.ClientConfig
import okhttp3.OkHttpClient

object DefaultHttpClient {

    val client: Lazy<OkHttpClient> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ClientConfig().apply {
            metricsEnabled = true
            rateLimitEnabled = true
            tracingEnabled = true

            addInterceptor(ResponseLogInterceptor())
        }.buildClient()
    }
}
