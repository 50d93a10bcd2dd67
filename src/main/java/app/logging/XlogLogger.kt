/*
 * Routes log calls to the native Xlog Log class, gated by an enabled flag that starts false.
 * logEvent schedules LoggerInitTask on a background thread; that task reads contextHolder, opens
 * the appender and then sets the flag, so messages sent before it finishes are silently discarded.
 * The context comes lazily from an AppProvider looked up through RalraTia's router maps, cached
 * there once created.
 */
package app.logging

import android.content.Context
import app.concurrent.AppExecutors
import app.config3.AppProvider
import app.event4.EventSink
import app.text.MessageBuilder2
import com.syradex.lib.ralratia.RalraTia
import com.tencent.mars.xlog.Log
import java.util.concurrent.atomic.AtomicBoolean

class XlogLogger : EventSink {
    /**
     * Shared with LoggerInitTask, which is the only shown code that sets it to true.
     */
    val enabled: AtomicBoolean = AtomicBoolean(false)
    val contextHolder: Lazy<Context> = lazy {
        // The service key is stored shifted; undo the shift for printable characters
        val keyChars = CharArray(19)
        // Characters with codes 33 to 127 are shifted down by 37 and wrapped modulo 94 back into
        // the printable range, while others are copied as they are; for example code 33 gives -4,
        // wraps to 90 and becomes 123.
        for (index in 0 until 19) {
            var code = "ccettcnsmrxchijeypx"[index].code
            if (code <= 127 && code >= 33) {
                code -= 37
                var shifted = code % 94
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            keyChars[index] = code.toChar()
        }
        val serviceKey = String(keyChars)
        var provider: AppProvider? = null
        try {
            val ralraTia = RalraTia.getInstance()
            // An instance already cached under the service key is reused before any new one is
            // created.
            var found = ralraTia.softRouterInstanceMap?.get(AppProvider::class.java, serviceKey) as? AppProvider
            if (found == null) {
                // Not cached yet: create the registered implementation and cache it
                val routeClass = ralraTia.routersMap.get(AppProvider::class.java, serviceKey) as Class<*>?
                found = routeClass?.newInstance() as? AppProvider
                if (found != null) {
                    ralraTia.softRouterInstanceMap?.put(AppProvider::class.java, serviceKey, found)
                }
            }
            provider = found
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        // error throws an IllegalStateException, so the lazy value stays uninitialized and the
        // next read retries the lookup.
        if (provider == null) {
            error(MessageBuilder2.build("Riih mqtp ", StringBuilder(), AppProvider::class.java, " mrxivjegi"))
        }
        // The lazy value is the application returned by the provider, not the provider itself.
        provider.getApplication()
    }

    /**
     * Only queues setup; calls to d, e, i, v and w return without output until the queued task has
     * run.
     */
    override fun logEvent(maxFileSize: Long, logDir: String, namePrefix: String, maxAliveDays: Int) {
        AppExecutors.runInBackground(LoggerInitTask(this, namePrefix, logDir, maxFileSize, maxAliveDays))
    }


    override fun d(tag: String, msg: String) {
        if (enabled.get()) {
            Log.d(tag, msg)
        }
    }

    override fun e(tag: String, msg: String) {
        if (enabled.get()) {
            Log.e(tag, msg)
        }
    }

    override fun i(tag: String, msg: String) {
        if (enabled.get()) {
            Log.i(tag, msg)
        }
    }

    override fun v(tag: String, msg: String) {
        if (enabled.get()) {
            Log.v(tag, msg)
        }
    }

    override fun w(tag: String, msg: String) {
        if (enabled.get()) {
            Log.w(tag, msg)
        }
    }

    /**
     * Passes the throwable to printErrStackTrace, so its stack trace is written together with the
     * message.
     */
    override fun e(tag: String,  msg: String, e: Throwable) {
        if (enabled.get()) {
            Log.printErrStackTrace(tag, e, msg)
        }
    }
}
