/*
 * Fetches the remote resource configuration using the locally stored update times, then reports
 * and logs any failure, or saves a non-empty result before signalling success. When forceRefresh
 * is set, each project whose isAuto flag is 0 gets its own ResourceSyncTask, launched 50 ms apart,
 * and every project's normalized web domain and custom id are saved with a shared timestamp.
 * Deletions go to a ProjectDownloader only if no project task was launched. Any thrown error is
 * reported, logged and passed to onError.
 */
package app.garvefen.sync

import offlinesync.callback.SyncCallback
import com.syradex.lib.offline_resource.model.ResourceConfigKt.getResourceUTimes
import app.report.ReportKeys
import kotlinx.coroutines.delay
import app.archive.Log2
import app.network6.ApiProvider
import app.network6.ConfigApi
import app.offline2.OfflineHolder
import app.share.util.ShareUtil
import app.resource2.ResourceStore
import text.StringDecoder
import app.url.UrlNormalizer

/**
 * Holds only the refresh flag and the optional listener. All other state comes from OfflineHolder,
 * so that must be set up before execute runs.
 */
internal class ResourceSync(
    private val forceRefresh: Boolean,
    private val listener: SyncCallback?
) : SyncTask {

    override suspend fun execute() {

        val localConfig =
            OfflineHolder.resourceManager.loadLocalConfig()
        // With no local config, the request sends an empty string, and that same value is what
        // gets reported on failure.
        val localUTimes =
               localConfig?.let { getResourceUTimes(it) } ?: ""

        try {
            val requestUrl = OfflineHolder.appState.host + OfflineHolder.appState.path

            val configApi = ApiProvider.getApi()
            val configResponse = configApi.fetchResourceConfig(requestUrl, localUTimes)

            // Treats a non-2xx status, a missing body, or a body that isSuccess() rejects as one
            // failure case. It reports the HTTP code, the message and the local times before
            // returning.
            if (!configResponse.isSuccessful || configResponse.body() == null || configResponse.body()?.isSuccess() != true) {


                ShareUtil.saveParamsBuilt(StringDecoder.decode("jpcviwsyvgicviuyiwxcviwypx"))
                {

                    val codeKey = ReportKeys.putThenKey("viwsyvgi", it, StringDecoder.decode("x}ti"), "ivvsvcgshi")
                    it.put(codeKey, configResponse.code().toString())
                    it.put(StringDecoder.decode("ivvsvcqiwweki"), configResponse.message())
                    it.put(StringDecoder.decode("tekicjvsq"), localUTimes)

                }


                val errorMsg =
                    StringDecoder.decode("kixViwsyvgiGsrjmk0 srViwtsrwi0 gshi>") + configResponse.code() +
                        StringDecoder.decode("0 ") + StringDecoder.decode("qwk>") + configResponse.message() +
                        StringDecoder.decode("0 wxexyw>") + configResponse.body()?.status +
                        StringDecoder.decode("0 ") + StringDecoder.decode("qwk>") + configResponse.body()?.msg
                Log2.w(
                    "bee5f",
                    errorMsg
                )
                listener?.onError(errorMsg)



                return
            }


            ShareUtil.saveParamsBuilt(StringDecoder.decode("jpcviwsyvgicviuyiwxcviwypx"))
            {

                it.put(
                    ReportKeys.putThenKey(
                        "4", it, ReportKeys.putThenKey("viwsyvgi", it, StringDecoder.decode("x}ti"), "ivvsvcgshi"), "tekicjvsq"
                    ), localUTimes
                )
            }


            // The check above already guarantees a body, but data inside it may still be null.
            val resourceConfig = configResponse.body()?.data

            if (resourceConfig == null) {
                val errorMsg =
                    StringDecoder.decode("kixViwsyvgiGsrjmk0 srViwtsrwi0 gyvGsrjmk mw rypp")
                Log2.w(
                    "bee5f",
                    errorMsg
                )
                listener?.onError(errorMsg)
                return
            }

            // Sorting happens before saving, so the stored config keeps the sorted project order.
            resourceConfig.projects?.sort()
            OfflineHolder.resourceManager.let {
                // An update with neither projects nor deletes is not saved, yet onSuccess still
                // fires.
                if (resourceConfig.projects.isNullOrEmpty() && resourceConfig.deletes.isNullOrEmpty()) {
                    Log2.w("0ce4cd8ca", "54b9e")
                } else {
                    it.saveRemoteConfig(resourceConfig)
                }
                // onSuccess is signalled before any project task or delete job is launched, so it
                // does not mean that downloads have finished.
                listener?.onSuccess()
            }



            var launchCount = 0
            resourceConfig.projects?.let {
                if (forceRefresh) {
                    it.forEach { projectCfg ->
                        if (projectCfg.extend?.isAuto == 0) {
                            launchCount++
                            val projectTask = ResourceSyncTask(projectCfg, false, false)
                            ProjectSyncLauncher.launch(projectTask)

                            // 添加延迟
                            delay(50)
                        }
                      // Read once per project, so a project's domain and customId are stored with
                      // the same timestamp.
                      val cuTime = System.currentTimeMillis()
                        projectCfg.extend?.web?.let {
                            var normalizeDomain  = UrlNormalizer.normalize(it)
                            // Blank normalization results are skipped.
                            if(normalizeDomain.isNotEmpty())
                           ResourceStore.instance.saveValue(cuTime,normalizeDomain)
                        }
                        projectCfg.extend?.customId?.let {
                            if(it.isNotEmpty())
                                ResourceStore.instance.saveValue(cuTime,it)
                        }


                    }
                } else {
                    Log2.w("bee5f","4cd2b")
                }





            }
            // Returning here means deletes are handled only on a run that launched no project
            // task, for example when forceRefresh is false or no project has isAuto 0.
            if (launchCount != 0) {
                Log2.w("bee5f","e6ccea57b15$launchCount")

                return
            }

            resourceConfig.deletes?.let {
                ProjectSyncLauncher.launch(ProjectDownloader(it, null, shiftDecode("6")))
            }
        } catch (e: Throwable) {

            // Catching Throwable also catches the CancellationException thrown by delay, so a
            // cancelled run is reported through onError as well.
            ShareUtil.saveParamsBuilt(StringDecoder.decode("jpcviwsyvgicviuyiwxcviwypx"))
            {



                val messageKey = ReportKeys.putThenKey("viwsyvgi", it, StringDecoder.decode("x}ti"), "ivvsvcqiwweki")
                // A null exception message is replaced by a decoded fallback value.
                it.put(messageKey, e.message ?: StringDecoder.decode(""))
                it.put(StringDecoder.decode("tekicjvsq"), localUTimes)
            }


            val errorMsg = StringDecoder.decode("kixViwsyvgiGsrjmk0 srJempyvi0 qwk>") + e.message
            Log2.e("bee5f", errorMsg, e)
            listener?.onError(errorMsg)
        }
    }
}

// Rotates every character in the 33..127 range back by four places within a 94-character window.
private fun shiftDecode(value: String): String {
    val chars = CharArray(value.length)
    for (i in value.indices) {
        var code = value[i].code
        if (code <= 127 && code >= 33) {
            // Worked example: '!' (33) becomes -4 here, while '%' (37) becomes 0 and maps to 33,
            // '!'.
            code -= 37
            var rem = code % 94
            // Kotlin % keeps the sign of the dividend, so -4 % 94 is -4; adding 94 gives 90, and
            // 90 + 33 yields 123, '{'.
            if (rem < 0) {
                rem += 94
            }
            code = rem + 33
        }
        chars[i] = code.toChar()
    }
    return String(chars)
}
