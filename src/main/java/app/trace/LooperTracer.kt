/*
 * Times every message the main Looper dispatches by installing a Printer as its message logger and
 * reporting start and end to each registered TraceSection. The companion builds one tracer for the
 * main looper; its init installs the printer and registers for idle callbacks, and an idle pass at
 * least 60000 ms after the last check reinstalls it if another printer has taken its place. The
 * printer forwards each line to the printer it replaced, then uses the line's first character to
 * open or close timing for enabled entries. The printer and TraceRegistry lock the entries map
 * before touching it.
 */
package app.trace

import android.os.Looper
import android.os.MessageQueue
import android.os.SystemClock
import android.util.Log
import android.util.Printer
import app.feedback.LoggerFacade
import app.reflect.FieldAccessor
import app.strings.ReviewConfig
import tracing.TraceSection
import java.util.concurrent.ConcurrentHashMap

class LooperTracer(val looper: Looper) : MessageQueue.IdleHandler {

    /**
     * Per-monitor state: active marks a message in progress so a second start is ignored until an
     * end arrives, and startNanos is handed back at the end.
     */
    class TraceEntry(val monitor: TraceSection) {
        var startNanos: Long = 0
        var active: Boolean = false
    }

    companion object {
        val registry = TraceRegistry()

        val instance: LooperTracer = run {
            val map = ConcurrentHashMap<Looper, LooperTracer>()
            create(map)
        }

        private fun create(map: ConcurrentHashMap<Looper, LooperTracer>): LooperTracer {
            val main: Looper = Looper.getMainLooper()
            var tracer = map[main]
            if (tracer == null) {
                tracer = LooperTracer(main)
                map[main] = tracer
            }
            return tracer
        }
    }

    var delegate: MessageTracingPrinter? = null
    val entries = HashMap<Any, TraceEntry>()
    /**
     * Set once reflection throws; later install calls then skip the read and wrap no previous
     * printer.
     */
    var failed = false
    var lastCheck: Long = 0

    init {
        install()
        synchronized(this) {
            looper.queue.addIdleHandler(this)
        }
    }

    @Synchronized
    fun install() {
        var existing: Printer? = null
        try {
            if (!failed) {
                val clazz = looper.javaClass
                // Name of the Looper field holding the current message logging printer.
                val fieldName = String(decodeChars("qPskkmrk"))
                val field = FieldAccessor(clazz, fieldName)
                existing = field.read(looper) as Printer?
                val current = delegate
                // Our own printer is still installed, so nothing changes.
                if (existing === current && current != null) return
                // Same class name but a different instance, such as one from another class loader:
                // log and leave it in place rather than wrapping it.
                if (existing != null && current != null && existing.javaClass.name == MessageTracingPrinter::class.java.name) {
                    LoggerFacade.instance.warn("d96a861","2ed4bf5${MessageTracingPrinter::class.java.classLoader}4bb938b4${existing.javaClass.classLoader}")
                    return
                }
            } else {
                existing = null
            }
        } catch (e: Exception) {
            failed = true
            Log.e(ReviewConfig.decode("PsstivQsrmxsv"), ReviewConfig.decode("_viwixTvmrxiva )w"), e)
        }
        if (delegate != null) {
            LoggerFacade.instance.warn("d96a861","e43e3${looper.thread.name}fd5eb3c0${delegate}c3b0fef2668${existing}b105670")
        }
        // Wraps whatever printer was found so its output keeps flowing; the new printer replaces
        // the previous delegate.
        val tracingPrinter = MessageTracingPrinter(existing)
        delegate = tracingPrinter
        looper.setMessageLogging(tracingPrinter)
        if (existing != null) {
            LoggerFacade.instance.info("d96a861","56abcb41b11${existing}486561d6e${looper.thread.name}")
        }
    }

    inner class MessageTracingPrinter(val delegate: Printer?) : Printer {
        var tracing = false
        var checked = false

        override fun println(msg: String) {
            if (delegate != null) {
                delegate.println(msg)
                // Guards against a printer that forwards to itself.
                if (delegate === this) {
                    throw RuntimeException(String(decodeChars("PsstivQsrmxsv svmkmr AA xlmw")))
                }
            }
            if (!checked) {
                // The first line decides for the life of this printer: timing happens only if it
                // starts with '>' or '<'. msg must be non-empty since msg[0] is read.
                tracing = msg[0] == '>' || msg[0] == '<'
                checked = true
                if (!tracing) {
                    LoggerFacade.instance.error("d96a861","1cdcfd$msg")
                }
            }
            if (!tracing) return

            // A '>' line opens timing for each enabled entry not already active; any other line
            // closes each enabled active entry with its start and the current nanoTime.
            if (msg[0] == '>') {
                synchronized(entries) {
                    for (entry in entries.values) {
                        if (!entry.monitor.isEnabled() || entry.active) continue
                        entry.active = true
                        entry.startNanos = System.nanoTime()
                        entry.monitor.onMessageStart()
                    }
                }
            } else {
                synchronized(entries) {
                    for (entry in entries.values) {
                        if (!entry.monitor.isEnabled() || !entry.active) continue
                        entry.active = false
                        entry.monitor.onMessageEnd(entry.startNanos, System.nanoTime())
                    }
                }
            }
        }
    }

    override fun queueIdle(): Boolean {
        val now = SystemClock.uptimeMillis()
        // 6_0000L is 60000 ms, so install runs at most once per minute of uptime; returning true
        // keeps this idle handler registered.
        if (now - lastCheck >= 6_0000L) {
            install()
            lastCheck = SystemClock.uptimeMillis()
        }
        return true
    }

    class TraceRegistry {
        fun register(monitor: TraceSection) {
            val tracer = instance
            synchronized(tracer.entries) {
                // Registering the same monitor again replaces its entry, clearing any in-progress
                // start.
                tracer.entries[monitor] = TraceEntry(monitor)
            }
        }

        fun unregister(monitor: SectionListener) {
            val tracer = instance
            synchronized(tracer.entries) {
                tracer.entries.remove(monitor)
            }
        }
    }
}

// Reverses the character shift applied to embedded literals.
private fun decodeChars(encoded: String): CharArray {
    val chars = CharArray(encoded.length)
    for (i in chars.indices) {
        var code = encoded[i].code
        if (code <= 127 && code >= 33) {
            // Codes 33 to 127 move down 37 and wrap into 94 codes from 33; codes outside that
            // range are copied unchanged.
            code -= 37
            var wrapped = code % 94
            if (wrapped < 0) {
                wrapped += 94
            }
            code = wrapped + 33
        }
        chars[i] = code.toChar()
    }
    return chars
}
