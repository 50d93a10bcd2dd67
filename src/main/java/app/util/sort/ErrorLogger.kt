package app.util.sort

import app.filter.AppLogger
import app.strings.ReviewConfig

/**
 * Logs the cause when a resumed continuation turns out to be cancelled.
 */
object ErrorLogger : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) = AppLogger.errorWithCause(ReviewConfig.decodeString("XewoQerekiv"), ReviewConfig.decodeString("xewo gergip%"), p1)
}
