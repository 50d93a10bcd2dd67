/*
 * Uploads a crash report directory and then confirms the upload by posting an issue-report event.
 * The directory's files, sorted oldest first, are zipped and uploaded through FeedbackZipper. The
 * returned path and the directory name go into a ReportCrashFileReq, and the code waits up to ten
 * seconds for a DetectIssueStatus. A FileSenderException reaches the caller, while any other
 * exception is only logged.
 */
package app.crash

import android.content.Context
import app.analytics2.DetectIssueStatus
import app.analytics2.IssueReport
import app.crash.sender.ReportSender
import app.crash2.CrashReporter
import app.coroutine.GazeInitializer
import app.feedback.FeedbackUploader
import app.feedback.FeedbackZipper
import app.feedback.LoggerFacade
import app.strings.decodeString
import com.syradex.lib.comm.api.appcrash.ReportCrashFileReq
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import org.acra.sender.FileSenderException
import java.io.File
import kotlin.coroutines.resume

class CrashFileSender(
	private val enabled: Boolean
) : ReportSender {
	
	override fun enabled(): Boolean = enabled
	
	override suspend fun send(context: Context, file: File) {
		this.uploadFiles(context, file)
	}
	
	private suspend fun uploadFiles(context: Context, file: File) {
		try {
			// A null listing, which Java returns for a non-directory or an I/O error, becomes an
			// empty array instead of failing.
			val originalPaths = file.listFiles()?.sortedWith(LastModifiedComparator())
			?.map { it.absolutePath }?.toTypedArray() ?: emptyArray()
			
			// The directory's bare name, not its path, labels both the upload and the later
			// request.
			val targetDir = file.name
			
			val uploadKey = FeedbackUploader.getUploadKey()
			
			val pathArray = originalPaths.toMutableList()
			
			val resultPath = FeedbackZipper.zipAndUpload(
				context, uploadKey, pathArray, ":".decodeString(), "52425".decodeString(), targetDir
			)
			
			resultPath.run {
				// An empty upload path counts as a failed send.
				if (this.isEmpty()) {
					throw FileSenderException(shiftDecode("hs{rpsehYvpTexl mw iqtx}"))
				}
				
				// If no status arrives within 10,000 ms, resp is null and the send fails.
				val resp = withTimeoutOrNull(10_000L) {
					// With no GazeInitializer instance, the block returns without resuming, so the
					// coroutine waits until the timeout cancels it.
					suspendCancellableCoroutine<DetectIssueStatus> { continuation ->
						if (GazeInitializer.InstanceHolder.getInstance() == null) return@suspendCancellableCoroutine
						
						val req = ReportCrashFileReq(targetDir, this@run, 9)
						val eventParam = mutableMapOf("gvewlcjmpi".decodeString() to req)
						// Falls back to a new CrashReporter when no client is found.
						val resultCallback = GazeInitializer.InstanceHolder.getInstance()
							?.findClient("gvewlcgerev}".decodeString()) ?: CrashReporter()
						
						// The isActive check drops a result that arrives after the timeout has
						// cancelled the wait.
						GazeInitializer.postEvent(
							IssueReport(2306, "gvewlcgerev}".decodeString(), eventParam, resultCallback)
						) { result ->
							if (continuation.isActive) continuation.resume(result)
						}
					}
				}
				
				// Both a timeout and an unsuccessful status fail; on a timeout, code and msg are
				// null.
				val isFail = resp == null || !resp.isSuccess()
				
				if (isFail) {
					val code = resp?.code
					val msg = resp?.msg
					throw FileSenderException("file send fail! code:$code, msg:$msg")
				}
			}
		} catch (e: FileSenderException) {
			// Send failures are rethrown wrapped, keeping the message.
			throw FileSenderException(e.message, e)
		} catch (e: Exception) {
			// Any other exception is swallowed, so send returns normally.
			LoggerFacade.e("5c94002", "send error:${e.message}", e)
		}
	}
}

// Rotates printable ASCII characters within the 33..126 range to restore the embedded message.
private fun shiftDecode(text: String): String {
	val chars = CharArray(text.length)
	for (i in text.indices) {
		var code = text[i].code
		if (code <= 127 && code >= 33) {
			// Kotlin's % keeps the dividend's sign: for 33, (33-37)%94 is -4, which becomes 90,
			// then 123.
			var shifted = (code - 37) % 94
			if (shifted < 0) {
				shifted += 94
			}
			code = shifted + 33
		}
		// Codes outside the range are copied unchanged.
		chars[i] = code.toChar()
	}
	return String(chars)
}

/**
 * Orders files by ascending lastModified, so the oldest comes first.
 */
private class LastModifiedComparator : Comparator<File> {
	override fun compare(a: File, b: File): Int =
		a.lastModified().compareTo(b.lastModified())
}
