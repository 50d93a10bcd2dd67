/*
 * Writes failure context into an OrderedStringMap when invoked: stage, phase, sessionId, taskId
 * and source, then the error message. The steps and literals match ExceptionReportLogger, and the
 * constructor also takes an AlContinuation marker.
 */
package app.download5

import app.log2.OrderedStringMap
import kotlin.coroutines.Continuation as Continuation2
import app.format.FieldFormatter
import app.strings.ReviewConfig

class ExceptionReportLoggerV3(
    private val stage: String,
    private val phase: String,
    private val sessionId: String,
    private val taskId: String,
    private val source: String,
    private val error: Throwable,
    marker: AlContinuation
) : (OrderedStringMap) -> Unit {
    private var continuation: Continuation2? = null

    override fun invoke(p1: OrderedStringMap) {
        p1.put(ReviewConfig.decodeString("xekcmh"), stage)
        p1.put(ReviewConfig.decodeString("teki"), phase)
        p1.put(ReviewConfig.decodeString("x}ti"), sessionId)
        p1.put(ReviewConfig.decodeString("wyfx}ti"), taskId)
        p1.put(ReviewConfig.decodeString("tekicjvsq"), source)
        // The message key comes from FieldFormatter.putAndNextKey, which is handed the map itself
        // before this put runs. Throwables without a message store decodeString of an empty
        // literal.
        p1.put(FieldFormatter.putAndNextKey("5444;", p1, ReviewConfig.decodeString("ivvsvcgshi"), "ivvsvcqiwweki"), error.message ?: ReviewConfig.decodeString(""))
    }
}
