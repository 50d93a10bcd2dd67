/*
 * Collects sampled values for four keys through a TimedCache that calls back into this class. On
 * each flush it appends each key's peak and average to running text. On expiry it sends all eight
 * strings through the RequestParams service and clears them. pause and resume stop and restart the
 * cache's two timers, and pause fires any pending tick at once.
 */
package app.stats3

import android.os.Looper
import app.service2.ApiLocator
import app.strings.ReviewConfig.Companion.decodeString
import app.tracking3.RequestParams
import app.platform.view.CallUiHelper
import cache.TimedCache
import java.util.Locale

/**
 * flushInterval, expireDelay and looper are passed straight to the TimedCache, which reports to
 * this collector as its listener.
 */
open class StatsCollector(
    private val channel: String,
    flushInterval: Long,
    expireDelay: Long,
    looper: Looper,
) : TimedCache.Listener<Double> {
    /**
     * onFlush matches the incoming map's keys against these four; any other key is ignored.
     */
    private val primaryKey = decodeString("ettcgtycyweki")
    private val secondaryKey = decodeString("w}wcgtycyweki")
    private val tertiaryKey = decodeString("ettcqiqsv}cyweki")
    private val quaternaryKey = decodeString("w}wcqiqsv}cyweki")

    /**
     * Each accumulator holds one formatted value per flush, each followed by a one-character
     * separator, and onExpire trims the last separator.
     */
    private var primaryPercents = decodeString("")
    private var primaryValues = decodeString("")
    private var secondaryPercents = decodeString("")
    private var secondaryValues = decodeString("")
    private var tertiaryPercents = decodeString("")
    private var tertiaryValues = decodeString("")
    private var quaternaryPercents = decodeString("")
    private var quaternaryValues = decodeString("")

    private val sampler =
        TimedCache(
            flushInterval,
            expireDelay,
            this,
            looper
        )

    final override fun onExpire() {
        // Only the primary series is tested, but the other seven are trimmed the same way. Each of
        // them must therefore hold at least one value too, or substring(0, -1) throws.
        if (primaryPercents.isNotEmpty()) {
            // Removes only the final character, which is the separator added after the last value.
            val pp = primaryPercents.substring(0, primaryPercents.length - 1)
            val pv = primaryValues.substring(0, primaryValues.length - 1)
            val sp = secondaryPercents.substring(0, secondaryPercents.length - 1)
            val sv = secondaryValues.substring(0, secondaryValues.length - 1)
            val tp = tertiaryPercents.substring(0, tertiaryPercents.length - 1)
            val tv = tertiaryValues.substring(0, tertiaryValues.length - 1)
            val qp = quaternaryPercents.substring(0, quaternaryPercents.length - 1)
            val qv = quaternaryValues.substring(0, quaternaryValues.length - 1)

            val entries =
                StringBuilder().apply {
                    append(decodeString("egxmsr>jpcvxgcwxexwcmrjs0glerrip>"))
                    append(channel).append("0ettcgtyctieo>").append(pp).append("0ettcgtycezk>")
                    append(pv).append("0w}wcgtyctieo>").append(sp).append("0w}wcgtycezk>")
                    append(sv).append("0ettcqiqsv}ctieo>").append(tp).append("0ettcqiqsv}cwzk>")
                    append(tv).append("0w}wcqiqsv}ctieo>").append(qp).append("0w}wcqiqsv}cwzk>")
                    append(qv)
                }
            // Runs only when dialogHost is set; when it is null, nothing happens.
            CallUiHelper.dialogHost?.execute()

            (ApiLocator.getService(decodeString("jpcvxgcwxexwcmrjs")) as RequestParams)
                .apply {
                    // The channel passed to the constructor goes out with every report, alongside
                    // the eight trimmed strings.
                    put(decodeString("glerrip"), channel)
                    put(decodeString("ettcgtyctieo"), pp)
                    put(decodeString("ettcgtycezk"), pv)
                    put(decodeString("w}wcgtyctieo"), sp)
                    put(decodeString("w}wcgtycezk"), sv)
                    put(decodeString("ettcqiqsv}ctieo"), tp)
                    put(decodeString("ettcqiqsv}cwzk"), tv)
                    put(decodeString("w}wcqiqsv}ctieo"), qp)
                    put(decodeString("w}wcqiqsv}cwzk"), qv)
                    // requestId is set before send so this request goes out with it.
                    requestId = 0
                }.send()
        }

        // Cleared even when nothing was sent, so each expiry period starts from empty text.
        primaryPercents = decodeString("")
        primaryValues = decodeString("")
        secondaryPercents = decodeString("")
        secondaryValues = decodeString("")
        tertiaryPercents = decodeString("")
        tertiaryValues = decodeString("")
        quaternaryPercents = decodeString("")
        quaternaryValues = decodeString("")
    }

    final override fun onFlush(data: LinkedHashMap<String, List<Double>>) {
        // For each key's list of samples, an empty list gives a null peak, so that key adds
        // nothing in this flush.
        data.forEach { (key, list) ->
            val peak = list.maxOrNull()
            when (key) {
                primaryKey -> {
                    if (peak != null) {
                        // The first two series scale the peak by 100 before formatting, e.g. a
                        // peak of 0.42 is formatted from 42.0; the average is formatted unscaled.
                        primaryPercents = primaryPercents +
                            String.format(Locale.ENGLISH, decodeString(")26j"), peak * 100) + "0"
                        // Averages use Locale.ENGLISH too, so the decimal mark does not follow the
                        // device locale.
                        primaryValues = primaryValues +
                            String.format(Locale.ENGLISH, decodeString(")26j"), list.average()) + "0"

                        decodeString("VxgWxexwMrjsVigsvhiv")
                        StringBuilder()
                            .append(decodeString("SrQivkiHexewIzirx1BETTcGTYcYWEKI,!"))
                            .append(primaryPercents).append("#0 !")
                            .append(primaryValues).append("#-")
                        CallUiHelper.dialogHost?.execute()
                    }
                }

                secondaryKey -> {
                    if (peak != null) {
                        secondaryPercents = secondaryPercents +
                            String.format(Locale.ENGLISH, decodeString(")26j"), peak * 100) + "0"
                        secondaryValues = secondaryValues +
                            String.format(Locale.ENGLISH, decodeString(")26j"), list.average()) + "0"

                        decodeString("VxgWxexwMrjsVigsvhiv")
                        StringBuilder()
                            .append(decodeString("SrQivkiHexewIzirx1BW]WcGTYcYWEKI,!"))
                            .append(secondaryPercents).append("#0 !")
                            .append(secondaryValues).append("#-")
                        CallUiHelper.dialogHost?.execute()
                    }
                }

                tertiaryKey -> {
                    if (peak != null) {
                        // Unlike the first two series, this peak is formatted as is, without the
                        // factor of 100.
                        tertiaryPercents = tertiaryPercents +
                            String.format(Locale.ENGLISH, decodeString(")26j"), peak) + "0"
                        tertiaryValues = tertiaryValues +
                            String.format(Locale.ENGLISH, decodeString(")26j"), list.average()) + "0"

                        decodeString("VxgWxexwMrjsVigsvhiv")
                        StringBuilder()
                            .append(decodeString("SrQivkiHexewIzirx1BETTcQIQSV]cYWEKI,!"))
                            .append(tertiaryPercents).append("#0 !")
                            .append(tertiaryValues).append("#-")
                        CallUiHelper.dialogHost?.execute()
                    }
                }

                quaternaryKey -> {
                    if (peak != null) {
                        // Formatted unscaled, like the third series.
                        quaternaryPercents = quaternaryPercents +
                            String.format(Locale.ENGLISH, decodeString(")26j"), peak) + "0"
                        quaternaryValues = quaternaryValues +
                            String.format(Locale.ENGLISH, decodeString(")26j"), list.average()) + "0"

                        decodeString("VxgWxexwMrjsVigsvhiv")
                        StringBuilder()
                            .append(decodeString("SrQivkiHexewIzirx1BW]WcQIQSV]cYWEKI,!"))
                            .append(quaternaryPercents).append("#0 !")
                            .append(quaternaryValues).append("#-")
                        CallUiHelper.dialogHost?.execute()
                    }
                }
            }
        }
    }

    fun pause() {
        sampler.isRunning = false
        val flushHandler = sampler.flushTimer.handler
        // A pending flush tick is removed and re-sent with no delay, so it runs at once instead of
        // after its interval; if none is pending, nothing is sent.
        if (flushHandler.hasMessages(0)) {
            flushHandler.removeMessages(0)
            flushHandler.sendEmptyMessage(0)
        }
        val expireHandler = sampler.expiryTimer.handler
        // The expiry tick is handled the same way and is queued after the flush tick.
        if (expireHandler.hasMessages(0)) {
            expireHandler.removeMessages(0)
            expireHandler.sendEmptyMessage(0)
        }
        decodeString("VxgWxexwMrjsVigsvhiv")
        decodeString("wxst$")
        CallUiHelper.dialogHost?.execute()
    }

    fun resume() {
        // Each call posts one delayed tick per timer without clearing pending ones, so calling
        // resume twice queues two of each.
        sampler.isRunning = true
        val flushTimer = sampler.flushTimer
        // Each timer's own delayMillis is used here, so the first tick after resume comes one full
        // interval later.
        flushTimer.handler.sendEmptyMessageDelayed(0, flushTimer.delayMillis)
        val expireTimer = sampler.expiryTimer
        expireTimer.handler.sendEmptyMessageDelayed(0, expireTimer.delayMillis)

        decodeString("VxgWxexwMrjsVigsvhiv")
        decodeString("wxevx${'$'}")
        CallUiHelper.dialogHost?.execute()
    }
}
