/*
 * Supplies coroutine scopes for download background work. All of them share one SupervisorJob, so
 * a failing child does not cancel its siblings. Each scope is built lazily on first access and
 * carries a ScopeErrorHandler with its own tag for uncaught failures.
 */
package app.download

import app.cache.DownloadConfig
import app.room.query.DownloadDiagnostics
import app.strings.ReviewConfig
import java.util.concurrent.Executors
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher

object DownloadScopes {
    /**
     * Shared parent job: cancelling it would cancel every coroutine in both scopes.
     */
    private val baseContext = SupervisorJob()
    private val ioScope =
        lazy {
            (fun(): CoroutineScope {
                val executor = Executors.newSingleThreadExecutor(DownloadThreadFactory.INSTANCE)
                val dispatcher = executor.asCoroutineDispatcher().plus(baseContext)
                return CoroutineScope(
                    dispatcher.plus(ScopeErrorHandler(ReviewConfig.decodeString("fxWgsti"))),
                )
            })()
        }
    /**
     * Scope on Dispatchers.IO with a CoroutineName for debugging and its own tagged error handler.
     */
    private val uiScope =
        lazy {
            (fun(): CoroutineScope {
                val context =
                    Dispatchers.IO
                        .plus(CoroutineName(ReviewConfig.decodeString("hs{rpsehcmscxlviehchmwtexgliv")))
                        .plus(baseContext)
                        .plus(ScopeErrorHandler(ReviewConfig.decodeString("vyrWgsti")))
                return CoroutineScope(context)
            })()
        }

    /**
     * Returns the Dispatchers.IO scope; lazy creates it once, on the first call.
     */
    fun getIoScope(): CoroutineScope = uiScope.value

    /**
     * Registers under the CoroutineExceptionHandler key, so a scope holding it receives the
     * exceptions that coroutines started there with launch do not catch; tag names the scope in
     * reports.
     */
    class ScopeErrorHandler(
        val tag: String,
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(
            context: CoroutineContext,
            exception: Throwable,
        ) {
            if (!DownloadDiagnostics.shouldReport()) {
                // The event carries the exception together with this handler's tag.
                val event = DownloadDiagnostics.buildErrorEvent(ReviewConfig.decodeString("gsvsyxmri"), exception)
                event.put(ReviewConfig.decodeString("mxiqcx}ti"), tag)
                event.report()
            }
            // When DownloadConfig.debugEnabled is set, the exception is rethrown instead of being
            // swallowed after reporting.
            if (DownloadConfig.debugEnabled) {
                throw exception
            }
        }
    }
}
