/*
 * Reports crashes in two ways through a GazeDetector subclass: init sets up the crash collector
 * with a JSON report format and a fixed field list, and onDetectIssue uploads either crash info or
 * a crash file as a protobuf RPC. The upload suspends the caller until CrashInfoCallback or
 * CrashFileCallback resumes it with the response. Errors thrown while the request is being built
 * resume it at once with code -1. The config passed in supplies the base URL, app name, label and
 * report summary for both paths.
 */
package app.crash2

import android.app.Application
import android.util.Log
import app.analytics2.DetectIssueStatus
import app.analytics2.EventSender
import app.analytics2.IssueReport
import app.coroutine.GazeInitializer
import app.crashconfig.Builder
import app.crashlog.AppDebug
import app.encoding.base64EncodeString
import app.feedback.FeedbackGate
import app.feedback.LoggerFacade
import app.net3.CacheMode
import app.net3.PayloadFormat
import app.rpc.RequestClient
import app.strings.ReviewConfig
import app.text.concatChars
import app.service2.ApiLocator
import app.tracking3.RequestParams as TrackEvent
import com.syradex.lib.comm.api.appcrash.CrashReport
import com.syradex.lib.comm.api.appcrash.ReportCrashFileReq
import com.syradex.lib.comm.api.appcrash.ReportCrashInfoReq
import com.syradex.lib.scommon.RPCReason
import gaze.GazeDetector
import gaze.GazeListener
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import model.Content
import org.acra.ReportField
import org.acra.config.ACRAConfigurationException
import org.acra.data.StringFormat

/**
 * enabled goes straight to GazeDetector; config is read each time a request is built or the
 * collector is set up.
 */
internal class CrashReporter(
    val config: Content = Content(), enabled: Boolean = true
) : GazeDetector(enabled) {

    /**
     * Computed once, when the reporter is created; the 15 shifted characters are joined with a
     * fixed suffix through concatChars.
     */
    val logTag: String = run {
        // Each printable ASCII character is rotated back by four places.
        val chars = CharArray(15)
        for (i in 0 until 15) {
            var charAt = ("GvewlGerev" + "}" + "Ke" + "~" + "i")[i].code
            // Only codes 33 to 127 are shifted; any other character, such as a space, is copied
            // unchanged.
            if (charAt <= 127 && charAt >= 33) {
                charAt -= 37
                // Kotlin's % keeps the sign of the dividend, so a small code wraps through the
                // negative branch: 35 becomes -2, stays -2 after % 94, becomes 92 after adding 94,
                // and ends as 125.
                var shifted = charAt % 94
                if (shifted < 0) {
                    shifted += 94
                }
                charAt = shifted + 33
            }
            chars[i] = charAt.toChar()
        }
        concatChars(chars, "GE#")
    }

    /**
     * Visibility changes have no effect on crash reporting.
     */
    override fun onVisibilityChanged(visible: Boolean) {}

    /**
     * Resolved on first access; onDetectIssue casts the value to RequestClient, and a failed cast
     * lands in its catch block as code -1.
     */
    val clientHolder: Lazy<Any> = lazy { EventChannelHolder }

    /**
     * Rebuilt on every read, unlike tag2, which returns the logTag value computed once.
     */
    override val tag: String
        get() {
            val encoded = "gvewl" + "c" + "gerev" + "}"
            val chars = CharArray(12)
            for (i in 0 until 12) {
                var charAt = encoded[i].code
                if (charAt <= 127 && charAt >= 33) {
                    // A negative result is wrapped by adding 94 before it is re-based at 33.
                    var shifted = androidx.appcompat.widget.DB.hW(charAt, 33, 4, 94)
                    if (shifted < 0) {
                        shifted += 94
                    }
                    charAt = shifted + 33
                }
                chars[i] = charAt.toChar()
            }
            return String(chars)
        }

    override val tag2: String
        get() = logTag

    override suspend fun onDetectIssue(status: IssueReport): DetectIssueStatus {
        // A non-null result from the parent short-circuits, and no upload happens.
        super.onDetectIssue(status)?.let { return it }
        return suspendCancellableCoroutine {
            try {
                // Level 2305 sends crash info and 2306 sends a crash file; the matching callback
                // resumes the coroutine when the response arrives.
                when (status.level) {
                    2305 -> {
                        // as? turns a missing or wrongly typed extra into null, and then no
                        // request is sent.
                        val crashInfo =
                            status.extras[ReviewConfig.decodeString("gvewl" + "c" + "vitsvx")]
                                    as? CrashReport
                        if (crashInfo != null) {
                            // Only the app name and the Base64-encoded label are replaced; every
                            // other field comes from the reported crash.
                            val userInput = crashInfo.copy(
                                appName = config.subtitle, encodedLabel = base64EncodeString(config.label)
                            )
                            val payload = ReportCrashInfoReq(report = userInput)
                            (clientHolder.value as RequestClient).createRequest(
                                config.baseUrl,
                                null,
                                CacheMode.INCONSTANT,
                                ReviewConfig.decodeString("wsgmep1ettgvewl"),
                                ReviewConfig.decodeString("EttGvewl2VitsvxGvewlMrjs"),
                                RPCReason.RPC_REASON_USER_ACTION.value,
                                payload.encode(),
                                PayloadFormat.PROTOBUF,
                                null,
                                null,
                                null,
                                CrashInfoCallback(it, status)
                            )
                        }

                    }
                    // Unlike the info path, the file payload gets only the app name and no label.
                    2306 -> {
                        val crashFile =
                            status.extras[ReviewConfig.decodeString("gvewl" + "c" + "jmpi")] as? ReportCrashFileReq
                        if (crashFile != null) {
                            val payload = crashFile.copy(appName = config.subtitle)
                            (clientHolder.value as RequestClient).createRequest(
                                config.baseUrl,
                                null,
                                CacheMode.INCONSTANT,
                                ReviewConfig.decodeString("wsgmep1ettgvewl"),
                                ReviewConfig.decodeString("EttGvewl2VitsvxGvewlJmpi"),
                                RPCReason.RPC_REASON_USER_ACTION.value,
                                payload.encode(),
                                PayloadFormat.PROTOBUF,
                                null,
                                null,
                                null,
                                CrashFileCallback(it, status)
                            )
                        }

                    }
                }
            } catch (e: Exception) {
                // Any exception while the request is being built, including a failed cast of
                // clientHolder, is logged and turned into a result with code -1 and the exception
                // message.
                LoggerFacade.e(logTag, "onDetectIssue error:${e.message}", e)
                it.resume(DetectIssueStatus(status, code = -1, message = e.message))
            }
        }
    }

    /**
     * The parent's init runs first; the tracking event and the crash collector setup follow it.
     */
    override fun init(app: Application, listener: GazeListener) {
        super.init(app, listener)
        // The tracking event is sent only when FeedbackGate allows it for this application.
        if (FeedbackGate.isEnabled(app)) {
            val action = ReviewConfig.decodeString("jpcetqcgvewl" + "cmrmx")
            val params = emptyMap<String, String>()
            if (action.isNotEmpty()) {
                LoggerFacade.d(EventSender.TAG, "action -> $action params -> $params")
                // The located service must be a TrackEvent, or the cast throws.
                val event = ApiLocator.getService(action) as TrackEvent
                event.put(ReviewConfig.decodeString("gziv"), ReviewConfig.decodeString("52525<"))
                // params is always empty here, so putAll adds nothing.
                event.putAll(params)
                event.requestId = 1
                event.send()
            }
        }
        // With no GazeInitializer instance, debugging is off.
        val debuggable = GazeInitializer.instance()?.debuggable ?: false
        AppDebug.isDebug = debuggable
        // The configuration is kept as a receiver lambda and applied to a fresh Builder just
        // before the build.
        val configure: Builder.() -> Unit = {
            reportContentFormat = StringFormat.JSON
            reportFields = listOf(
                ReportField.REPORT_ID,
                ReportField.APP_VERSION_CODE,
                ReportField.APP_VERSION_NAME,
                ReportField.PACKAGE_NAME,
                ReportField.PHONE_MODEL,
                ReportField.BRAND,
                ReportField.ANDROID_VERSION,
                ReportField.BUILD,
                ReportField.TOTAL_STORAGE_SPACE,
                ReportField.AVAILABLE_STORAGE_SPACE,
                ReportField.TOTAL_MEM_SIZE,
                ReportField.AVAILABLE_MEM_SIZE,
                ReportField.CUSTOM_DATA,
                ReportField.STACK_TRACE,
                ReportField.USER_APP_START_DATE,
                ReportField.USER_CRASH_DATE,
                ReportField.LOGCAT,
                ReportField.EVENTSLOG,
                ReportField.RADIOLOG,
                ReportField.CPU_ABI,
                ReportField.APPLICATION_LOG,
                ReportField.THREAD_DETAILS,
            )
            reportSummary = config.summary
        }
        val builder = Builder()
        builder.configure()
        // A configuration error from build or setup is logged as a warning instead of propagating,
        // so init still returns normally.
        try {
            AppDebug.setup(app, builder.build(), true)
        } catch (e: ACRAConfigurationException) {
            // The warning text is decoded with the same shift-by-four rotation used for logTag.
            val chars = CharArray(39)
            for (i in 0 until 39) {
                var charAt = "Gsrjmkyvexmsr Ivvsv 1 EGVE rsx wxevxih2"[i].code
                if (charAt <= 127 && charAt >= 33) {
                    charAt -= 37
                    var shifted = charAt % 94
                    if (shifted < 0) {
                        shifted += 94
                    }
                    charAt = shifted + 33
                }
                chars[i] = charAt.toChar()
            }
            Log.w(AppDebug.tag, String(chars), e)
        }
    }
}
