package app.room.query

import android.content.Context
import android.os.SystemClock
import android.util.Base64
import android.util.Log
import app.strings.StringTable
import app.bootstrap.ServiceLocator
import app.camera.layout.MessageFormatter
import app.device5.AppProcessUtils
import app.download.model.Result2
import app.error.FileDownloadException
import app.service2.ApiLocator
import app.tracking3.RequestParams
import app.tracking3.RequestParams as TrackEvent
import com.syradex.lib.cloudconfig.core.ConfigManager
import app.util4.AppUtils
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.animation.SplineBasedFloatDecayAnimationSpec as DensityDecaySpec
import com.syradex.lib.downloader.exception.DownloadException
import com.syradex.lib.downloader.exception.DownloadFileException
import com.syradex.lib.downloader.exception.DownloadHttpException
import com.syradex.lib.downloader.exception.DownloadThreadUnknownException
import com.syradex.lib.downloader.exception.DownloadWriteCacheException
import com.syradex.lib.downloader.exception.TorrentException
import java.io.BufferedReader
import java.io.EOFException
import java.io.FileNotFoundException
import java.io.IOException
import java.io.Reader
import java.io.StringWriter
import java.io.UnsupportedEncodingException
import kotlin.random.Random

class DownloadDiagnostics {
    /**
     * Both instance methods lock on this instance; checkConnectivity only returns what
     * AppProcessUtils.isInstantApp2 gives for the context.
     */
    @Synchronized
    fun checkConnectivity(context: Context): Boolean {
        return AppProcessUtils.isInstantApp2(context)
    }

    @Synchronized
    fun getCachedId(): String? {
        // Always null; nothing is cached here.
        return null
    }

    companion object {
        @JvmStatic
        fun create(): DownloadDiagnostics {
            return DownloadDiagnostics()
        }

        /** @return true 概率比对方低，不处理 */
        fun shouldReport(): Boolean {
            // -1 marks the priority as not loaded yet, so the config is read once and then reused
            // from ReportSampling, with 100 passed as the getInt default.
            if (ReportSampling.priority == -1) {
                //每个用户有自己的优先级，越高越积极
                ReportSampling.priority = ConfigManager.getConfigEntry(
                    StringTable.ReviewConfig.decodeString("fewi"),
                    StringTable.ReviewConfig.decodeString(
                        "hs{rpsehcwho"
                    )
                ).getInt(
                    StringTable.ReviewConfig.decodeString(
                        "i|gitxmsrcvitsvxctivgirx"
                    ), 100
                )
                AppUtils.logDebug(
                    StringTable.ReviewConfig.decodeString(
                        "gsrjmk kix i|gitxmsrcvitsvxctivgirx A "
                    ) + ReportSampling.priority
                )
            }
            val priority = ReportSampling.priority
            // A priority of 100 or more never skips, so every event is reported.
            if (priority >= 100) return false
            val time = SystemClock.uptimeMillis()
            val r = Random(time)
            // Example: with priority 30, rand 31..99 returns true (skip), so about 31 in 100 calls
            // report; calls in the same uptime millisecond draw the same number.
            val rand = r.nextInt(0, 100)
            return rand > priority
        }

        fun reportHttpError(
            action: String,
            reason: String,
            bytesDownloaded: Long,
            completedBytes: Long,
            err: DownloadHttpException
        ) {
            // A true result means sampling drops this event.
            if (shouldReport()) return
            // TrackEvent is an alias of RequestParams, so this cast always matches.
            val map = buildErrorEvent(
                StringTable.ReviewConfig.decodeString("xlvieh"),
                err
            ) as RequestParams
            map.put(
                StringTable.ReviewConfig.decodeString("mxiqcmh"),
                reason
            )
            map.put(
                StringTable.ReviewConfig.decodeString("mxiqcwvg"),
                action
            )
            map.put(
                StringTable.ReviewConfig.decodeString("wivctsw"),
                bytesDownloaded.toString()
            )
            map.put(
                StringTable.ReviewConfig.decodeString("zmhcwm~i"),
                completedBytes.toString()
            )
            map.commitWith(1)
        }

        /**
         * Unwraps at most one FileDownloadException and records at most two cause levels as
         * fields; deeper causes show only in the stack trace.
         */
        fun buildErrorEvent(type: String, err: Throwable): TrackEvent {
            var err = err
            val req = ApiLocator.getService(
                StringTable.ReviewConfig.decodeString("hs{rpsehci|gitxmsr")
            ) as RequestParams
            req.put(
                StringTable.ReviewConfig.decodeString("egxmsrcx}ti"),
                type
            )
            if (err is FileDownloadException) {
                req.put(
                    StringTable.ReviewConfig.decodeString("jmpicyvp"),
                    err.fileUrl
                )
                // From here err is the raw throwable, which the stack trace and log below also
                // use.
                err = err.rawThrowable
            }
            // For a DownloadException the first recorded cause is its own cause; for any other
            // error the error itself fills that slot.
            var cause: Throwable?
            if (err is DownloadException) {
                req.put(
                    StringTable.ReviewConfig.decodeString("gevhcmh"),
                    err.javaClass.simpleName
                )
                req.put(
                    StringTable.ReviewConfig.decodeString("gevhcxek"),
                    err.details
                )
                cause = err.cause
            } else {
                cause = err
            }
            if (cause != null) {
                req.put(
                    StringTable.ReviewConfig.decodeString("wivcmh"),
                    cause.javaClass.simpleName
                )
                req.put(
                    StringTable.ReviewConfig.decodeString("wivc{svh"),
                    cause.message
                        ?: StringTable.ReviewConfig.decodeString("")
                )
                // Steps one level deeper so the next block records the cause's cause.
                cause = cause.cause
            }
            if (cause != null) {
                req.put(
                    StringTable.ReviewConfig.decodeString("xekcmh"),
                    cause.javaClass.simpleName
                )
                req.put(
                    StringTable.ReviewConfig.decodeString("xekcreqi"),
                    cause.message
                        ?: StringTable.ReviewConfig.decodeString("")
                )
            }
            // The stack trace is taken from the unwrapped error, not from the FileDownloadException.
            req.put(
                StringTable.ReviewConfig.decodeString("i|x4"),
                Log.getStackTraceString(err)
            )
            AppUtils.logDebug(
                StringTable.ReviewConfig.decodeString("vitsvx ivv> ") +
                    err.message
            )
            // Printed to standard error in addition to the debug log.
            err.printStackTrace()
            return req
        }

        fun recordEvent(type: String, key: String, value: String) {
            // Single-entry map, used both in the log text and as the request payload.
            val p = hashMapOf(Pair(key, value))
            ServiceLocator.getService().d(
                StringTable.ReviewConfig.decodeString("VitsvxLiptiv"),
                StringTable.ReviewConfig.decodeString("egxmsr> ") + type + StringTable.ReviewConfig.decodeString(
                    "0 teveqw> "
                ) + p
            )
            // The event type doubles as the service name; a result that is not RequestParams
            // throws ClassCastException.
            val request = ApiLocator.getService(type) as RequestParams
            request.putAll(p)
            request.commit()
        }

        fun toDownloadError(err: Throwable?): Result2 {
            // Fallback code, kept for an HTTP or file error whose cause is an EOFException and no
            // HTTP status is set.
            var code = 10011
            val message: String
            if (err is DownloadHttpException) {
                val e = err
                message = StringTable.ReviewConfig.decodeString("lxxt ivvsv")
                if (e.httpCode > 0) {
                    // Example: status 404 gives 20404; a non-positive status with a non-EOF cause
                    // gives plain 20000.
                    code = e.httpCode + 20000
                } else if (!(err.cause is EOFException)) {
                    code = 20000
                }
            } else if (err is DownloadFileException) {
                val e = err
                message = StringTable.ReviewConfig.decodeString("jmpi ivvsv")
                val cause = e.cause
                if (cause is FileNotFoundException) {
                    code = 10010
                } else if (cause !is EOFException) {
                    if (cause is IOException) {
                        code = 10000
                        // Either of two message fragments turns the IO case into 10012.
                        if (e.message != null
                                && (e.message!!.contains(
                                    StringTable.ReviewConfig.decodeString(
                                        "Rs wtegi pijx sr hizmgi"
                                    )
                                ) ||
                                        e.message!!.contains(
                                            StringTable.ReviewConfig.decodeString("IRSWTG")
                                        ))
                        ) {
                            code = 10012
                        }
                    } else {
                        code = 10000
                        if (e.message != null
                                && e.message!!.contains(
                                    StringTable.ReviewConfig.decodeString("qh9 hsiw rsx qexgl")
                                )
                        ) {
                            code = 10013
                        } else if (e.message == "File is deleted in download") {
                            code = 10014
                        }
                    }
                }
            } else if (err is DownloadWriteCacheException) {
                message = StringTable.ReviewConfig.decodeString(
                    "{vmxi gegli ivvsv"
                )
                code = 30000
            } else if (err is DownloadThreadUnknownException) {
                message = StringTable.ReviewConfig.decodeString(
                    "hs{rpseh xlvieh ivvsv"
                )
                code = 40000
            } else if (err is TorrentException) {
                // Example: torrent code 7 gives 50007; the message is built by
                // MessageFormatter.appendError from a prefix and the error.
                code = 50000 + err.code
                message = MessageFormatter.appendError(
                    StringTable.ReviewConfig.decodeString("hs{rpseh xsvvirx ivvsv0 ").toCharArray(),
                    StringBuilder(),
                    err
                )
            } else if (err == null) {
                message = StringTable.ReviewConfig.decodeString("sxliv ivvsv")
                code = 90000
            } else {
                // Unknown types share 90000 with null but carry the class name and message, and a
                // null message is printed as "null".
                message = (StringTable.ReviewConfig.decodeString("sxliv ivvsv_")
                        + err.javaClass.getName()
                        + StringTable.ReviewConfig.decodeString("> ")
                        + err.message
                            + "]")
                code = 90000
            }
            // The original throwable is kept in the result unchanged.
            return Result2(code, message, err)
        }

        fun checkLineLimits(minLines: Int, maxLines: Int) {
            // Throws IllegalArgumentException: (0, 5) fails this check, (3, 2) fails the next, and
            // (2, 2) passes.
            require(minLines > 0 && maxLines > 0) {
                "both minLines $minLines and maxLines $maxLines must be greater than zero"
            }
            //起始必须小于等于结束
            require(minLines <= maxLines) { "minLines $minLines must be less than or equal to maxLines $maxLines" }
        }

        @Composable
        fun rememberDecayBehavior(): DecayFlingBehavior {
            val defaultValue = DecayDefaults.value
            val density = LocalDensity.current
            // rebuilt only when the screen density changes
            val decaySpec: DecaySpec = remember(density.density) {
                DecaySpecWrapper(DensityDecaySpec(density))
            }
            // Keyed on the spec instance, so the same behavior object is reused across
            // recompositions until the density changes.
            return remember(decaySpec) { DecayFlingBehavior(decaySpec) }
        }

        fun base64EncodeBytes(bytes: ByteArray?): String {
            var encoder = String(CharArray(0))
            if (bytes != null) {
                try {
                    // NO_WRAP keeps the output on one line; null input returns an empty string.
                    encoder = String(Base64.encode(bytes, Base64.NO_WRAP))
                } catch (e: UnsupportedEncodingException) {
                    e.printStackTrace()
                }
            }
            return encoder
        }

        fun base64EncodeString(str: String?): String {
            var encoder = String(CharArray(0))
            if (str != null) {
                try {
                    // toByteArray encodes as UTF-8, so for example "hi" becomes "aGk=".
                    encoder = String(Base64.encode(str.toByteArray(), Base64.NO_WRAP))
                } catch (e: UnsupportedEncodingException) {
                    e.printStackTrace()
                }
            }
            return encoder
        }

        fun forEachLine(reader: Reader, action: (String) -> Unit) {
            // Reuses an existing BufferedReader instead of wrapping it again.
            val buffered: BufferedReader = if (reader is BufferedReader) {
                reader
            } else {
                reader.buffered()
            }
            // use closes the reader after the last line, or when action throws.
            buffered.use {
                lineSequence(it).forEach(action)
            }
        }

        fun lineSequence(reader: BufferedReader): Sequence<String> {
            val lines: Sequence<String> = generateSequence { reader.readLine() }
            // Lines end when readLine returns null at end of stream; constrainOnce makes a second
            // iteration throw IllegalStateException, since the reader cannot be rewound.
            return lines.constrainOnce()
        }

        fun readText(reader: Reader): String {
            val sb = StringWriter()
            val buffer = CharArray(8192)
            // Copies in 8192-char chunks until read returns -1; the reader is left open for the
            // caller.
            var read = reader.read(buffer)
            while (read >= 0) {
                sb.write(buffer, 0, read)
                read = reader.read(buffer)
            }
            return sb.toString()
        }
    }
}
