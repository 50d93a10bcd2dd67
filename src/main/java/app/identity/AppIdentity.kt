/*
 * Keeps the app's identity and attribution values in the key-value store behind
 * DebugOverride.store and serves them through the ConfigSource getters, caching some of them per
 * instance. report picks an AttributionInfo with selectBestSource and saves its label, name, key
 * and count through the companion store helpers. It then sends the earlier and new values as a
 * RequestParams request. applySession merges a DeviceRecord into the same store, and sends a
 * request first when its did changes. Factory.getInstance looks up the registered instance through
 * RalraTia, and contextHolder finds the AppProvider the same way to supply the application.
 */
package app.identity

import FormatUtil.MessageBuilder2
import android.content.Context
import androidx.appcompat.widget.DB
import app.adid.AdvertisingIdThread
import app.game3.Logger as AnimationUtils2
import app.attribution.AttributionInfo
import app.bootstrap.AppServices
import app.bootstrap.ServiceLocator
import app.collections.CollectionUtils
import app.config3.AppProvider
import app.config3.ConfigSource
import app.device.AppInfo
import kotlin.Pair as Pair2
import app.registry.Registry2
import app.service2.ApiLocator
import app.install.DeviceRecord
import app.settings.Settings2
import app.strings.ReviewConfig
import app.text.StringUtils
import app.tracking3.RequestParams
import app.util.AppUtils
import com.syradex.lib.ralratia.RalraTia
import java.util.UUID
import sdk.utils.CountryResolver
import sdk.utils.DebugOverride

class AppIdentity : ConfigSource {

    /**
     * Set only by applySession, and only when the record brings a new non-blank did. getLocale and
     * getSessionValue prefer its did over stored values.
     */
    var session: DeviceRecord? = null
    /**
     * Filled by getRegion. A blank value is cached but never returned from the cache, so the store
     * is read again next time.
     */
    var cachedKeyA: String? = null
    /**
     * Filled only when getVersion had to ask AppInfo. A value found in the store is returned
     * without being cached.
     */
    var cachedDeviceId: String? = null
    /**
     * Holds -1 until getTimeoutMillis reads a positive value. Zero or negative results are stored
     * here too, but they are not treated as cached, so the store is read on every call.
     */
    var cachedValue: Long = -1L
    var cachedKeyB: String? = null
    /**
     * Filled only when getDeviceId makes a new UUID.
     */
    var cachedUuid: String? = null
    var emptyString: String = String(CharArray(0))
    var enabled: Boolean = false
    var flagged: Boolean = false
    var listener: AdvertisingIdThread.IdListener? = null

    /**
     * Forwards both events to whatever listener holds at call time. A null listener drops them,
     * and listener can be swapped without re-registering this object.
     */
    val callback: AdvertisingIdThread.IdListener = object : AdvertisingIdThread.IdListener {
        override fun onIdReceived(value: String?) {
            listener?.onIdReceived(value)
        }

        override fun onReady() {
            listener?.onReady()
        }
    }

    /**
     * Reads the key that storeToken writes. It falls back to the same placeholder constant when
     * the key is absent.
     */
    @Synchronized
    fun readPrimary(): String {
        val stored: String? = DebugOverride.store.getString(ReviewConfig.decodeString("mrwxmrjs"), ReviewConfig.decodeString("YRORS[R"))
        return stored ?: ReviewConfig.decodeString("YRORS[R")
    }

    /**
     * Returns false when no source is found or when its label matches the stored one or the
     * placeholder, so a repeated or empty attribution triggers no writes and no request. The old
     * channel and flag are read before storeToken, storeName, storeSecret and storeCount overwrite
     * the store. That order is needed because storeName writes the key that getBaseUrl reads, so
     * reading afterwards would report the new value as the old one.
     */
    @Synchronized
    fun report(source: String): Boolean {
        val info = selectBestSource() ?: return false
        val storedLabel = DebugOverride.store.getString(ReviewConfig.decodeString("mrwxmrjs"), ReviewConfig.decodeString(""))
        val label = resolveLabel(info)
        if (storedLabel == label || ReviewConfig.decodeString("YRORS[R") == label) return false
        val oldChannel = getBaseUrl()
        val oldFlag = readStoredFlag().toString()
        storeToken(label)
        storeName(resolveName(info))
        storeSecret(resolveKey(info))
        storeCount(info.sdkCode)
        // A null network or campaign is sent as the fallback string rather than left out. The
        // stored install token and count are read after the writes above.
        val params = CollectionUtils.hashMapOf(
            Pair2(ReviewConfig.decodeString("jvsq"), source),
            Pair2(ReviewConfig.decodeString("glerrip"), info.network ?: ReviewConfig.decodeString("")),
            Pair2(ReviewConfig.decodeString("wyfcglerrip"), info.campaign ?: ReviewConfig.decodeString("")),
            Pair2(ReviewConfig.decodeString("{ls"), info.sdkCode.toString()),
            Pair2(ReviewConfig.decodeString("sphcglerrip"), oldChannel),
            Pair2(ReviewConfig.decodeString("sphc{ls"), oldFlag),
            Pair2(ReviewConfig.decodeString("mrwxeppcglerrip"), readStoredToken()),
            Pair2(ReviewConfig.decodeString("mrwxeppc{ls"), readStoredCount().toString())
        )
        val action = ReviewConfig.decodeString("vijviwlcglerrip")
        ServiceLocator.getService().d(ReviewConfig.decodeString("VitsvxLiptiv"), ReviewConfig.decodeString("egxmsr> ") + action + ReviewConfig.decodeString("0 teveqw> ") + params)
        // The cast throws ClassCastException if the service registered under this action is not a
        // RequestParams.
        val request: RequestParams = ApiLocator.getService(action) as RequestParams
        request.putAll(params)
        request.send()
        return true
    }

    /**
     * Reads the key that applySession writes from record.abSlot.
     */
    override fun getUserAgent(): String {
        val stored: String? = DebugOverride.store.getString(ReviewConfig.decodeString("efwpsx"), ReviewConfig.decodeString(""))
        return stored ?: ReviewConfig.decodeString("")
    }

    /**
     * Works out the country code once and keeps it in CountryResolver's static field, with the
     * check and the fill done under the resolver's lock. If getCountryCode returns a blank string,
     * it is worked out again on the next call.
     */
    override fun getPackageName(): String {
        val resolver = CountryResolver.instance
        val context: Context = AppUtils.getAppContext()
        return synchronized(resolver) {
            if (StringUtils.isBlank(CountryResolver.emptyString)) {
                val code = CountryResolver.getCountryCode(context)
                CountryResolver.emptyString = code
                code
            } else {
                CountryResolver.emptyString
            }
        }
    }

    /**
     * The store is read only while the cache is null or blank, and a null from the store becomes
     * the fallback string before it is cached.
     */
    @Synchronized
    override fun getRegion(): String {
        val cached = cachedKeyA
        if (cached != null && !StringUtils.isBlank(cached)) return cached
        var stored = DebugOverride.store.getString(ReviewConfig.decodeString("kemh"), ReviewConfig.decodeString(""))
        if (stored == null) stored = ReviewConfig.decodeString("")
        cachedKeyA = stored
        return stored
    }

    override fun getSessionId(): String {
        val stored: String? = DebugOverride.store.getString(ReviewConfig.decodeString("mtgsyrxv}"), ReviewConfig.decodeString(""))
        return stored ?: ReviewConfig.decodeString("")
    }

    /**
     * Follows the same cache-then-store pattern as getRegion, but under no lock.
     */
    fun getSecondaryKey(): String {
        val cached = cachedKeyB
        if (cached != null && !StringUtils.isBlank(cached)) return cached
        var stored = DebugOverride.store.getString(ReviewConfig.decodeString("pewxziv"), ReviewConfig.decodeString(""))
        if (stored == null) stored = ReviewConfig.decodeString("")
        cachedKeyB = stored
        return stored
    }

    /**
     * Checks three places in order: the cached field, then the store, then AppInfo.getDeviceId.
     * Only the last result is written to both the cache and the store, so later calls find it in
     * the store. Reaching AppInfo forces contextHolder, which can throw IllegalStateException when
     * no AppProvider is registered.
     */
    override fun getVersion(): String {
        val cached = cachedDeviceId
        if (cached != null && !StringUtils.isBlank(cached)) return cached
        val store = DebugOverride.store
        val stored = store.getString(ReviewConfig.decodeString("emh"), ReviewConfig.decodeString(""))
        if (stored != null && !StringUtils.isBlank(stored)) {
            return stored
        }
        val loaded = AppInfo.loaded
        val deviceId = AppInfo.getDeviceId(contextHolder.value)
        cachedDeviceId = deviceId
        store.put(deviceId, ReviewConfig.decodeString("emh"))
        return deviceId
    }

    /**
     * Returns the current session's did, or an empty string when there is no session or no did.
     * applySession calls this before replacing session, so the request it sends carries the
     * previous did.
     */
    fun getSessionValue(): String {
        val record = session
        if (record != null) {
            val did = record.did
            if (did != null) {
                return did
            }
        }
        val cs = CharArray(0)
        return String(cs)
    }

    /**
     * The lock makes sure only one caller can find the cache and the store empty and create the
     * UUID. Every later caller reads the persisted value, so the id stays the same across calls
     * and restarts while the store keeps it.
     */
    @Synchronized
    override fun getDeviceId(): String {
        val cached = cachedUuid
        if (cached != null && !StringUtils.isBlank(cached)) return cached
        val store = DebugOverride.store
        val stored = store.getString(ReviewConfig.decodeString("wmh"), ReviewConfig.decodeString(""))
        if (stored != null && !StringUtils.isBlank(stored)) {
            return stored
        }
        val uuid = UUID.randomUUID().toString()
        cachedUuid = uuid
        val key = ReviewConfig.decodeString("wmh")
        store.put(cachedUuid, key)
        return uuid
    }

    @Synchronized
    override fun getApiKey(): String {
        val stored: String? = DebugOverride.store.getString(ReviewConfig.decodeString("irxivxemrcwrwcwyf"), ReviewConfig.decodeString("YRORS[R"))
        return stored ?: ReviewConfig.decodeString("YRORS[R")
    }

    @Synchronized
    override fun getBaseUrl(): String {
        // Reads the key that storeName writes, with a blank fallback from Settings2's provider.
        val stored = DebugOverride.store.getString(ReviewConfig.decodeString("irxivxemrcwrwcgle"), ReviewConfig.decodeString(""))
        val fallback = Settings2.SettingsProvider.getInstance().source
        // The stored value wins when it is non-blank and not the placeholder, or whenever the
        // fallback is blank. In that second case a null or blank stored value turns into a fixed
        // default, and a stored placeholder is returned as it is. Otherwise the fallback source is
        // returned. For example, a stored placeholder with a non-blank fallback gives the
        // fallback, while a stored placeholder with a blank fallback gives the placeholder.
        if (!(stored == null || StringUtils.isBlank(stored)) && ReviewConfig.decodeString("YRORS[R") != stored || !(!StringUtils.isBlank(fallback))) {
            if (stored == null || StringUtils.isBlank(stored)) return ReviewConfig.decodeString("HIJEYPX")
            return stored
        }
        return fallback
    }

    /**
     * Prefers a non-blank did from the current session. Otherwise it reads the key that
     * applySession writes the did to, and that same value is compared against incoming records.
     */
    override fun getLocale(): String {
        val record = session
        val did: String? = if (record != null) record.did else null
        if (did != null && !StringUtils.isBlank(did)) {
            return did
        }
        val stored: String? = DebugOverride.store.getString(ReviewConfig.decodeString("irxivxemrcwrwchmh"), ReviewConfig.decodeString(""))
        return stored ?: ReviewConfig.decodeString("")
    }

    /**
     * Each call with no positive cached value rebuilds the seven-character store key. It does this
     * by passing every character in 33..127 through DB.hW, adding 94 to any negative result, and
     * adding 33 back on.
     */
    override fun getTimeoutMillis(): Long {
        if (cachedValue > 0L) return cachedValue
        val store = DebugOverride.store
        val cs = CharArray(7)
        for (i in 0 until 7) {
            var charAt = "jwxstir"[i].code
            if (charAt <= 127 && charAt >= 33) {
                var shifted = DB.hW(charAt, 33, 4, 94)
                if (shifted < 0) {
                    shifted += 94
                }
                charAt = shifted + 33
            }
            cs[i] = charAt.toChar()
        }
        cachedValue = store.getLong(String(cs), -1L)
        return cachedValue
    }

    override fun isDebug(): Boolean {
        return enabled
    }

    /**
     * A null record is ignored. The did, abSlot, genTime and installTime fields are each checked
     * on their own, so a record can update some keys and leave the others unchanged.
     */
    fun applySession(record: DeviceRecord?) {
        if (record == null) return
        AnimationUtils2.getLogger().d(
            ReviewConfig.decodeString("EgxmzexmsrHexeViehiv"),
            ReviewConfig.decodeString("wixHmhIrxmx}> hmh> ") + record.did + ReviewConfig.decodeString("0 efwpsx> ") + record.abSlot + ReviewConfig.decodeString("0 kirXmqi> ") + record.genTime
        )
        val currentDid = getLocale()
        // The change request is sent before session and the stored did are updated. This lets the
        // map carry the old did from getLocale, the previous session's did and the raw stored did.
        // Because String?.toString() is used, a missing stored did is sent as the text "null".
        if (!StringUtils.isBlank(record.did) && record.did != currentDid) {
            val action = ReviewConfig.decodeString("vijviwlchmh")
            val store = DebugOverride.store
            val map = CollectionUtils.hashMapOf(
                Pair2(ReviewConfig.decodeString("sph"), currentDid),
                Pair2(ReviewConfig.decodeString("ri{"), record.did),
                Pair2(ReviewConfig.decodeString("qiqsv}"), getSessionValue()),
                Pair2(ReviewConfig.decodeString("qqoz"), store.getString(ReviewConfig.decodeString("irxivxemrcwrwchmh"), null).toString())
            )
            ServiceLocator.getService().d(
                ReviewConfig.decodeString("VitsvxLiptiv"),
                ReviewConfig.decodeString("egxmsr> ") + action + ReviewConfig.decodeString("0 teveqw> ") + map
            )
            val request: RequestParams = ApiLocator.getService(action) as RequestParams
            request.putAll(map)
            request.send()
            session = record
            val didKey = ReviewConfig.decodeString("irxivxemrcwrwchmh")
            store.put(record.did, didKey)
        }
        val currentSlot = getUserAgent()
        if (!StringUtils.isBlank(record.abSlot) && record.abSlot != currentSlot) {
            val store = DebugOverride.store
            val slotKey = ReviewConfig.decodeString("efwpsx")
            store.put(record.abSlot, slotKey)
        }
        val store = DebugOverride.store
        val storedGenTime = store.getLong(decodeShifted("hmhckircxmqi"), -1L)
        // A genTime of zero or less never overwrites the stored value, and the default of -1 makes
        // any positive genTime count as new on the first record.
        if (record.genTime > 0L && storedGenTime != record.genTime) {
            val genStore = DebugOverride.store
            val genKey = decodeShifted("hmhckircxmqi")
            genStore.put(record.genTime, genKey)
        }
        // Uses the same key as readStoredTime, so the value written here is what readStoredTime
        // returns afterwards.
        val storedInstallTime = readStoredTime()
        if (record.installTime > 0L && storedInstallTime != record.installTime) {
            val installStore = DebugOverride.store
            val installKey = decodeShifted("mrwxxmqi")
            installStore.put(record.installTime, installKey)
        }
    }

    companion object {
        /**
         * A null or blank network is replaced by the placeholder, so the result is never blank.
         */
        fun resolveName(info: AttributionInfo): String {
            var name = info.network
            if (name == null || StringUtils.isBlank(name)) {
                name = decodeShifted("YRORS[R")
            }
            return name
        }

        fun readStoredToken(): String {
            val stored = DebugOverride.store.getString(ReviewConfig.decodeString("egxmzexmsrcmrwxeppcglerrip"), ReviewConfig.decodeString(""))
            return stored ?: ReviewConfig.decodeString("")
        }

        fun readStoredTime(): Long {
            val store = DebugOverride.store
            return store.getLong(decodeShifted("mrwxxmqi"), -1L)
        }

        fun readStoredCount(): Int {
            val store = DebugOverride.store
            return store.getInt(decodeShifted("mrwxeppc{ls"), 0)
        }

        fun resolveLabel(info: AttributionInfo): String {
            var label = info.adId
            if (label == null || StringUtils.isBlank(label)) {
                label = decodeShifted("YRORS[R")
            }
            return label
        }

        /**
         * Uses decodeShifted for its key, while storeCount builds its key through
         * ReviewConfig.decodeString.
         */
        fun readStoredFlag(): Int {
            val store = DebugOverride.store
            return store.getInt(decodeShifted("{ls"), 0)
        }

        /**
         * Tries the AppServices sources in a fixed order. A non-null profile from storage or
         * analytics is returned even if its network is blank. Profiles from network, keyStore,
         * accountId, telemetry and adsProvider are returned only when their network is non-blank.
         * eventTracker is the last resort, and its profile, which may be null, is returned as it
         * is.
         */
        fun selectBestSource(): AttributionInfo? {
            val services = Registry2.lazyInstance.value.provider.value as AppServices
            val fromStorage = AppServices.resolveProfile(services.storage)
            if (fromStorage == null) {
                val fromNetwork = AppServices.resolveProfile(services.network)
                if (fromNetwork != null) {
                    val network = fromNetwork.network
                    if (network != null && !StringUtils.isBlank(network)) return fromNetwork
                }
                val fromKeyStore = AppServices.resolveProfile(services.keyStore)
                if (fromKeyStore != null) {
                    val network = fromKeyStore.network
                    if (network != null && !StringUtils.isBlank(network)) return fromKeyStore
                }
                val fromAccount = AppServices.resolveProfile(services.accountId)
                if (fromAccount != null) {
                    val network = fromAccount.network
                    if (network != null && !StringUtils.isBlank(network)) return fromAccount
                }
                val fromTelemetry = AppServices.resolveProfile(services.telemetry)
                if (fromTelemetry != null) {
                    val network = fromTelemetry.network
                    if (network != null && !StringUtils.isBlank(network)) return fromTelemetry
                }
                val fromAnalytics = AppServices.resolveProfile(services.analytics)
                if (fromAnalytics == null) {
                    val fromAds = AppServices.resolveProfile(services.adsProvider)
                    if (fromAds != null) {
                        val network = fromAds.network
                        if (network != null && !StringUtils.isBlank(network)) return fromAds
                    }
                    return AppServices.resolveProfile(services.eventTracker)
                }
                return fromAnalytics
            }
            return fromStorage
        }

        fun resolveKey(info: AttributionInfo): String {
            var key = info.campaign
            if (key == null || StringUtils.isBlank(key)) {
                key = decodeShifted("YRORS[R")
            }
            return key
        }

        /**
         * Logs before it writes. A blank name is stored as the placeholder, so getBaseUrl then
         * treats the stored value as unset.
         */
        fun storeName(name: String) {
            AnimationUtils2.getLogger().d(
                ReviewConfig.decodeString("EgxmzexmsrHexeViehiv"),
                ReviewConfig.decodeString("wixGlerrip> ") + name
            )
            val store = DebugOverride.store
            val key = ReviewConfig.decodeString("irxivxemrcwrwcgle")
            store.put(if (StringUtils.isBlank(name)) ReviewConfig.decodeString("YRORS[R") else name, key)
        }

        /**
         * Logs even when the secret is blank, but writes only a non-blank value, so an earlier
         * value is kept. getApiKey reads this key.
         */
        fun storeSecret(secret: String) {
            AnimationUtils2.getLogger().d(
                ReviewConfig.decodeString("EgxmzexmsrHexeViehiv"),
                ReviewConfig.decodeString("wixWyfGlerrip> ") + secret
            )
            if (StringUtils.isBlank(secret)) return
            DebugOverride.store.put(secret, ReviewConfig.decodeString("irxivxemrcwrwcwyf"))
        }

        /**
         * Zero and negative counts are logged but not stored, so the earlier count stays.
         */
        fun storeCount(count: Int) {
            AnimationUtils2.getLogger().d(
                ReviewConfig.decodeString("EgxmzexmsrHexeViehiv"),
                ReviewConfig.decodeString("wix[ls> ") + count
            )
            if (count <= 0) return
            val store = DebugOverride.store
            val key = ReviewConfig.decodeString("{ls")
            store.put(count, key)
        }

        /**
         * A blank token leaves the stored label untouched, and report compares against this key
         * next time.
         */
        fun storeToken(token: String) {
            AnimationUtils2.getLogger().d(
                ReviewConfig.decodeString("EgxmzexmsrHexeViehiv"),
                ReviewConfig.decodeString("wixMrwxeppMrjs> ") + token
            )
            if (StringUtils.isBlank(token)) return
            DebugOverride.store.put(token, ReviewConfig.decodeString("mrwxmrjs"))
        }
    }

    class Factory {
        companion object {
            /**
             * First takes the instance cached in RalraTia's softRouterInstanceMap under
             * ConfigSource and a fixed name. If there is none, it creates one from the class in
             * routersMap with newInstance and caches it, so later calls share it. Any Throwable is
             * printed and leads to IllegalStateException. The registered class must be
             * AppIdentity, or the final cast throws ClassCastException.
             */
            @JvmStatic
            fun getInstance(): AppIdentity {
                val serviceName = decodeShifted("ccettcnsmrxchijeypx")
                var service: ConfigSource? = null
                try {
                    val joint = RalraTia.getInstance()
                    val instances = joint.softRouterInstanceMap
                    val cached: Any? = instances?.get(ConfigSource::class.java, serviceName)
                    var found = cached as? ConfigSource
                    if (found == null) {
                        val serviceClass = joint.routersMap.get(ConfigSource::class.java, serviceName) as Class<*>?
                        val created: Any? = serviceClass?.newInstance()
                        found = created as? ConfigSource
                        if (found != null) {
                            joint.softRouterInstanceMap?.put(ConfigSource::class.java, serviceName, found)
                        }
                    }
                    service = found
                } catch (th: Throwable) {
                    th.printStackTrace()
                }
                if (service == null) {
                    val message = MessageBuilder2.buildMessage("Riih mqtp ", StringBuilder(), ConfigSource::class.java, " mrxivjegi")
                    throw IllegalStateException(message.toString())
                }
                return service as AppIdentity
            }
        }
    }

    /**
     * Runs once, on first access, through getVersion's fallback. It looks up or creates the
     * AppProvider the same way Factory does and yields its application. Kotlin's lazy does not
     * keep a thrown exception, so a failed lookup is tried again on the next access.
     */
    val contextHolder = lazy {
        val serviceName = decodeShifted("ccettcnsmrxchijeypx")
        var appProvider: AppProvider? = null
        try {
            val joint = RalraTia.getInstance()
            val instances = joint.softRouterInstanceMap
            val cached: Any? = instances?.get(AppProvider::class.java, serviceName)
            var found = cached as? AppProvider
            if (found == null) {
                val providerClass = joint.routersMap.get(AppProvider::class.java, serviceName) as Class<*>?
                val created: Any? = providerClass?.newInstance()
                found = created as? AppProvider
                if (found != null) {
                    joint.softRouterInstanceMap?.put(AppProvider::class.java, serviceName, found)
                }
            }
            appProvider = found
        } catch (th: Throwable) {
            th.printStackTrace()
        }
        if (appProvider == null) {
            val message = MessageBuilder2.buildMessage("Riih mqtp ", StringBuilder(), AppProvider::class.java, " mrxivjegi")
            throw IllegalStateException(message.toString())
        }
        appProvider.application
    }
}

// Rotates every printable ASCII character (33..127) of the text within the 94-character range.
private fun decodeShifted(text: String): String {
    // Each character code from 33 to 127 moves four places down inside the 94-wide range starting
    // at 33. Codes outside that range are copied as they are. For example, 35 gives 35 - 37 = -2,
    // which wraps to 92, so the result is 125.
    val cs = CharArray(text.length)
    for (i in text.indices) {
        var charAt = text[i].code
        if (charAt <= 127 && charAt >= 33) {
            charAt -= 37
            var wrapped = charAt % 94
            if (wrapped < 0) {
                wrapped += 94
            }
            charAt = wrapped + 33
        }
        cs[i] = charAt.toChar()
    }
    return String(cs)
}
