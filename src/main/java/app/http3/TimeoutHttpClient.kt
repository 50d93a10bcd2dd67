/*
 * Lazily builds one shared OkHttpClient, synchronized on first access, with response logging and
 * 60-second connect, read and write timeouts.
 */
package app.http3

import okhttp3.OkHttpClient

object TimeoutHttpClient {
    val client = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        OkHttpClient.Builder()
            .addInterceptor(ResponseLogInterceptor())
            .connectTimeout(60, java.util.concurrent.TimeUnit.SECONDS)
            .readTimeout(60, java.util.concurrent.TimeUnit.SECONDS)
            .writeTimeout(60, java.util.concurrent.TimeUnit.SECONDS)
            .build()
    }
}
