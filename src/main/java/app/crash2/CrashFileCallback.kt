/*
 * Bridges an HTTP response back into a suspended coroutine: when invoked, it resumes the stored
 * continuation with a DetectIssueStatus built from the stored report and the response.
 */
package app.crash2

import app.analytics2.DetectIssueStatus
import app.analytics2.IssueReport
import app.net3.HttpResponse
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

internal class CrashFileCallback(
    private val continuation: CancellableContinuation<DetectIssueStatus>, private val status: IssueReport
) : (HttpResponse) -> Unit {
    override fun invoke(response: HttpResponse) {
        // A successful response maps to code 0; a failed one carries the HTTP status code instead.
        val code = if (response.isSuccessful) 0 else response.statusCode
        continuation.resume(DetectIssueStatus(
            report = status, code = code, message = "code:${response.errorCode}, netCode:${response.statusCode}, netMsg:${response.url}, msg:${response.errorMessage}"
        ))
    }
}
