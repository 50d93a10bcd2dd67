/*
 * Builds a set of optional services when an instance is constructed. Each property checks one flag
 * or string of the lazily loaded Settings2, and only when that check passes does it look up an
 * implementation of its interface in RalraTia, under a key derived by rotating a stored string.
 * Properties initialize from top to bottom, so config is first fetched by the storage check and
 * reused after that. A lookup prefers a cached instance and otherwise reflectively creates the
 * registered class and caches it. A failed lookup or a false condition leaves the property null.
 * The companion offers a separate check on a Frame's attribution.
 */
package app.bootstrap

import app.attribution.AttributionInfo
import app.core.AnimationUtils2
import app.core.AppEntry
import app.core.AppState
import app.core.Animation2
import app.core.CardLoader
import app.core.Frame
import app.core.Logger2
import app.core.Logger3
import app.core.NetworkClient
import app.settings.Settings2
import app.util.StringUtils
import com.syradex.lib.ralratia.RalraTia

/**
 * Holds the services switched on by [Settings2], each resolved through RalraTia.
 */
class AppServices {

    /**
     * Settings2 is fetched from its provider only on the first config read, which happens while
     * storage initializes; every later read returns that same object.
     */
    private val lazyConfig = lazy { Settings2.SettingsProvider.getInstance() }
    val config: Settings2 get() = lazyConfig.value

    /**
     * A CardLoader is attached only when isDebug is true; otherwise storage stays null and callers
     * must handle its absence.
     */
    val storage: CardLoader? = if (config.isDebug) {
        CardLoader.getInstance()
    } else {
        null
    }

    /**
     * Telemetry is resolved only when logging is enabled; otherwise it stays null without touching
     * RalraTia.
     */
    val telemetry: AnimationUtils2? = if (config.isLoggingEnabled) {
        val k1 = "ccettcnsmrxchijeypx"
        // Each character with a code from 33 to 127 is shifted back four places on a 94-character
        // ring starting at 33; for example, code 33 gives (33 - 37) % 94 = -4, which wraps to 90
        // and then becomes 123. Other characters pass through unchanged.
        val key = String(CharArray(k1.length) { i ->
            val c = k1[i]
            val sc = c.code
            if (sc in 33..127) {
                // Kotlin's % keeps the sign of the left operand, so codes 33 to 36 give -4 to -1
                // and need the +94 on the next line to wrap them to the top of the range.
                val rotated = (sc - 37) % 94
                ((if (rotated < 0) rotated + 94 else rotated) + 33).toChar()
            } else c
        })
        try {
            // The lookup checks the shared instance cache first, keyed by interface and key, and
            // falls back to the class registry.
            RalraTia.getInstance().let { joint ->
                val instances = joint.softRouterInstanceMap
                // as? turns a cached object of the wrong type into null, which sends the lookup on
                // to the registry.
                val impl = instances?.get(AnimationUtils2::class.java, key) as? AnimationUtils2
                // Class.newInstance needs an accessible no-argument constructor. A created object
                // is put into the cache, so later lookups for the same interface and key reuse it.
                // If the cache map is null, each lookup builds a new object. A registered class
                // that is not an AnimationUtils2 yields null and is not cached.
                val resolved = impl ?: (joint.routersMap.get(AnimationUtils2::class.java, key) as Class<*>?)
                    ?.let { clazz -> clazz.newInstance() as? AnimationUtils2 }
                    ?.also { joint.softRouterInstanceMap?.put(AnimationUtils2::class.java, key, it) }
                resolved
            }
        } catch (e: Throwable) {
            // Catching Throwable covers reflection and cast failures as well as errors; the trace
            // goes to standard error and the service is treated as absent.
            e.printStackTrace()
            null
        }
    } else {
        null
    }

    /**
     * isNotEmpty lets an appId made only of spaces through, so the lookup runs whenever appId has
     * any characters at all.
     */
    val network: NetworkClient? = if (config.appId.isNotEmpty()) {
        val k2 = "ccettcnsmrxchijeypx"
        val key = String(CharArray(k2.length) { i ->
            val c = k2[i]
            val sc = c.code
            if (sc in 33..127) {
                val rotated = (sc - 37) % 94
                ((if (rotated < 0) rotated + 94 else rotated) + 33).toChar()
            } else c
        })
        // NetworkClient uses the same cache-then-registry resolution and the same failure handling
        // as telemetry.
        try {
            RalraTia.getInstance().let { joint ->
                val instances = joint.softRouterInstanceMap
                val impl = instances?.get(NetworkClient::class.java, key) as? NetworkClient
                val resolved = impl ?: (joint.routersMap.get(NetworkClient::class.java, key) as Class<*>?)
                    ?.let { clazz -> clazz.newInstance() as? NetworkClient }
                    ?.also { joint.softRouterInstanceMap?.put(NetworkClient::class.java, key, it) }
                resolved
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    } else {
        null
    }

    /**
     * Resolved only when StringUtils.isBlank reports baseUrl as not blank.
     */
    val accountId: Logger3? = if (!StringUtils.isBlank(config.baseUrl)) {
        val k3 = "ccettcnsmrxchijeypx"
        // Every lookup in this class derives the same key from the same string, so cache and
        // registry entries are told apart only by their interface.
        val key = String(CharArray(k3.length) { i ->
            val c = k3[i]
            val sc = c.code
            if (sc in 33..127) {
                val rotated = (sc - 37) % 94
                ((if (rotated < 0) rotated + 94 else rotated) + 33).toChar()
            } else c
        })
        try {
            RalraTia.getInstance().let { joint ->
                val instances = joint.softRouterInstanceMap
                val impl = instances?.get(Logger3::class.java, key) as? Logger3
                val resolved = impl ?: (joint.routersMap.get(Logger3::class.java, key) as Class<*>?)
                    ?.let { clazz -> clazz.newInstance() as? Logger3 }
                    ?.also { joint.softRouterInstanceMap?.put(Logger3::class.java, key, it) }
                resolved
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    } else {
        null
    }

    /**
     * keyStore depends on token the same way accountId depends on baseUrl; the token itself never
     * reaches the lookup.
     */
    val keyStore: AppState? = if (!StringUtils.isBlank(config.token)) {
        val k4 = "ccettcnsmrxchijeypx"
        val key = String(CharArray(k4.length) { i ->
            val c = k4[i]
            val sc = c.code
            if (sc in 33..127) {
                val rotated = (sc - 37) % 94
                ((if (rotated < 0) rotated + 94 else rotated) + 33).toChar()
            } else c
        })
        try {
            RalraTia.getInstance().let { joint ->
                val instances = joint.softRouterInstanceMap
                val impl = instances?.get(AppState::class.java, key) as? AppState
                val resolved = impl ?: (joint.routersMap.get(AppState::class.java, key) as Class<*>?)
                    ?.let { clazz -> clazz.newInstance() as? AppState }
                    ?.also { joint.softRouterInstanceMap?.put(AppState::class.java, key, it) }
                resolved
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    } else {
        null
    }

    /**
     * Analytics is resolved only for premium configurations.
     */
    val analytics: Animation2? = if (config.isPremium) {
        val k5 = "ccettcnsmrxchijeypx"
        val key = String(CharArray(k5.length) { i ->
            val c = k5[i]
            val sc = c.code
            if (sc in 33..127) {
                val rotated = (sc - 37) % 94
                ((if (rotated < 0) rotated + 94 else rotated) + 33).toChar()
            } else c
        })
        try {
            RalraTia.getInstance().let { joint ->
                val instances = joint.softRouterInstanceMap
                val impl = instances?.get(Animation2::class.java, key) as? Animation2
                val resolved = impl ?: (joint.routersMap.get(Animation2::class.java, key) as Class<*>?)
                    ?.let { clazz -> clazz.newInstance() as? Animation2 }
                    ?.also { joint.softRouterInstanceMap?.put(Animation2::class.java, key, it) }
                resolved
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    } else {
        null
    }

    /**
     * The event tracker is resolved only when sandbox mode is on.
     */
    val eventTracker: AppEntry? = if (config.isSandbox) {
        val k6 = "ccettcnsmrxchijeypx"
        val key = String(CharArray(k6.length) { i ->
            val c = k6[i]
            val sc = c.code
            if (sc in 33..127) {
                val rotated = (sc - 37) % 94
                ((if (rotated < 0) rotated + 94 else rotated) + 33).toChar()
            } else c
        })
        try {
            RalraTia.getInstance().let { joint ->
                val instances = joint.softRouterInstanceMap
                val impl = instances?.get(AppEntry::class.java, key) as? AppEntry
                val resolved = impl ?: (joint.routersMap.get(AppEntry::class.java, key) as Class<*>?)
                    ?.let { clazz -> clazz.newInstance() as? AppEntry }
                    ?.also { joint.softRouterInstanceMap?.put(AppEntry::class.java, key, it) }
                resolved
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    } else {
        null
    }

    /**
     * adsProvider is the last property, so its lookup runs after all the others and only in test
     * mode.
     */
    val adsProvider: Logger2? = if (config.isTestMode) {
        val k7 = "ccettcnsmrxchijeypx"
        val key = String(CharArray(k7.length) { i ->
            val c = k7[i]
            val sc = c.code
            if (sc in 33..127) {
                val rotated = (sc - 37) % 94
                ((if (rotated < 0) rotated + 94 else rotated) + 33).toChar()
            } else c
        })
        try {
            RalraTia.getInstance().let { joint ->
                val instances = joint.softRouterInstanceMap
                val impl = instances?.get(Logger2::class.java, key) as? Logger2
                val resolved = impl ?: (joint.routersMap.get(Logger2::class.java, key) as Class<*>?)
                    ?.let { clazz -> clazz.newInstance() as? Logger2 }
                    ?.also { joint.softRouterInstanceMap?.put(Logger2::class.java, key, it) }
                resolved
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    } else {
        null
    }

    companion object {
        /** Returns the frame's attribution when its ad id is set and not "UNKNOWN". */
        @JvmStatic
        fun resolveProfile(frame: Frame?): AttributionInfo? {
            // A null frame, attribution or adId returns null. The null check runs before isBlank,
            // so isBlank always receives a non-null id.
            return frame?.attribution?.takeIf {
                val id = it.adId
                id != null && !StringUtils.isBlank(id) && it.adId != "UNKNOWN"
            }
        }
    }
}
