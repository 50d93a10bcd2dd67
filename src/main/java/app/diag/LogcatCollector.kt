/*
 * Runs an external command, reads its output and writes a filtered copy to a dated file under
 * Logger.logPrefix. collectLogcat is gated by a remote config flag and throttled to one run per
 * five minutes through a timestamp persisted in ActivityChecker.PrefsStore. Output lines are
 * dropped when they contain any of four marker substrings, cut to 500 characters, and skipped when
 * they repeat the previous kept line's trailing fields. Collection stops after 200,000 kept lines.
 * The buffer is then handed to writeLogFile, and the completion time is stored.
 */
package app.diag

import logging.Logger
import app.fragment.ActivityChecker
import app.strings.ReviewConfig
import com.syradex.lib.cloudconfig.core.ConfigManager
import java.io.BufferedReader
import java.io.File
import java.io.FileWriter
import java.io.InputStreamReader
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

internal object LogcatCollector {
    /**
     * Overwritten from the persisted store at the start of every collectLogcat call, so the stored
     * value, not this field, drives throttling.
     */
    private var lastCollectTime = 0L

    /**
     * Fetched lazily, and the flags read from it are also lazy, so each is read once per process
     * and later config changes are not seen until restart.
     */
    private val prefs by lazy {
        ConfigManager.getConfigEntry(ReviewConfig.decodeString("fewi"), ReviewConfig.decodeString("jyrcgvewlckyevh"))
    }

    private val enabledFlag: Boolean by lazy {
        prefs.getBoolean(ReviewConfig.decodeString("mwcw}wcpskcstir"), false)
    }

    private val sensitiveKeys by lazy {
        prefs.getObject(Array<String>::class.java, ReviewConfig.decodeString("gvewlcoi}w"), null)
    }

    private val enableSensitiveFilter: Boolean by lazy {
        prefs.getBoolean(ReviewConfig.decodeString("mwcstir"), false)
    }

    private fun writeLogFile(content: String) {
        var fileWriter: FileWriter? = null
        try {
            val logDir = Logger.logPrefix
            val dateFormat = SimpleDateFormat(ReviewConfig.decodeString("}}}}QQhh"), Locale.getDefault())
            val fileName = ReviewConfig.decodeString("w}wcpskc") + dateFormat.format(Date()) + ReviewConfig.decodeString("2psk")
            val file = File(logDir, fileName)
            // 50 * 1024 * 1024 = 52,428,800 bytes.
            val maxFileSize = 50L * 1024 * 1024
            if (file.exists() && file.length() > maxFileSize) {
                file.delete()
                Logger.error(ReviewConfig.decodeString("hu1gvewl"), ReviewConfig.decodeString("hipixi> ")  + file.absolutePath)
            }
            // With append set to false, a later run that formats to the same file name replaces
            // that file's earlier content.
            fileWriter = FileWriter(file, false)
            fileWriter.write(content)
            fileWriter.close()

            Logger.info(ReviewConfig.decodeString("hu1gvewl"), ReviewConfig.decodeString("Psk {vmxxir xs> ") +  fileName)
        } catch (e: Exception) {
            Logger.error(ReviewConfig.decodeString("hu1gvewl"), ReviewConfig.decodeString("Jempih xs {vmxi psk xs jmpi> ")  + e.message)
        } finally {
            try {
                // Reached with an open writer only when an exception skipped the close above.
                fileWriter?.close()
            } catch (e: Exception) {
                Logger.error(ReviewConfig.decodeString("hu1gvewl"), e.toString())
            }
        }
    }


    @JvmStatic
    fun collectLogcat() {
        // When disabled, returns without updating the stored timestamp.
        if (enabledFlag.not()) {
            Logger.error(ReviewConfig.decodeString("W}wPsk4"), ReviewConfig.decodeString("mkrsvi w}wxiq Psk rsx stir"))
            return
        }

        val oneHourAgoMillis: Long

        lastCollectTime = ActivityChecker.PrefsStore.mmkv.getLong(0L, ReviewConfig.decodeString("qPewxW}wxiqPskXmqi"))
        Logger.info(ReviewConfig.decodeString("W}wPsk5"), ReviewConfig.decodeString("qPewxW}wxiqPskXmqiA") + lastCollectTime)

        val currentTime = System.currentTimeMillis()
        // Five minutes is 300,000 ms. Last run at 1,000,000 and now at 1,200,000 differ by
        // 200,000, so the call returns. A stored value of 0 means no previous run and never
        // throttles.
        if (lastCollectTime > 0 && currentTime - lastCollectTime < 5 * 60 * 1000) {
            Logger.error(ReviewConfig.decodeString("W}wPsk5"), ReviewConfig.decodeString("mkrsvi hyvexmsrHmjjA") + (currentTime - lastCollectTime))
            return
        }

        var reader: BufferedReader? = null
        var process: Process? = null

        try {
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.HOUR_OF_DAY, -1)
            // A duration of roughly 3,600,000 ms, not a timestamp. It is only logged.
            oneHourAgoMillis = currentTime - calendar.timeInMillis

            val command = ReviewConfig.decodeString("pskgex 1h 1z xmqi .>I")
            process = Runtime.getRuntime().exec(command)

            reader = BufferedReader(InputStreamReader(process.inputStream))
            var line: String?
            var lastLogContent= ReviewConfig.decodeString("")

            Logger.info(ReviewConfig.decodeString("W}wPsk6"), ReviewConfig.decodeString("hyqtPskgexXs\\Psk wxevx0hyvexmsrA") + oneHourAgoMillis)

            val logContent = StringBuilder()
            var count=0

            // readLine blocks until the command writes a line or closes its output, and null ends
            // the loop.
            while (reader.readLine().also { line = it } != null) {
                if (line!!.contains(ReviewConfig.decodeString("Zepyi mw xss psrk? hmwgevhih2 Zepyi omrh"), false)) {
                    continue
                }
                if (line!!.contains(ReviewConfig.decodeString("Fexxiv}WxexwWivzmgi"), false)) {
                    continue
                }
                if (line!!.contains(ReviewConfig.decodeString("KymI|xEy|GligoEy|Texl"), false)) {
                    continue
                }
                if (line!!.contains(ReviewConfig.decodeString("KTYEY\\"), false)) {
                    continue
                }
                // The elvis branch only runs for a null line, which the loop condition already
                // excludes.
                val logLine = line?.let {
                    if (it.length > 500) {
                        it.substring(0, 500) + ReviewConfig.decodeString("222")
                    } else {
                        it
                    }
                } ?: continue

                // Consecutive lines whose last two fields repeat are skipped
                val currentLogContent= logLine.let {
                    it.split(ReviewConfig.decodeString(" "), limit = 4).takeLast(2).joinToString(ReviewConfig.decodeString(" "))
                }

                if (currentLogContent == lastLogContent ) {
                    continue
                }

                // Counted before appending, so the line that pushes count past 200,000 is still
                // written before the break.
                count++

                logContent.append(logLine).append(ReviewConfig.decodeString("\n"))
                if(  count>200000 ){
                    break
                }
                lastLogContent = currentLogContent
            }

            // Called even when no lines were kept, producing an empty file.
            writeLogFile(logContent.toString())

            // writeLogFile catches its own errors, so this timestamp is stored even if writing the
            // file failed.
            ActivityChecker.PrefsStore.put(System.currentTimeMillis(), ReviewConfig.decodeString("qPewxW}wxiqPskXmqi"))

            Logger.info(ReviewConfig.decodeString("W}wPsk6"), ReviewConfig.decodeString("hyqtPskgexXs\\Psk irh gsyrxPmriA") + count)


        } catch (e: Exception) {
            // A failure here skips storing the timestamp, so the next call is not throttled.
            Logger.error(ReviewConfig.decodeString("W}wPsk6"), e.toString())
        } finally {
            try {
                reader?.close()
                // After the reader is closed, waits for the command to exit and then releases the
                // process.
                process?.waitFor()
                process?.destroy()
            } catch (e: Exception) {
                Logger.error(ReviewConfig.decodeString("W}wPsk5"), e.toString())
            }
        }
    }
}
