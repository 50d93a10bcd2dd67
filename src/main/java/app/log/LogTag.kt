package app.log

import logging.Logger

/** Info lines of the app's own start-up and matching screens, under [Logger.TAG]. */
object LogTag {
    @JvmStatic
    fun brandedInfo(message: String?) = Logger.i(Logger.TAG, message)
}
