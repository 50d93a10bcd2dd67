package app.config8

import logging.Logger
import app.strings.ReviewConfig

/**
 * Logs the given [EventChannelHolder].
 */
object ConfigLogger : (EventChannelHolder) -> Unit {
    /**
     * Appends the holder's toString() to the message prefix, with no filtering.
     */
    override fun invoke(holder: EventChannelHolder) {
        Logger.info(
            ReviewConfig.decodeString("|lw1VxgYxmp"),
            ReviewConfig.decodeString("yr lerhpi stivexmsr>") + holder
        )
    }
}
