/*
 * Provides a process-specific logger tag, built once on first use; application must be set before
 * getLoggerTag is first called.
 */
package gartatia.lifecycle

import android.app.Application

class LoggerTag {

    companion object {

        lateinit var application: Application

        private val loggerTagLazy = lazy(LoggerTagInitializer)

        fun getLoggerTag(): String = loggerTagLazy.value
    }
}
