package logger

import com.syradex.lite.vibe.app.pusher.cmm_interface.IPushLog
import logging.Logger

/** The live pusher's log: each call writes one line through [Logger] at the level its name says. */
class PusherLogger : IPushLog {
    override fun e(tag: String, message: String) = Logger.e(tag, message)

    override fun d(tag: String, message: String) = Logger.d(tag, message)

    override fun i(tag: String, message: String) = Logger.i(tag, message)

    /** Keeps the line in the app's log, under [Logger.TAG]. */
    override fun saveLogToLocal(string: String) = Logger.i(Logger.TAG, string)
}
