package logging

import app.archive.Log2
import app.config3.Logger as LogSink

/** The app's log sink ([Log2], which hands each line to the logger service it looks up). */
object LogProvider {
    @JvmStatic
    fun get(): LogSink = Log2
}
