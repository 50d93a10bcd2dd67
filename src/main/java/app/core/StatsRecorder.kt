package app.core

import android.os.HandlerThread
import api.ApiService
import api.ServiceCache
import app.device.JsonUtil
import device2.DeviceInfo2
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.text.StringUtils
import metrics.UsageStats
import java.util.concurrent.ConcurrentHashMap
import kotlin.random.Random

object StatsRecorder {
    val statsByKey = ConcurrentHashMap<String, UsageStats>()

    val hostSupplier: Lazy<String> = lazy {
        DeviceInfo2.requireConfig().baseUrl + DeviceInfo2.requireConfig().statsPath
    }

    val flushHandler: Lazy<MessageHandler> = lazy {
        val handlerThread = HandlerThread(
            decodeShifted("gsq2oels}eev2pmf2rixxmiv2tyfpmwl2vitsvx2VitsvxLerhpiv"),
            1
        ).apply { start() }
        MessageHandler(handlerThread.looper)
    }

    fun record(
        apiKey: String,
        mesg: Boolean? = null,
        error: Boolean? = null,
        warn: Boolean? = null,
        duration: Long
    ) {
        // Recording is skipped while the joined base URL and stats path is blank. The lazy value
        // is kept once computed, so later config changes are not seen.
        if (!StringUtils.isBlank(hostSupplier.value)) {
            val usageStats = statsByKey[apiKey] ?: UsageStats()
            // Only the first true flag is counted: success wins over error, and error over warn.
            // With no flag set, the call still counts toward pv and a latency bucket.
            if (mesg == true) {
                usageStats.setSumSucc(usageStats.getSumSucc() + 1)
            } else if (error == true) {
                usageStats.setSumFail(usageStats.getSumFail() + 1)
            } else if (warn == true) {
                usageStats.setSumError(usageStats.getSumError() + 1)
            }

            // Ranges are inclusive: 200 falls in the first bucket and 201 in the second. Negative
            // durations fall through to the last bucket.
            when (duration) {
                in 0..200 -> {
                    usageStats.setSumRt200(usageStats.getSumRt200() + 1)
                }

                in 201..500 -> {
                    usageStats.setSumRt500(usageStats.getSumRt500() + 1)
                }

                in 501..1000 -> {
                    usageStats.setSumRt1000(usageStats.getSumRt1000() + 1)
                }

                in 1001..2000 -> {
                    usageStats.setSumRt2000(usageStats.getSumRt2000() + 1)
                }

                in 2001..5000 -> {
                    usageStats.setSumRt5000(usageStats.getSumRt5000() + 1)
                }

                else -> {
                    usageStats.setSumRtmore(usageStats.getSumRtmore() + 1)
                }
            }

            usageStats.setPv(usageStats.getPv() + 1)

            usageStats.setApiKey(apiKey)
            statsByKey[apiKey] = usageStats

            // Size counts distinct API keys, not calls, so 200 different keys force an early
            // flush.
            if (statsByKey.size >= 200) {
                flush()
            }
        }
    }

    @Synchronized
    fun flush() {
        try {
            if (statsByKey.isEmpty()) {
                return
            }

            // nextInt(101) draws 0..100. A sampleRate of 100 always sends, and 0 sends only on a
            // draw of 0, about 1 in 101. Stats not sampled are discarded.
            if (DeviceInfo2.requireConfig().sampleRate >= Random.nextInt(101)) {
                val json = JsonUtil.toJson(statsByKey.map { it.value }.toList())
                if (StringUtils.isBlank(json)) {
                    return
                }

                if (StringUtils.isBlank(hostSupplier.value)) {
                    return
                }

                ApiService.DefaultImpls.fetchTickDataBatch(ServiceCache.get(DeviceInfo2.requireConfig().baseUrl) as ApiService,
                    hostSupplier.value,
                    json
                ).enqueue(object : Callback<Unit> {
                    override fun onResponse(call: Call<Unit>, response: Response<Unit>) {
                        if (response.raw().isSuccessful) {
                            // Stats are kept after a failed or unsuccessful send, so they go out
                            // again with the next flush.
                            statsByKey.clear()
                        }
                    }

                    override fun onFailure(call: Call<Unit>, t: Throwable) {
                    }
                })
            } else {
                statsByKey.clear()
            }
        } catch (e: Exception) {
        } finally {
            // Runs after early returns and swallowed exceptions too, so the periodic flush keeps
            // going. Seconds become milliseconds, e.g. 60 -> 60000.
            scheduleFlush(DeviceInfo2.requireConfig().reportIntervalSeconds * 1000L)
        }
    }

    fun scheduleFlush(delayMs: Long) {
        // Message 9999 marks the pending flush. Checking for it keeps at most one flush queued,
        // however often this is called.
        if (!flushHandler.value.hasMessages(9999)) {
            flushHandler.value.sendEmptyMessageDelayed(9999, delayMs)
        }
    }
}

// Reverses the fixed character shift applied to stored literals.
private fun decodeShifted(encoded: String): String {
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var c = encoded[i].code
        if (c <= 127 && c >= 33) {
            // Kotlin's % keeps the sign of the dividend, so results below 37 come out negative and
            // need the wrap below. For example, 33 gives -4, which wraps to 90 and yields 123.
            var shifted = (c - 37) % 94
            if (shifted < 0) {
                shifted += 94
            }
            c = shifted + 33
        }
        chars[i] = c.toChar()
    }
    return String(chars)
}
