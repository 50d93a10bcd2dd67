/*
 * Sets up native Xlog logging on a background thread for an XlogLogger. It loads the native
 * libraries, derives a cache directory and file name prefix per process, opens an asynchronous
 * compressed appender with size and age limits, and installs it as the Log implementation. Only
 * after that does it turn on the logger's enabled flag, so earlier logging calls are dropped.
 */
package app.logging

import android.app.Application
import app.device.ProcessUtil
import app.strings.StringTable
import com.tencent.mars.xlog.Log
import com.tencent.mars.xlog.Xlog

internal class LoggerInitTask(
    private val logger: XlogLogger,
    private val namePrefix: String,
    private val logDir: String,
    private val maxFileSize: Long,
    private val maxAliveDays: Int,
) : Runnable {
    override fun run() {
        // Reading contextHolder here triggers its lazy provider lookup, which throws if no
        // AppProvider is found.
        if (logger.contextHolder.value is Application) {
            (logger.contextHolder.value as Application).registerActivityLifecycleCallbacks(AppState())
        }
        // Both native libraries must load before any Xlog call below, or those calls fail.
        System.loadLibrary(StringTable.decodeString("g//cwlevih"))
        System.loadLibrary(StringTable.decodeString("qevw|psk"))
        var cacheDir = logger.contextHolder.value.filesDir.path + StringTable.decodeString("3|psk")
        var nPrefix = namePrefix
        val currentProcessName = ProcessUtil.getProcessName(logger.contextHolder.value)
        val mainProcessName = logger.contextHolder.value.packageName
        val isMainProcess = currentProcessName == mainProcessName
        // Processes other than the main one get their own cache directory and prefix, suffixed
        // with the process name after the package name and a second text are removed; if nothing
        // remains, the full process name is used.
        if (!isMainProcess) {
            var processSuffix = currentProcessName.replace(mainProcessName, StringTable.decodeString(""))
                .replace(StringTable.decodeString(">"), StringTable.decodeString(""))
            if (processSuffix.isBlank()) {
                processSuffix = currentProcessName
            }
            cacheDir = "${cacheDir}_$processSuffix"
            nPrefix = "${namePrefix}_$processSuffix"
        }
        val config = Xlog.XLogConfig().apply {
            level = 0
            mode = Xlog.AppednerModeAsync
            logdir = logDir
            nameprefix = nPrefix
            compressmode = Xlog.ZLIB_MODE
            cachedays = 0
            cachedir = cacheDir
        }
        val xlog = Xlog()
        xlog.appenderOpen(
            config.level,
            config.mode,
            config.cachedir,
            config.logdir,
            config.nameprefix,
            config.cachedays
        )
        xlog.setMaxFileSize(0, maxFileSize)
        // Converts days to seconds, so 7 days gives 7 * 1440 * 60 = 604800.
        xlog.setMaxAliveTime(0, maxAliveDays * 1440 * 60L)
        Log.setLogImp(xlog)
        Log.setConsoleLogOpen(false)
        // Set last, so d, e, i, v and w in XlogLogger stay silent until the appender is fully
        // installed.
        logger.enabled.set(true)
    }
}
