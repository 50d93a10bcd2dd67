/*
 * Fetches the SSR config from the API, passing the update times taken from the stored config, and
 * acts on the reply. A successful reply is reported and saved when it lists projects or deletes.
 * Its projects can be synced one by one, and its deletes go to a separate sync task. HTTP or body
 * failures and thrown exceptions are reported and logged instead of being rethrown.
 */
package app.garvefen.sync

import app.archive.Log2
import app.report.ReportKeys
import app.network6.ApiProvider
import app.offline2.OfflineHolder
import app.offline2.ProjectSync
import app.strings.StringDecoder
import com.syradex.lib.offline_resource.model.SSRConfig
import com.syradex.lib.offline_resource.model.SSRConfigKt.getUTimes
import app.share.util.ShareUtil
import offlinesync.callback.FinishCallback

class SsrConfigSync(private val forceRefresh: Boolean, callback: FinishCallback?) : SyncTask {
    override suspend fun execute() {
        val oldSsrConfig = OfflineHolder.resourceManager.loadSsrConfig()
        // When no SSR config is stored yet, an empty string is sent in place of the update times.
        val u_times =
            oldSsrConfig?.let { getUTimes(it) } ?: ""
        runCatching {
            val response =
                ApiProvider.getApi().fetchSsrConfig(
                    OfflineHolder.appState.baseUrl + OfflineHolder.appState.configPath,
                    u_times
                )
            val raw = response.raw()
            // Both the raw response and the body's own success flag must hold. A null body makes
            // the comparison false and takes the failure branch.
            if (raw.isSuccessful && response.body()?.isSuccess() == true) {
                ShareUtil.saveParamsBuilt(StringDecoder.getString("jpcviwsyvgicviuyiwxcviwypx")) {
                    it.put(
                        ReportKeys.putThenKey(
                            "4",
                            it,
                            ReportKeys.putThenKey("wwv", it, StringDecoder.getString("x}ti"), "ivvsvcgshi"),
                            "tekicjvsq"
                        ),
                        u_times
                    )
                }
                // The cast throws if the data is some other type, and the surrounding runCatching
                // sends that to onFailure.
                val data = response.body()?.getData() as SSRConfig?
                if (data != null) {
                    // The remote config is saved only when at least one of the two lists has
                    // entries. A reply with both lists empty or null is only logged.
                    if (!data.projects.isNullOrEmpty() || !data.deletes.isNullOrEmpty()) {
                        OfflineHolder.resourceManager.saveRemoteSsrConfig(data)
                    } else {
                        Log2.w("0ce4cd8ca", "bfa21a0e70")
                    }
                    // This runs whether or not the config was saved above, and it syncs each
                    // listed project in list order.
                    if (forceRefresh) {
                        data.projects?.forEach {
                            ProjectSync.syncProject(it, null, null)
                        }
                    }
                    // The task is launched whenever the deletes list is non-null, even when it is
                    // empty.
                    data.deletes?.let { deletes ->
                        ProjectSyncLauncher.
                        launch(ProjectSyncTask(deletes,))
                    }
                } else {
                    Log2.w("9026c7c327", StringDecoder.getString("kixWWVGsrjmk0 srViwtsrwi0 gyvGsrjmk mw rypp"))
                }
            } else {
                ShareUtil.saveParamsBuilt(StringDecoder.getString("jpcviwsyvgicviuyiwxcviwypx")) {
                    it.put(
                        ReportKeys.putThenKey("wwv", it, StringDecoder.getString("x}ti"), "ivvsvcgshi"),
                        raw.code.toString()
                    )
                    it.put(StringDecoder.getString("ivvsvcqiwweki"), raw.message)
                    it.put(StringDecoder.getString("tekicjvsq"), u_times)
                }
                // The message joins the HTTP code and message with the body's status and message.
                // A null body appends the text null for both.
                val err = buildString {
                    append(StringDecoder.getString("kixWWVGsrjmk0 srViwtsrwi0 gshi>"))
                    append(raw.code)
                    append(StringDecoder.getString("0 "))
                    append(StringDecoder.getString("qwk>"))
                    append(raw.message)
                    append(StringDecoder.getString("0 wxexyw>"))
                    append(response.body()?.getStatus())
                    append(StringDecoder.getString("0 "))
                    append(StringDecoder.getString("qwk>"))
                    append(response.body()?.getMsg())
                }
                Log2.w("9026c7c327", err)
            }
        }.onFailure { e ->
            ShareUtil.saveParamsBuilt(StringDecoder.getString("jpcviwsyvgicviuyiwxcviwypx")) {
                it.put(
                    ReportKeys.putThenKey("wwv", it, StringDecoder.getString("x}ti"), "ivvsvcqiwweki"),
                    e.message ?: StringDecoder.getString("")
                )
                it.put(StringDecoder.getString("tekicjvsq"), u_times)
            }
            Log2.e("9026c7c327", StringDecoder.getString("srJempyvi0 qwk>") + e.message, e)
        }
    }
}
