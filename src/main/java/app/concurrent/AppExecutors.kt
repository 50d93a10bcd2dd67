/*
 * Gives the app one shared place to reach the main thread, a dedicated background looper and the
 * shared thread pool. Both handlers are built once when the object is first used. runOnMainThread
 * sends a Runnable to the main looper, and runInBackground hands it to the pool from ThreadPools.
 */
package app.concurrent

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import java.util.HashMap
import java.util.concurrent.ThreadPoolExecutor

object AppExecutors {
    val mainHandler: Handler

    /**
     * Reading executorLazy.value here creates the pool as soon as AppExecutors is first touched,
     * not on first submit.
     */
    val executor: ThreadPoolExecutor = ThreadPools.executorLazy.value

    // General handler
    private val handler: Handler

    private val pending = HashMap<Runnable, Runnable>()
    private val ioThread = mutableListOf<Runnable>()

    init {
        mainHandler = Handler(Looper.getMainLooper())
        // The thread must be started before its looper is read, because HandlerThread.getLooper
        // returns null for a thread that is not alive.
        val handlerThread = HandlerThread(decode("fegocuyiyicxlvieh")).apply { start() }
        handler = Handler(handlerThread.looper)
    }

    fun runOnMainThread(command: Runnable) {
        // Runs inline when the caller is already on the main looper, so the command has finished
        // before this returns; otherwise it is queued.
        if (Looper.getMainLooper() == Looper.myLooper()) command.run() else mainHandler.post(command)
    }

    fun runInBackground(runnable: Runnable) =
        try {
            // Exceptions thrown by execute are printed and swallowed, so callers get Unit whether
            // or not the task was accepted.
            executor.execute(runnable)
        } catch (e: Exception) {
            e.printStackTrace()
        }
}

// Reverses the printable-ASCII rotation applied to embedded strings
private fun decode(encoded: String): String {
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var code = encoded[i].code
        if (code <= 127 && code >= 33) {
            var shifted = (code - 37) % 94
            // Kotlin's % keeps the dividend's sign, so codes 33 to 36 give a negative remainder
            // that needs wrapping; for example 33 gives -4, then 90, then 123.
            if (shifted < 0) shifted += 94
            code = shifted + 33
        }
        chars[i] = code.toChar()
    }
    return String(chars)
}
