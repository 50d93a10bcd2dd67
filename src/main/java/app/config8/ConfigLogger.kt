/*
 * Serves as a (LayoutConfig) -> Unit callback that logs each LayoutConfig it receives at info
 * level.
 */
package app.config8

import logging.Logger
import app.strings.ReviewConfig

/**
 * Logs the given [LayoutConfig].
 */
object ConfigLogger : (LayoutConfig) -> Unit {
    override fun invoke(holder: LayoutConfig) {
        Logger.info(
            ReviewConfig.decodeString("|lw1VxgYxmp"),
            ReviewConfig.decodeString("yr lerhpi stivexmsr>") + holder
        )
    }
}
