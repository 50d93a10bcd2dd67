/*
 * Keeps attribution data (raw JSON, source and campaign) cached in fields and in
 * DefaultSettings.store, and reports it through request services from ApiLocator. start stamps the
 * start time and, in the background, registers an AttributionWorker with the tracker. attach
 * stores the listener and runs refresh once raw JSON is cached; in this class rawJson is filled
 * only by getAdId. refresh parses that JSON, checks its age with isFresh, derives source and
 * campaign with the companion extractors, and saves them through persistAttribution. It then sends
 * a report with the counters, unless the data was found stale.
 */
package app.coroutines

import android.content.Context
import app.adid.DefaultSettings
import app.attribution.AttributionInfo
import app.bootstrap.ServiceLocator
import app.offline.GarveFenHelper
import app.room.query.DownloadDiagnostics
import app.service2.ApiLocator
import app.settings.AttributionListener
import app.settings.Settings2
import app.tracking3.RequestParams
import callbacks.RoomConfig
import app.collections.CollectionUtils
import com.kochava.tracker.Tracker
import com.kochava.tracker.modules.internal.Module
import jobs.AttributionWorker
import logging.Logger3
import kotlin.Lazy
import kotlin.Pair as Pair2
import strings.StringCodec
import text.StringUtils
import text.StringUtils2
import trackerlog.TrackerLog
import java.util.HashMap
import org.json.JSONException
import org.json.JSONObject

class AttributionTracker : AttributionInfo, Logger3 {

    init {
        // The logger lookup is referenced here; its value is not kept.
        LoggerServiceLookup
    }

    @JvmField
    val sdkCode: Int = 60004

    /**
     * Resolved on first read through ConfigServiceLookup, which throws IllegalStateException when
     * no AppProvider is registered; start reads it on its background path.
     */
    @JvmField
    val contextLazy: Lazy<Context> = Lazy(ConfigServiceLookup)
    @JvmField
    var listener: AttributionListener? = null
    @JvmField
    var attached: Boolean = false
    /**
     * Cached raw attribution JSON; null or blank counts as not loaded, and getAdId reloads it from
     * the store in that case.
     */
    @JvmField
    var rawJson: String? = null
    @JvmField
    var source: String? = null
    @JvmField
    var campaign: String? = null
    /**
     * Set by start; each refresh report sends the current time minus this value, so it stays 0
     * until start has run.
     */
    @JvmField
    var startTime: Long = 0L
    /**
     * Counts every refresh call, including ones that find no JSON; the count is sent in the
     * report.
     */
    @JvmField
    var refreshCount: Int = 0

    override fun start() {
        startTime = System.currentTimeMillis()
        GarveFenHelper.launchInBackground {
            val tracker = Tracker.getInstance()
            val jobCreator = RoomConfig(this@AttributionTracker, 3)
            val module: Module = tracker as Tracker
            // The log line and worker registration run together under the lock on module.u, before
            // cN is called with the application context and base URL.
            synchronized(module.u) {
                TrackerLog.log(Tracker.hW, decodeShifted("Lswx geppih ETM> Viuyiwx Exxvmfyxmsr"))
                module.fg(AttributionWorker(jobCreator))
            }
            (Tracker.getInstance() as Tracker).cN(contextLazy.value, Settings2.SettingsProvider.getInstance().getBaseUrl())
        }
    }

    override fun asAttributionInfo(): AttributionInfo {
        return this
    }

    override fun attach(listener: AttributionListener) {
        this.listener = listener
        this.attached = true
        val json = rawJson
        // Only refreshes when JSON is already cached; otherwise the listener is just stored and is
        // notified later by persistAttribution.
        if (json != null && !StringUtils.isBlank(json)) {
            GarveFenHelper.launchInBackground { refresh() }
        }
    }

    override fun getAdId(): String? {
        val json = rawJson
        // Blank counts as missing, so a blank stored value is read from the store again on every
        // call; the same holds in the two getters below.
        if (json == null || StringUtils.isBlank(json)) {
            rawJson = DefaultSettings.store.getString(StringCodec.decode("osglezecexxvmfyxmsrcoi}"), StringCodec.decode(""))
        }
        return rawJson
    }

    override fun getNetwork(): String? {
        val current = source
        if (current == null || StringUtils.isBlank(current)) {
            source = DefaultSettings.store.getString(StringCodec.decode("osglezecglerripcoi}"), StringCodec.decode(""))
        }
        return source
    }

    override fun getCampaign(): String? {
        val current = campaign
        if (current == null || StringUtils.isBlank(current)) {
            campaign = DefaultSettings.store.getString(StringCodec.decode("osglezecwyfcglerripcoi}"), StringCodec.decode(""))
        }
        return campaign
    }

    override fun getSdkCode(): Int {
        return sdkCode
    }

    fun refresh() {
        // Read before this run can save a new source, so the report carries the previously stored
        // source next to the new one.
        val savedSource = DefaultSettings.store.getString(StringCodec.decode("osglezecglerripcoi}"), StringCodec.decode(""))
        val currentJson = rawJson
        // Incremented before any check, so runs with no JSON still count.
        this.refreshCount++
        if (currentJson != null && !StringUtils.isBlank(currentJson)) {
            try {
                val json = JSONObject(currentJson)
                val state = json.optString(StringCodec.decode("exxvmfyxmsr"), StringCodec.decode(""))
                // When the state field equals this marker value, no fields are derived and only
                // the report below is sent.
                if (state != StringCodec.decode("jepwi")) {
                    // Stale data returns from refresh itself, so no report is sent for that run.
                    if (!isFresh(json)) return
                    // The first field wins and the second is used only when it is blank; optString
                    // returns an empty string for a missing key.
                    var sourceValue = json.optString(StringCodec.decode("geqtemkr"))
                    if (StringUtils.isBlank(sourceValue)) {
                        sourceValue = json.optString(StringCodec.decode("geqtemkrcmh"))
                    }
                    source = sourceValue
                    var campaignValue: String
                    // Which extractor is used depends on which known source name matches; a source
                    // that matches none falls through to extractUrl.
                    if (StringUtils2.matches(sourceValue, StringCodec.decode("XmoXsocEhw"), false)) {
                        campaignValue = extractValue(json)
                    } else if (StringUtils2.matches(source, StringCodec.decode("WretglexcEhw"), false)) {
                        campaignValue = json.optString(decodeShifted("geqtemkrcreqi"))
                        if (StringUtils.isBlank(campaignValue)) {
                            campaignValue = extractUrl(json)
                        }
                    } else if (StringUtils2.matches(source, StringCodec.decode("JegifssocEhw"), false)) {
                        campaignValue = json.optString(decodeShifted("geqtemkrckvsytcreqi"))
                        if (StringUtils.isBlank(campaignValue)) {
                            campaignValue = extractUrl(json)
                        }
                    } else if (StringUtils2.matches(source, StringCodec.decode("JFcGsrzivwmsrcETM"), false)) {
                        campaignValue = extractFallback(json)
                    } else if (json.optString(decodeShifted("rix{svo")) == "Facebook Conversion API - Android") {
                        campaignValue = extractFallback(json)
                    } else {
                        campaignValue = extractUrl(json)
                    }
                    campaign = campaignValue
                    val currentSource = source
                    // Saved only when a non-blank source was found.
                    if (currentSource != null && !StringUtils.isBlank(currentSource)) {
                        persistAttribution(rawJson, source, campaign)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        val serviceName = StringCodec.decode("tevwicosgleze")
        // Null values are replaced by the decoded empty string so every key is present in the map.
        val map: HashMap<String, String?> = CollectionUtils.hashMapOf(
            Pair2(StringCodec.decode("vijivviv"), if (rawJson == null) StringCodec.decode("") else rawJson),
            Pair2(StringCodec.decode("glerrip"), if (source == null) StringCodec.decode("") else source),
            Pair2(StringCodec.decode("wyfcglerrip"), if (campaign == null) StringCodec.decode("") else campaign),
            Pair2(StringCodec.decode("sphcglerrip"), if (savedSource == null) StringCodec.decode("") else savedSource),
            Pair2(StringCodec.decode("ythexicgsyrx"), refreshCount.toString()),
            Pair2(StringCodec.decode("hyvexmsr"), (System.currentTimeMillis() - startTime).toString())
        )
        // The action name and map are logged before the same map is sent through the request
        // service.
        ServiceLocator.getService().d(StringCodec.decode("VitsvxLiptiv"), StringCodec.decode("egxmsr> ") + serviceName + StringCodec.decode("0 teveqw> ") + map)
        val rp = ApiLocator.getService(serviceName) as RequestParams
        rp.putAll(map)
        rp.send()
    }

    /**
     * Returns without doing anything when the JSON or source is null. Otherwise it sends the
     * request first, then writes all three values to the store, and notifies the listener last. A
     * null campaign is sent as empty but passed to the store as is.
     */
    fun persistAttribution(jsonData: String?, sourceValue: String?, campaignValue: String?) {
        if (jsonData == null || sourceValue == null) return
        val url = StringCodec.decode("glecosgleze")
        val data = CollectionUtils.hashMapOf(
            Pair2(StringCodec.decode("vijivviv"), jsonData),
            Pair2(StringCodec.decode("egx"), StringCodec.decode("hmwtexgl")),
            Pair2(StringCodec.decode("wyfcglerrip"), if (campaignValue == null) StringCodec.decode("") else campaignValue),
            Pair2(StringCodec.decode("glerrip"), sourceValue)
        )
        ServiceLocator.getService().d(StringCodec.decode("VitsvxLiptiv"), StringCodec.decode("egxmsr> ") + url + StringCodec.decode("0 teveqw> ") + data)
        val rp = ApiLocator.getService(url) as RequestParams
        rp.putAll(data)
        rp.send()
        val store = DefaultSettings.store
        store.put(jsonData, StringCodec.decode("osglezecexxvmfyxmsrcoi}"))
        store.put(sourceValue, StringCodec.decode("osglezecglerripcoi}"))
        store.put(campaignValue, StringCodec.decode("osglezecwyfcglerripcoi}"))
        // The listener is notified only for non-blank JSON, and only if attach has already set it.
        if (!StringUtils.isBlank(jsonData) && listener != null) {
            listener!!.onAttributionChanged(this)
        }
    }

    companion object {
        // Moves each printable ASCII character back by four places, wrapping within the range 33..126.
        private fun decodeShifted(encoded: String): String {
            // Example: '!' (33) gives 33 - 37 = -4, -4 mod 94 is -4, plus 94 is 90, plus 33 is 123
            // '{'; characters outside 33..127, such as spaces, are copied unchanged.
            val chars = CharArray(encoded.length)
            for (i in encoded.indices) {
                var code = encoded[i].code
                if (code <= 127 && code >= 33) {
                    code -= 37
                    var shifted = code % 94
                    if (shifted < 0) {
                        shifted += 94
                    }
                    code = shifted + 33
                }
                chars[i] = code.toChar()
            }
            return String(chars)
        }

        /**
         * Tries two top-level fields, then the same two inside a payload field that holds JSON
         * text; returns an empty string when all are blank or the payload is not valid JSON.
         */
        fun extractValue(json: JSONObject): String {
            var result = json.optString(StringCodec.decode("tevxrivcgeqtemkrcreqi"))
            if (!StringUtils.isBlank(result)) return result
            result = json.optString(StringCodec.decode("geqtemkrcreqi"))
            if (!StringUtils.isBlank(result)) return result
            val payload = json.optString(StringCodec.decode("qixechexe"))
            if (!StringUtils.isBlank(payload)) {
                try {
                    val nested = JSONObject(payload)
                    result = nested.optString(StringCodec.decode("tevxrivcgeqtemkrcreqi"))
                    if (!StringUtils.isBlank(result)) return result
                    result = nested.optString(StringCodec.decode("geqtemkrcreqi"))
                    if (!StringUtils.isBlank(result)) return result
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            return ""
        }

        /**
         * The chosen field may hold JSON text, and then its inner field is returned. Plain text
         * such as abc fails to parse and comes back as abc. If both fields are blank, the result
         * is empty.
         */
        fun extractUrl(json: JSONObject): String {
            var result = json.optString(StringCodec.decode("wmxi"))
            if (StringUtils.isBlank(result)) {
                result = json.optString(StringCodec.decode("wmxicmh"))
            }
            if (StringUtils.isBlank(result)) {
                return StringCodec.decode("")
            }
            return try {
                JSONObject(result).optString(StringCodec.decode("geqtemkrcreqi"))
            } catch (e: JSONException) {
                e.printStackTrace()
                result
            }
        }

        /**
         * Prefers the direct field and falls back to extractUrl when it is blank.
         */
        fun extractFallback(json: JSONObject): String {
            val result = json.optString(decodeShifted("tevxrivcgeqtemkrcreqi"))
            return if (StringUtils.isBlank(result)) extractUrl(json) else result
        }

        /**
         * Returns true without any check when the settings flag is off. Otherwise the timestamp is
         * read in seconds and scaled to milliseconds, so 1000 becomes 1,000,000.
         */
        fun isFresh(json: JSONObject): Boolean {
            if (!Settings2.SettingsProvider.getInstance().isEnabled()) return true

            var timestamp = json.optLong(StringCodec.decode("xmqiwxeqt"), 0L)
            // A missing or non-positive value falls back to the nested object; if it is still 0,
            // timeSince equals the current time, which exceeds two days, so the data is treated as
            // stale.
            if (timestamp <= 0) {
                val nested = json.optJSONObject(StringCodec.decode("mrwxepp"))
                if (nested != null) {
                    timestamp = nested.optLong(StringCodec.decode("xmqiwxeqt"), 0L)
                }
            }
            timestamp *= 1000L

            val timeSince = System.currentTimeMillis() - timestamp
            // 172800000 ms is two days.
            if (timeSince > 172800000L) {
                DownloadDiagnostics.recordEvent(
                    StringCodec.decode("osglezeci|tmvih"),
                    StringCodec.decode("exxvmfyxmsr"),
                    json.toString()
                )
                return false
            } else if (timeSince < 0L) {
                DownloadDiagnostics.recordEvent(
                    StringCodec.decode("osglezecxmqicivvsv"),
                    StringCodec.decode("exxvmfyxmsr"),
                    json.toString()
                )
            }
            return true
        }
    }
}
