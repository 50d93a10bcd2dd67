package app.latency

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/** The HTTP probe of ProbeJob's deep probes: one GET to a group's built url. */
internal object HttpReporter {
    private val client: OkHttpClient by lazy { OkHttpClient() }

    /** The response to a GET of [url], its body already closed (callers read only its status). */
    fun sendRequest(url: String): Response =
        client.newCall(Request.Builder().url(url).build()).execute().also { it.close() }
}
