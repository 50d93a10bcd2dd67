/*
 * Turns one crash report into a CrashReport upload and waits for the result. send reads crash
 * fields from reportData, adds device, user and process details, and wraps them in an IssueReport.
 * It posts the IssueReport through GazeInitializer, and a SendCallback resumes the suspended
 * coroutine with the returned DetectIssueStatus. A missing or failed status ends in a
 * ReportSenderException. optLong and unscramble are the helpers used for reading fields.
 */
package app.crash

import android.content.Context
import android.os.Bundle
import app.analytics2.DetectIssueStatus
import app.analytics2.IssueReport
import app.coroutine.GazeInitializer
import app.crash.sender.AppEntry
import app.crash2.CrashReporter
import app.device.NetworkTypeHelper
import app.feedback.LoggerFacade
import app.feedback.UserIdProvider
import app.share.util.ShareUtil
import app.strings.ReviewConfig
import app.visibility.ForegroundTracker
import com.syradex.lib.comm.api.appcrash.CrashReport
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import org.acra.ReportField
import org.acra.sender.ReportSenderException
import org.json.JSONObject
import text.LongParser
import java.util.GregorianCalendar
import kotlin.coroutines.resume

class CrashReportSender : AppEntry {

    /**
     * This is fixed at true, so isEnabled() always reports true.
     */
    private val isEnabled: Boolean = true

    /**
     * Only a ReportSenderException reaches the caller; any other exception thrown while building
     * or sending is logged and swallowed.
     */
    override suspend fun send(application: Context, reportData: rfx.aK, extraData: Bundle) {
        try {
            // A value that is absent or is not a Long becomes 0, and that 0 also feeds the
            // duration below.
            val startTime = (reportData.u.opt(ReportField.USER_CRASH_DATE.toString()) as? Long) ?: 0L

            val serverTime = GregorianCalendar().timeInMillis
            val userId = UserIdProvider.getUserId(application)

            val threadInfo = reportData.u.opt(ReportField.THREAD_DETAILS.toString()) as? JSONObject

            // A missing thread object or a non-String value gives an empty string rather than
            // null.
            val threadId: String = (threadInfo?.opt(unscramble("reqi")) as? String) ?: ""

            val threadCountObj = threadInfo?.opt(unscramble("mh")) as? Int
            val threadCount: String = threadCountObj?.toString() ?: ""

            val fullAbi = (reportData.u.opt(ReportField.CPU_ABI.toString()) as? String) ?: ""

            val startMs = reportData.u.opt(ReportField.USER_APP_START_DATE.toString()) as? Long
            // The duration is in whole seconds, not milliseconds. For example, crash 125000 and
            // start 5000 give 120; a missing, zero or later start time gives 0.
            val durationMs = if (startMs != null && startMs > 0) {
                if (startTime - startMs > 0) (startTime - startMs) / 1000 else 0L
            } else {
                0L
            }

            // The scheduled flag is sent as 1 or 0, not as a Boolean.
            val network = ForegroundTracker.instance.scheduled.let {
                if (it) 1 else 0
            }

            val netType = NetworkTypeHelper.getNetworkTypeName(application)

            // The root check is encoded the same way as 1 or 0.
            val isRooted = if (ShareUtil.isRooted) {
                1
            } else {
                0
            }

            // 手机品牌
            val deviceBrand = (reportData.u.opt(ReportField.BRAND.toString()) as? String) ?: ""

            // 手机型号
            val phoneModel = (reportData.u.opt(ReportField.PHONE_MODEL.toString()) as? String) ?: ""
            val crashStack = (reportData.u.opt(ReportField.STACK_TRACE.toString()) as? String) ?: ""

            // 进程ID
            val pid = android.os.Process.myPid().toString()

            // 异常报告ID
            val reportId = (reportData.u.opt(ReportField.REPORT_ID.toString()) as? String) ?: ""

            // 总的存储空间
            val totalStorage = optLong(reportData, ReportField.TOTAL_STORAGE_SPACE.toString())

            // 可用的存储空间
            val availableStorage = optLong(reportData, ReportField.AVAILABLE_STORAGE_SPACE.toString())

            // 可用的内存空间
            val availableMem = optLong(reportData, ReportField.AVAILABLE_MEM_SIZE.toString())

            // 总的内存空间
            val totalMem = optLong(reportData, ReportField.TOTAL_MEM_SIZE.toString())

            val romName = app.utils.CommonUtils.getRomName()

            // The wait is capped at 10000 ms; on expiry withTimeoutOrNull cancels the continuation
            // and yields null.
            val detectIssueStatus = withTimeoutOrNull(10000L) {
                suspendCancellableCoroutine<DetectIssueStatus?> { cont ->
                    val instance = GazeInitializer.holder.instance
                    // With no instance held, nothing resumes the continuation, so the wait runs
                    // until the timeout and then fails below.
                    if (instance != null) {
                        // The arguments are positional, so their order must match the CrashReport
                        // constructor exactly.
                        val crashReport = CrashReport(
                            startTime,
                            serverTime,
                            1,
                            userId,
                            threadId,
                            threadCount,
                            fullAbi,
                            durationMs,
                            network,
                            netType,
                            isRooted,
                            deviceBrand,
                            phoneModel,
                            pid,
                            reportId,
                            totalStorage,
                            availableStorage,
                            totalMem,
                            availableMem,
                            crashStack,
                            romName,
                            9437185
                        )

                        // The handler is looked up by the same tag as the report; when none is
                        // found, a new CrashReporter is used.
                        val issueReport = IssueReport(
                            2305,
                            ReviewConfig.decodeString("gvewlcgerev}"),
                            linkedMapOf(
                                Pair(ReviewConfig.decodeString("gvewlcvitsvx"), crashReport)
                            ),
                            GazeInitializer.holder.instance?.findByTag(ReviewConfig.decodeString("gvewlcgerev}"))
                                ?: CrashReporter()
                        )

                        // The callback is the only path that resumes cont, and it passes the
                        // DetectIssueStatus back to detectIssueStatus.
                        GazeInitializer.postEvent(
                            event = issueReport,
                            callback = CrashReportSender.SendCallback(cont)
                        )
                    }
                }
            }

            // A timeout (null) and an unsuccessful status are both reported as a send failure, and
            // the message includes the code and msg when present.
            if (detectIssueStatus == null || !detectIssueStatus.isSuccess) {
                throw ReportSenderException("report send fail! code:${detectIssueStatus?.code}, msg:${detectIssueStatus?.msg}")
            }
        } catch (e: ReportSenderException) {
            // The exception is rewrapped so it escapes the generic catch below and reaches the
            // caller.
            throw ReportSenderException(e.message, e)
        } catch (e: Exception) {
            LoggerFacade.instance.error("f37d00362", "send error:${e.message}", e)
        }
    }

    override fun isEnabled(): Boolean = isEnabled

    /**
     * The callback skips resume once the continuation is no longer active, so a result arriving
     * after the timeout, or a second result, does nothing.
     */
    internal class SendCallback(
        private val cont: CancellableContinuation<DetectIssueStatus>
    ) : (DetectIssueStatus) -> Unit {
        override fun invoke(result: DetectIssueStatus) {
            if (cont.isActive) {
                cont.resume(result)
            }
        }
    }

    companion object {

        @JvmStatic
        fun optLong(reportData: rfx.aK, key: String): Long {
            val value = reportData.u.opt(key)
            return when (value) {
                is Long -> value
                is Int -> value.toLong()
                is String -> LongParser.parseOrNull(value) ?: 0L
                else -> 0L
            }
        }

        // Rotates characters in the range 33..127 over a 94-character cycle; others are kept as they are.
        private fun unscramble(encoded: String): String {
            val chars = CharArray(encoded.length)
            for (index in encoded.indices) {
                var code = encoded[index].code
                if (code <= 127 && code >= 33) {
                    // After the subtraction of 37, codes 33 to 36 become negative.
                    code -= 37
                    var shifted = code % 94
                    // Kotlin's % keeps the sign of the dividend, so this wraps negatives back into
                    // 0..93. For example, 33 becomes -4, then 90, and ends as 123.
                    if (shifted < 0) {
                        shifted += 94
                    }
                    code = shifted + 33
                }
                chars[index] = code.toChar()
            }
            return String(chars)
        }
    }
}
