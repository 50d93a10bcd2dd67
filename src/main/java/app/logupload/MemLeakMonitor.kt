/*
 * Connects OOMMonitor's heap-dump and report callbacks to a coroutine upload pipeline. Each
 * callback wraps its file path in an IssueReport with level 514 (hprof) or 513 (report).
 * onDetectIssue routes that report to the companion's uploadFile. uploadFile records the path in a
 * pending list in ConstantSettings, zips the file, uploads the zip, and posts a JSON notice
 * through UploadApi. It then deletes the source file, clears the pending entry and sends analytics
 * events. init registers the common config and the OOM config with MonitorManager, and start
 * launches OOMMonitor's loop.
 */
package app.logupload

import android.app.Application
import app.analytics2.DetectIssueStatus
import app.analytics2.EventSender
import app.analytics2.IssueReport
import app.coroutine.GazeInitializer
import app.device.JsonUtil
import app.feedback.ConstantSettings
import app.feedback.FeedbackUploader
import app.feedback.LoggerFacade
import app.feedback.ZipUtils
import app.flags.FeatureFlag
import app.http3.ApiServiceCache
import app.http3.UploadApi
import app.result.ApiResult
import app.strings.ReviewConfig
import com.syradex.lib.gartatia.memoryleak.model.MemLeakHprofModel
import com.syradex.lib.gartatia.memoryleak.model.MemLeakReportModel
import com.kwai.koom.base.CommonConfig
import com.kwai.koom.base.MonitorManager
import com.kwai.koom.javaoom.monitor.OOMHprofUploader
import com.kwai.koom.javaoom.monitor.OOMMonitor
import com.kwai.koom.javaoom.monitor.OOMMonitorConfig
import com.kwai.koom.javaoom.monitor.OOMReportUploader
import gaze.GazeDetector
import gaze.GazeListener
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit
import java.util.zip.ZipOutputStream
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

// Reverses a fixed shift over printable ASCII characters (33..127).
internal inline fun shiftDecode(encoded: String): String {
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var code = encoded[i].code
        // Only codes 33..127 are rotated; any other character is copied through unchanged.
        if (code <= 127 && code >= 33) {
            // Kotlin's % keeps the dividend's sign, so the next step lifts negatives by 94; e.g.
            // code 100 gives 63 then 96, while code 35 gives -2, then 92, then 125.
            var shifted = (code - 37) % 94
            if (shifted < 0) {
                shifted += 94
            }
            code = shifted + 33
        }
        chars[i] = code.toChar()
    }
    return String(chars)
}

/**
 * config.enabled decides whether hprof dump analysis is enabled in init; enabled is only handed to
 * GazeDetector.
 */
class MemLeakMonitor(private val config: FeatureFlag = FeatureFlag(), enabled: Boolean = true) :
    GazeDetector(enabled) {

    /**
     * Every log line from the companion uses this tag through feedback.tag4, and getTag2 returns
     * it.
     */
    private val tag4 = "GE#" + ReviewConfig.decodeString("QiqPieoKe~i")

    /**
     * These two keys name JSON lists of paths in ConstantSettings that are still pending upload;
     * the chosen key is also sent as the third argument of submitTaskStatus.
     */
    private val hprofListKey           = ReviewConfig.decodeString("qiqsv}cpieocjmpi")
    private val reportListKey          = ReviewConfig.decodeString("qiqsv}cpieocvitsvx")

    init {
        ReviewConfig.decodeString("ossq")
    }




    /**
     * Visibility changes have no effect on this monitor.
     */
    override fun onVisibilityChanged(visible: Boolean) {
    }

    override suspend fun onDetectIssue(detectIssue: IssueReport): DetectIssueStatus {
        // A non-null status from the base class short-circuits the upload entirely.
        super.onDetectIssue(detectIssue)?.let { return it }
        return suspendCancellableCoroutine { continuation ->
            GlobalScope.launch(Dispatchers.IO) {
                when(detectIssue.level){
                    FromKOOMTypeMemLeakReportExtra -> {
                        // The extra must be present and a String, otherwise the cast throws inside
                        // the launched coroutine.
                        val path = detectIssue.getExtra(shiftDecode("vitsvxcjmpictexl")) as String
                        uploadFile(this@MemLeakMonitor, detectIssue.level, path)
                    }
                    FromKOOMTypeMemLeakHprofExtra -> {
                        val path = detectIssue.getExtra(shiftDecode("ltvsjctexl")) as String
                        uploadFile(this@MemLeakMonitor, detectIssue.level, path)
                    }
                    else -> {
                        // do nothing
                        return@launch
                    }
                }
                // Resuming only after uploadFile returns means the caller stays suspended through
                // zipping, uploading and notifying.
                continuation.resume(DetectIssueStatus(detectIssue))
            }
        }
    }

    override fun getTag2(): String {
        return tag4
    }

    override fun start() {
        super.start()
        // The loop starts here rather than in init, after the configs registered in init are in
        // place.
        OOMMonitor.startLoop(true, false, TimeUnit.SECONDS.toMillis(5))
    }

    override fun init(application: Application, eventListener: GazeListener) {
        super.init(application, eventListener)
        MonitorManager.initCommonConfig(
                CommonConfig.Builder()
                    .setApplication(application)
                    .setDebugMode(false)
                    .setVersionNameInvoker(VersionNameProvider) // 版本设置
                    .setSdkVersionMatch(true)
                    .build()
        )
        // The common config is set before onApplicationCreate, and both come before the OOM config
        // is added below.
        MonitorManager.onApplicationCreate()

        // setEnableHprofDumpAnalysis follows config.enabled, so the FeatureFlag controls whether
        // dumps are analyzed; the other thresholds are fixed values.
        val builder = OOMMonitorConfig.Builder()
            .setFdThreshold(1_000)
            .setVssSizeThreshold(3_650_000)
            .setMaxOverThresholdCount(3)          // 超阈值次数
            .setAnalysisMaxTimesPerVersion(5)     // 分析次数
            .setAnalysisPeriodPerVersion(1296000000)    //分析间隔
            .setDeviceMemoryThreshold(0.05F)
            .setForceDumpJavaHeapDeltaThreshold(350_000)
            .setForceDumpJavaHeapMaxThreshold(0.90F)
            .setLoopInterval(15000)
            .setEnableHprofDumpAnalysis(config.enabled)
            .setHprofUploader(object : OOMHprofUploader {
                // The detector comes from GazeInitializer when one is registered, otherwise a
                // fresh MemLeakMonitor. A new Default-dispatcher scope runs onDetectIssue, so this
                // callback returns without waiting for the upload.
                override fun upload(file: File, type: OOMHprofUploader.HprofType) {
                    val detectIssue = IssueReport(FromKOOMTypeMemLeakHprofExtra,
                        ReviewConfig.decodeString("qiqsv}cpieo"), linkedMapOf(
                            ReviewConfig.decodeString("hyqtcqshi") to type.name,
                            ReviewConfig.decodeString("ltvsjctexl") to file.absolutePath
                        ),
                        GazeInitializer.instance?.getDetector(ReviewConfig.decodeString("qiqsv}cpieo"))
                            ?: MemLeakMonitor())
                    CoroutineScope(Dispatchers.Default).launch{
                        this@MemLeakMonitor.onDetectIssue(detectIssue)
                    }
                }
            })
            .setReportUploader(object : OOMReportUploader {
                // Mirrors the hprof uploader, but uses level 513 and also carries the logcat text
                // in the extras.
                override fun upload(file: File, logcatContent: String) {
                    val detectIssue = IssueReport(FromKOOMTypeMemLeakReportExtra,
                        ReviewConfig.decodeString("qiqsv}cpieo"), linkedMapOf(
                            ReviewConfig.decodeString("vitsvxcjmpictexl") to file.absolutePath,
                            ReviewConfig.decodeString("vitsvxcgsrxirx") to logcatContent
                        ),
                        GazeInitializer.instance?.getDetector(ReviewConfig.decodeString("qiqsv}cpieo"))
                            ?: MemLeakMonitor())
                    CoroutineScope(Dispatchers.Default).launch {
                        this@MemLeakMonitor.onDetectIssue(detectIssue)
                    }
                }
            })
        // Built only after both uploaders are attached, so the registered config includes them.
        MonitorManager.addMonitorConfig(builder.build())

        // Reflection sets a static field on a class looked up by name. For a static field the
        // first argument to set is ignored. Any lookup or access failure is logged at debug level,
        // and init still completes.
        try {
            val cls = Class.forName(shiftDecode("gsq2o{em2ossq2fewi2QsrmxsvcEttpmgexmsrOx"))
            val foregroundField = cls.getDeclaredField("_isForeground")
            foregroundField.isAccessible = true
            foregroundField.set(cls, true)
        } catch (e: Exception) {
            LoggerFacade.instance.debug(tag4, "onForeground:OOM.set isForeground error: " + e)
        }
    }

    override fun getTag(): String {
        return shiftDecode("qiqsv}cpieo")
    }

    companion object {

        /**
         * These levels are matched in onDetectIssue and uploadFile to choose the extras key,
         * subType, pending list and notify model.
         */
        private const val FromKOOMTypeMemLeakReportExtra = 513
        private const val FromKOOMTypeMemLeakHprofExtra = 514

        private suspend fun uploadFile(feedback: MemLeakMonitor, type: Int, path: String) {

            val subType = if (type == FromKOOMTypeMemLeakReportExtra) {
                shiftDecode("7")
            } else {
                shiftDecode("8")
            }

            EventSender.sendEvent(ReviewConfig.decodeString("jpcetqcwxevx"), linkedMapOf(
                ReviewConfig.decodeString("tekicjvsq") to subType,
                ReviewConfig.decodeString("gqziv")     to ReviewConfig.decodeString("52624")
            ))

            val typeLabel        = if (type == FromKOOMTypeMemLeakReportExtra) ReviewConfig.decodeString("NEZEcSSQcVITSVX") else ReviewConfig.decodeString("NEZEcSSQcLTVSJ")
            // The literal 513 equals FromKOOMTypeMemLeakReportExtra, so reports use reportListKey
            // and all other levels use hprofListKey.
            val existingListKey  = if (type == 513) feedback.reportListKey else feedback.hprofListKey

            val zipFilePath = path + ".zip"
            val file = File(path)

            // A missing or null stored list starts a new empty one. The path is added only once,
            // and it is added before the existence check below.
            val listStr = ConstantSettings.getString(existingListKey, null)
            var list: MutableList<String>? = listStr?.let { JsonUtil.gson.fromJson(it, MutableList::class.java) as MutableList<String>? }
            if (list == null) list = ArrayList()
            if (!list.contains(path)) {
                list.add(path)
                ConstantSettings.put(list, existingListKey)
            }
            // A vanished file clears its pending entry and nothing is uploaded.
            if (!file.exists()) {
                removePending(existingListKey, path)
                return
            }

            // zipSource runs synchronously on the current thread, and the continuation is resumed
            // with its result straight away.
            val zipSuccess = suspendCancellableCoroutine<Boolean> { continuation ->
                continuation.resume(zipSource(path, zipFilePath, ZipUtils.TAG))
            }
            // On zip failure the source file and its pending entry are both kept.
            if (!zipSuccess) {
                LoggerFacade.instance.warn(feedback.tag4, "$typeLabel:zip file failed")
                return
            }

            val zipFile = File(zipFilePath)
            LoggerFacade.instance.debug(feedback.tag4, "$typeLabel:zip file len: ${zipFile.length()} source file len: ${file.length()}")

            // Example: "/data/app.x/f.hprof" gives slash 1 and dot 9 (the first '.' anywhere), so
            // subPath is "data/app". A path without a dot has dot -1 and falls back to the whole
            // path.
            val slash = path.indexOf('/') + 1
            val dot = path.indexOf('.')

            val subPath = if (slash >= 0 && slash < dot) path.substring(slash, dot) else path
            val uploadKey = FeedbackUploader.getUploadKey()

            val url = FeedbackUploader.getUploadLogUrl(uploadKey, zipFile.name, subType, shiftDecode("52624"), "")

            val ossUploaded = FeedbackUploader.startUpload(zipFile, url, subType, shiftDecode("52624"), null, subPath)

            // A failed upload deletes only the zip; the source file and its pending entry remain.
            if (!ossUploaded) {
                LoggerFacade.instance.warn(feedback.tag4, "$typeLabel:upload file failed")
                zipFile.delete()
                return
            }

            LoggerFacade.instance.debug(feedback.tag4, "$typeLabel:upload file success")

            // The zip's name is appended to a fixed remote prefix, and the result is sent in the
            // notify model alongside subPath.
            val gpPath = "tmp/recycle/1m/client/upload/apm/feedback/${zipFile.name}"
            val notifyJson = if (type == FromKOOMTypeMemLeakReportExtra) {
                JsonUtil.toJson(MemLeakReportModel(subPath, gpPath))
            } else {
                JsonUtil.toJson(MemLeakHprofModel(subPath, gpPath))
            }

            // Any throwable from the service lookup or the call becomes a failed ApiResult with
            // status 0 and the exception message, so the steps below always run.
            val apiResult: ApiResult<*> = try {
                val retrofit = ApiServiceCache.getOrCreateService(FeedbackUploader.TRIM_TRAILING_SLASH) as UploadApi
                retrofit.submitTaskStatus(FeedbackUploader.getRegionKey(), notifyJson, existingListKey)
            } catch (e: Throwable) {
                ApiResult<Any>().apply {
                    msg = e.message
                    status = 0
                    markFailed()
                }
            }

            // The source file and its pending entry are removed whether or not the notify call
            // succeeded.
            File(path).delete()
            removePending(existingListKey, path)

            // The result field carries one of two fixed decoded values chosen by
            // apiResult.isSuccess, together with the status and message.
            EventSender.sendEvent(
                ReviewConfig.decodeString("jpcetqcjiihfegocviwypx"),
                linkedMapOf(
                    ReviewConfig.decodeString("tekicjvsq") to subType,
                    ReviewConfig.decodeString("vijivviv") to subPath,
                    ReviewConfig.decodeString("viwypx") to if (apiResult.isSuccess) ReviewConfig.decodeString("5") else ReviewConfig.decodeString("4"),
                    ReviewConfig.decodeString("ivvsvcgshi") to apiResult.status.toString(),
                    ReviewConfig.decodeString("ivvsvcqiwweki") to apiResult.msg.toString(),
                    ReviewConfig.decodeString("gqziv") to ReviewConfig.decodeString("52624")
                )
            )

            if (apiResult.isSuccess) {
                LoggerFacade.instance.debug(feedback.tag4, "$typeLabel:feedback file success ${apiResult.status} ${apiResult.msg} ${apiResult.data}")
            } else {
                LoggerFacade.instance.warn(feedback.tag4, "$typeLabel:feedback file failed ${apiResult.status} ${apiResult.msg} ${apiResult.data}")
            }

            zipFile.delete()
        }

        /**
         * Does nothing when the key holds no list, and otherwise removes the first matching path
         * and writes the list back.
         */
        private fun removePending(listKey: String, path: String) {
            val str = ConstantSettings.getString(listKey, null)
            val list: MutableList<String>? =
                str?.let { JsonUtil.gson.fromJson(it, MutableList::class.java) as MutableList<String>? }
            if (list != null) {
                list.remove(path)
                ConstantSettings.put(list, listKey)
            }
        }

        /**
         * Returns false for a missing source or an empty directory. A regular file's list() is
         * null, but that only counts when the source is a directory. Example: "/a/b/c.hprof" is
         * added as "c.hprof" under the prefix "/a/b/". The finally block finishes and closes the
         * stream on every path, logging any close error.
         */
        private fun zipSource(sourceFilePath: String, zipFilePath: String, tag: String): Boolean {
            var zos: ZipOutputStream? = null
            try {
                val srcFile = File(sourceFilePath)
                val list = srcFile.list()
                if (!srcFile.exists() || (srcFile.isDirectory && (list == null || list.isEmpty()))) {
                    LoggerFacade.instance.warn(tag, "696fa6")
                    return false
                }
                val zipFile = File(zipFilePath)
                // An existing zip at the target path is deleted first, so the new archive starts
                // empty.
                if (zipFile.exists()) zipFile.delete()
                val fos = FileOutputStream(zipFilePath)
                zos = ZipOutputStream(fos)
                val sourceFilePath2 = srcFile.parent ?: ""
                ZipUtils.addToZip(sourceFilePath2 + File.separator, srcFile.name, zos, LinkedHashSet())
                return true
            } catch (e: Exception) {
                LoggerFacade.instance.error(tag, e.toString())
                return false
            } finally {
                try {
                    if (zos != null) {
                        zos.finish()
                        zos.close()
                    }
                } catch (e: Exception) {
                    LoggerFacade.instance.error(tag, "zipFile, close error:" + e.message, e)
                }
            }
        }
    }
}
