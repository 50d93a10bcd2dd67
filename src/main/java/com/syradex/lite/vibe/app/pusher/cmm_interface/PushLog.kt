package com.syradex.lite.vibe.app.pusher.cmm_interface

import android.util.Log

/**
 * The pusher's log: lines go to the logger the app hands in (setLog), and in debug mode to logcat
 * as well; with no logger set they go to logcat alone.
 */
object PushLog {
    private var logger: IPushLog? = null
    private var debug = false

    fun setLog(log: IPushLog?) {
        logger = log
    }

    fun setDebug(enabled: Boolean) {
        debug = enabled
    }

    fun d(tag: String, message: String) {
        val target = logger
        if (target != null) target.d(tag, message)
        if (target == null || debug) Log.d(tag, message)
    }

    fun i(tag: String, message: String) {
        val target = logger
        if (target != null) target.i(tag, message)
        if (target == null || debug) Log.i(tag, message)
    }

    fun e(tag: String, message: String) {
        val target = logger
        if (target != null) target.e(tag, message)
        if (target == null || debug) Log.e(tag, message)
    }
}
