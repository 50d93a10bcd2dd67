/*
 * Sends a stored crash report file through a list of channel holders, retrying and reporting the
 * outcome of each attempt to an action service. sendFileWithRetries makes up to three attempts.
 * Each attempt posts a start action, calls sendToSenders, deletes the file on success and then
 * posts a result through postAction. sendToSenders tries every sender, collects the failures and
 * lets a Policy decide whether they raise FileSenderException, which is the exception that leads
 * to another attempt. Some log texts pass through unshift before they are logged.
 */
package app.crash.sender

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import app.dispatch2.deleteQuietly
import app.game.AppUtils
import app.logging.AppDebug
import app.reporting.DefaultPolicy
import app.reporting.Policy
import app.reporting.Policy.FailedSender
import app.reporting.PropertyRef
import app.service2.ApiLocator
import app.share.util2.ShareUtils
import app.strings.PRECA
import app.tracking3.RequestParams
import app.utils.CoroutineDelay
import org.acra.sender.FileSenderException
import org.json.JSONException
import java.io.File
import java.io.IOException
import java.util.LinkedList

/**
 * Holds the context, the configuration and the senders that both send methods use.
 */
class CrashReportSender(
    val context: Context,
    val config: PropertyRef,
    senders: ArrayList<EventChannelHolder>,
    bundle: Bundle,
) {
    /**
     * Exposed as a read-only List, and sendToSenders walks it in list order.
     */
    val senders: List<EventChannelHolder> = senders

    /**
     * Returns true once an attempt gets through sendToSenders without throwing. It returns false
     * after a FileSenderException on the last attempt, or at once on a RuntimeException,
     * IOException or JSONException.
     */
    suspend fun sendFileWithRetries(file: File): Boolean {
        Log.i(AppDebug.tag, "Sending file $file")

        val maxAttempts = 3
        val waitBetweenAttempts = 5_000L
        // attempt is zero-based, so the actions carry 0, 1 and 2, and the first failure log reads
        // "attempt 0/3".
        for (attempt in 0 until maxAttempts) {
            val fileName= file.name
            try {
                // Reports the start of this attempt before handing the file to the senders
                val startActionCode = PRECA.decodeString("jpcgvewlcvitsvx")
                val startAction = mapOf<String, String?>(
                    PRECA.decodeString("vitsvxcx}ti") to PRECA.decodeString("6"),
                    PRECA.decodeString("gvewlcx}ti") to PRECA.decodeString("5"),
                    PRECA.decodeString("vitsvxcmh") to fileName,
                    PRECA.decodeString("exxiqtx") to attempt.toString(),
                )
                // The start action is skipped when the decoded code is empty. If the located
                // service is not a RequestParams, the cast throws a RuntimeException, which the
                // catch below handles by deleting the file.
                if (startActionCode.isNotEmpty()) {
                    if (AppDebug.enabled)
                        Log.d(AppDebug.tag, "action -> $startActionCode params -> $startAction")
                    val actionService = ApiLocator.getService(startActionCode) as RequestParams
                    actionService.putAll(startAction)
                    actionService.send()
                }
                sendToSenders(file)
                // The file is deleted only after every sender has been handled, so a retried
                // attempt can still read it.
                deleteQuietly(file)
                postAction(
                    name = fileName,
                    status = PRECA.decodeString("5"),
                    severity = PRECA.decodeString("5"),
                    exception = PRECA.decodeString(""),
                    retryCount = attempt.toString()
                )
                return true
            } catch (e: FileSenderException) {
                Log.e(
                    AppDebug.tag,
                    "Failed to send crash file for $file (attempt $attempt/$maxAttempts)",
                    e
                )
                postAction(
                    name = fileName,
                    status = PRECA.decodeString("4"),
                    severity = PRECA.decodeString("5"),
                    exception = e.message.toString(),
                    retryCount = attempt.toString()
                )

                // With 3 attempts and 5000 ms waits, the method pauses after attempts 0 and 1 and
                // returns false after attempt 2. That is at most 10 s of waiting, and the file is
                // left on disk.
                if (attempt < maxAttempts - 1) {
                    CoroutineDelay.delay(waitBetweenAttempts)
                } else {
                    return false
                }
            } catch (e: RuntimeException) {
                // Failures that are not retried delete the file so that it is not offered again.
                Log.e(AppDebug.tag, "Failed to send crash file for $file", e)
                deleteQuietly(file)
                postAction(
                    name = fileName,
                    status = PRECA.decodeString("4"),
                    severity = PRECA.decodeString("5"),
                    exception = e.message.toString(),
                    retryCount = attempt.toString()
                )
                return false
            } catch (e: IOException) {
                Log.e(AppDebug.tag, "Failed to send crash file for $file", e)
                deleteQuietly(file)
                postAction(
                    name = fileName,
                    status = PRECA.decodeString("4"),
                    severity = PRECA.decodeString("5"),
                    exception = e.message.toString(),
                    retryCount = attempt.toString()
                )
                return false
            } catch (e: JSONException) {
                Log.e(AppDebug.tag, "Failed to send crash file for $file", e)
                deleteQuietly(file)
                postAction(
                    name = fileName,
                    status = PRECA.decodeString("4"),
                    severity = PRECA.decodeString("5"),
                    exception = e.message.toString(),
                    retryCount = attempt.toString()
                )
                return false
            }
        }
        return false
    }

    @Throws(FileSenderException::class)
    suspend fun sendToSenders(file: File) {

        // Reads FLAG_DEBUGGABLE from this app's own ApplicationInfo. A NameNotFoundException
        // counts as not debuggable.
        val isDebuggable = try {
            (context.packageManager.getApplicationInfo(context.packageName, 0).flags and
                    ApplicationInfo.FLAG_DEBUGGABLE) > 0
        } catch (ignored: PackageManager.NameNotFoundException) {
            false
        }

        // In a debuggable build where isReportingDisabled is false, no sender runs and the method
        // returns normally. The caller then deletes the file and posts a success result.
        if (isDebuggable && !config.isReportingDisabled) {
            Log.i(
                AppDebug.tag,
                unshift("Rsx wirhmrk jmpi figeywi hiz qshi {ew hixigxih erh wirhVitsvxwMrHizQshi {ew jepwi")
            )
            return
        }

        val failedSenders = LinkedList<FailedSender>()

        // Every sender is tried even after an earlier one fails, but only a FileSenderException is
        // collected. Any other exception leaves the loop, skips the remaining senders and reaches
        // the other catches in sendFileWithRetries.
        for (sender in senders) {
            try {
                if (AppDebug.enabled) Log.d(
                    AppDebug.tag,
                    "Sending file using ${sender.javaClass.name}"
                )
                sender.sendFile(context, file)
                if (AppDebug.enabled) Log.d(
                    AppDebug.tag,
                    "Sent file using ${sender.javaClass.name}"
                )
            } catch (e: FileSenderException) {
                failedSenders.add(FailedSender(sender, e))
            }
        }

        // Empty when every sender succeeded, and also when the sender list itself is empty.
        if (failedSenders.isEmpty()) {
            if (AppDebug.enabled) Log.d(
                AppDebug.tag,
                unshift("Jmpi {ew wirx f} epp wirhivw")
            )
            return
        }

        // policyClass may be null. The DefaultPolicy constructor reference is passed as the
        // fallback factory.
        @Suppress("UNCHECKED_CAST")
        val policyClass = config.policyClass as Class<Policy>?
        val policy = ShareUtils.newInstanceOrDefault(policyClass, ::DefaultPolicy)
        // When accept returns true, the first failure's exception becomes the cause, and the throw
        // makes sendFileWithRetries retry. When it returns false, only this warning is logged and
        // the caller treats the file as sent.
        if (policy.accept(senders, failedSenders)) {
            throw FileSenderException(
                unshift("Tspmg} qevoih xlmw xewo ew mrgsqtpixi2 EGVE {mpp xv} xs wirh xlmw jmpi ekemr2"),
                failedSenders[0].exception
            )
        }

        Log.w(
            AppDebug.tag,
            "FileSenders of classes [${failedSenders.joinToString { it.sender.javaClass.name }}] failed, but Policy marked this task as complete. ACRA will not send this report again.\n" +
                "Suppressed:\n" +
                failedSenders.joinToString(
                    separator = unshift("\n")
                ) { AppUtils.stackTraceOf(it.exception) }
        )
    }

    companion object {
        @JvmStatic
        fun postAction(name: String, status: String, severity: String, exception: String, retryCount: String) {
            val actionCode = PRECA.decodeString("jpcgvewlcvitsvxcviwypx")
            val action = mapOf<String, String?>(
                PRECA.decodeString("gvewlcx}ti") to severity,
                PRECA.decodeString("vitsvxcmh") to name,
                PRECA.decodeString("viwypx") to status,
                PRECA.decodeString("vitsvxcx}ti") to PRECA.decodeString("6"),
                PRECA.decodeString("qwk") to exception,
                PRECA.decodeString("exxiqtx") to retryCount,
            )
            if (actionCode.isNotEmpty()) {
                if (AppDebug.enabled)
                    Log.d(AppDebug.tag, "action -> $actionCode params -> $action")
                val actionService = ApiLocator.getService(actionCode) as RequestParams
                actionService.putAll(action)
                actionService.send()
            }
        }
    }
}

/** Reverses the character shift applied to the embedded texts (printable ASCII only). */
private fun unshift(text: String): String {
    // For codes 33 to 127, each character is moved back by 37 and wrapped modulo 94 into the
    // printable range 33 to 126. For example, code 33 gives 33 - 37 = -4, which wraps to 90 and
    // then becomes 123. Spaces, control characters and non-ASCII characters are copied unchanged.
    val chars = CharArray(text.length)
    for (i in text.indices) {
        var code = text[i].code
        if (code <= 127 && code >= 33) {
            code -= 37
            var shifted = code % 94
            // Kotlin's % keeps the sign of the dividend, so a negative remainder is lifted into 0
            // to 93 here.
            if (shifted < 0) {
                shifted += 94
            }
            code = shifted + 33
        }
        chars[i] = code.toChar()
    }
    return String(chars)
}
