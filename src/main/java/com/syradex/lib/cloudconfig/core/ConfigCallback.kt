/*
 * Handles the result of the asynchronous config request that ConfigManager.fetchConfigs enqueues.
 * fetchConfigs supplies the request identity and start time. On a response, the work moves to a
 * background thread: the body's data is serialized back to JSON and passed to
 * ConfigManager.updateConfigs. The identity is then recorded and the fetch flag cleared, and
 * elapsed time and data size go to a metrics MapStore. On failure, the error reaches the
 * ErrorNotifier on the main thread and the fetch flag is cleared. Elapsed time and the failure
 * message are recorded in a separate MapStore.
 */
package com.syradex.lib.cloudconfig.core

import app.concurrent.AppExecutors
import configapi.ConfigError
import app.config.impl.ErrorNotifier
import app.config.impl.CardLoader
import app.net.SignatureKeyProvider
import hex.ApiResponse
import retrofit2.Call as ApiCall
import retrofit2.Callback as ApiCallback
import retrofit2.Response as HttpResponse
import app.config3.Logger
import app.service2.ApiLocator
import strings.StringDecoder
import app.config3.MapStore

/**
 * version is the identity sent with the request and becomes ConfigManager.currentVersion after a
 * response. startTime is the millisecond clock value taken just before the request was enqueued.
 */
class ConfigCallback(
    val version: String,
    val startTime: Long
) : ApiCallback<ApiResponse<Any>> {

    class ResponseHandler(
        val callback: ConfigCallback,
        val response: HttpResponse<ApiResponse<Any>>
    ) : Runnable {
        override fun run() {
            val gson = ConfigManager.gson
            val body: ApiResponse<Any>? = response.body()
            // If the body is null, Gson serializes it as the text "null". updateConfigs then
            // parses no map and reports no changes, but the version and metrics are still
            // recorded.
            val dataString = gson.toJson(body?.getData())

            val log: Logger? = CardLoader.logger()
            log?.d(StringDecoder.decode("GsrjmkQerekiv"), StringDecoder.decode("ythexi gsrjmk wygg% hexe A ") + dataString)

            // The new configs are applied before the version is stored. The next fetchConfigs
            // compares its identity against this version to decide whether to send per-namespace
            // stamps.
            ConfigManager.updateConfigs(dataString)

            ConfigManager.currentVersion = callback.version
            SignatureKeyProvider.put(callback.version, StringDecoder.decode("wmkrexyvi"))
            // Clearing the flag lets the next fetchConfigs call go ahead; while the flag is true,
            // fetchConfigs returns early.
            ConfigManager.isFetching = false

            val timeTaken = System.currentTimeMillis() - callback.startTime
            // The reported size is the length in characters of the JSON text, not a byte count.
            val dataSize = dataString.length

            (ApiLocator.getService(StringDecoder.decode("gsrjmkcviuyiwxcwygg")) as MapStore).apply {
                put(StringDecoder.decode("{emxcxmqi"), timeTaken.toString())
                put(StringDecoder.decode("zmhcwm~i"), dataSize.toString())
                // Commits are tagged with the schema version from clientInfo. That field is
                // non-null here because fetchConfigs only sends a request when clientInfo is set.
                commitWith(ConfigManager.clientInfo!!.schemaVersion)
            }
        }
    }

    public override fun onResponse(call: ApiCall<ApiResponse<Any>>, response: HttpResponse<ApiResponse<Any>>) {
        // Any response, including a non-success HTTP status, follows this path. Parsing and
        // storage therefore run off the calling thread.
        AppExecutors.runInBackground(ResponseHandler(this, response))
    }

    public override fun onFailure(call: ApiCall<ApiResponse<Any>>, t: Throwable) {
        val log: Logger? = CardLoader.logger()
        log?.e(StringDecoder.decode("GsrjmkQerekiv"), StringDecoder.decode("ythexi gsrjmk jemp"), t)

        // A null throwable message becomes an empty string, both here and in the metric below.
        AppExecutors.runOnMainThread(ErrorNotifier(ConfigError.UNKNOWN.code, t.message ?: ""))

        ConfigManager.isFetching = false
        val timeTaken = System.currentTimeMillis() - startTime

        (ApiLocator.getService(StringDecoder.decode("gsrjmkcviuyiwxcjemp")) as MapStore).apply {
            put(StringDecoder.decode("{emxcxmqi"), timeTaken.toString())
            put(StringDecoder.decode("viewsr"), t.message ?: "")
            commitWith(ConfigManager.clientInfo!!.schemaVersion)
        }
    }
}
