/*
 * Supplies a channel-derived value read from the installed APK and acts as a URL source seeded
 * from a stored setting. Construction passes any saved non-blank URL string to updateUrl. refresh
 * re-reads the channel from the APK, hands it to DefaultSettings.put with the same decoded key,
 * updateUrl and the provider. getConfig reads and parses the APK channel text into a key/value
 * map, with a limit of three counted attempts, and returns one decoded key from that map. The
 * logger and context are resolved lazily through the RalraTia registry.
 */
package app.weltenex

import android.content.Context
import android.text.TextUtils
import app.attribution.AttributionInfo
import com.syradex.lib.ralratia.RalraTia
import java.io.File
import urlsource.DefaultUrlSource
import urlsource.UrlSourceBase

class WelteNexLoader : UrlSourceBase(), app.cardloader.CardLoader {

    /**
     * retryCount is never reset in this class, so after three counted attempts getConfig stops
     * reading the APK and only parses whatever configText already holds.
     */
    var retryCount = 0
    /**
     * configText is the raw channel string, set by both getConfig and refresh; configMap is its
     * parsed key/value form.
     */
    var configText: String? = null
    var configMap: HashMap<String, String>? = null

    val logger: app.config3.Logger by lazy {
        lookupService<app.config3.Logger>(decodeShifted("ccettcnsmrxchijeypx"))
    }
    val context: Context by lazy {
        lookupService<app.config3.AppProvider>(decodeShifted("ccettcnsmrxchijeypx")).getApplication()
    }

    init {
        val key = app.strings.ReviewConfig.decodeString("oi}cz6cmrxegxcmrjs")
        val urlString = app.adid.DefaultSettings.INSTANCE.getString(key, app.strings.ReviewConfig.decodeString(""))
        // A missing or blank stored URL leaves the base source untouched.
        if (urlString != null && !app.text.StringUtils.isBlank(urlString)) {
            updateUrl(urlString)
        }
    }

    override fun createSource(url: String): AttributionInfo {
        return DefaultUrlSource(url)
    }

    override fun onStart() {
        // no-op
    }

    override fun getConfig(): String? {
        // An attempt counts toward the limit once the APK file was found or reading it failed
        try {
            // For example, if the APK exists but readChannelId returns null, configText stays
            // null, the map is unchanged, and retryCount goes from 0 to 1; after three such calls
            // the read is skipped.
            if (retryCount < 3) {
                val currentMap = configMap
                if (currentMap == null || currentMap.isEmpty()) {
                    // A failing sourceDir lookup yields null, which skips the read without
                    // counting an attempt; so does a missing file.
                    val apkPath = try {
                        context.applicationInfo?.sourceDir
                    } catch (e: Throwable) {
                        null
                    }
                    if (apkPath != null && !app.text.StringUtils.isBlank(apkPath)) {
                        val file = File(apkPath)
                        if (file.exists()) {
                            configText = app.fields.AppHelper.readChannelId(file)
                            logger.i(
                                app.strings.ReviewConfig.decodeString("[eppiMqtp"),
                                app.strings.ReviewConfig.decodeString("{eppiMrjsA") + configText
                            )
                            val text = configText
                            if (text != null) {
                                configMap = app.entry.AppEntry.parseParams(text, app.resource.OfflineResources())
                                logger.i(
                                    app.strings.ReviewConfig.decodeString("[eppiMqtp"),
                                    app.strings.ReviewConfig.decodeString("{eppiMrjsQetA") + configMap
                                )
                            }
                            retryCount++
                        }
                    }
                }
            }
        } catch (e: Exception) {
            logger.e(
                app.strings.ReviewConfig.decodeString("[eppiMqtp"),
                app.strings.ReviewConfig.decodeString("kix[eppiMrjs iA") + e
            )
            // Errors from reading, logging or parsing also use up one of the three attempts.
            retryCount++
        }
        val current = configMap
        // This fallback parses configText, which may have been set by refresh, whenever the map is
        // still null or empty, even after the attempt limit is reached.
        if ((current == null || current.isEmpty()) && !TextUtils.isEmpty(configText)) {
            configMap = app.entry.AppEntry.parseParams(configText!!, app.resource.OfflineResources())
        }
        val done = configMap
        // The result is null when there is no map or the decoded key is absent.
        return done?.get(decodeShifted("gpmgomh"))
    }

    /**
     * Unlike getConfig, refresh ignores retryCount and never rebuilds configMap, so a map parsed
     * earlier stays in place even if the channel text changes.
     */
    override fun refresh() {
        var apkPath: String? = null
        try {
            apkPath = context.applicationInfo?.sourceDir
        } catch (e: Throwable) {
            // ignore
        }

        if (apkPath != null && !app.text.StringUtils.isBlank(apkPath)) {
            val file = File(apkPath)
            if (file.exists()) {
                val channel = app.fields.AppHelper.readChannelId(file)
                // A null or empty channel leaves configText, the stored setting and the URL
                // unchanged.
                if (channel != null && channel.isNotEmpty()) {
                    configText = channel
                    app.adid.DefaultSettings.INSTANCE.put(configText, app.strings.ReviewConfig.decodeString("oi}cz6cmrxegxcmrjs"))
                    logger.d(
                        app.strings.ReviewConfig.decodeString("[eppiMqtp"),
                        app.strings.ReviewConfig.decodeString("Wezi Z6 i|xveMrjs A ") + channel
                    )
                    updateUrl(configText!!)
                    // provider is nullable, so with none set the change is not reported.
                    provider?.onAttributionChanged(current)
                }
            }
        }
    }

    // Resolves a service registered with RalraTia, caching a newly created instance
    private inline fun <reified T : Any> lookupService(name: String): T {
        var service: T? = null
        try {
            val ralraTia = RalraTia.getInstance()
            // A missing instance map means no caching, and each call instantiates the class again.
            var found = ralraTia.softRouterInstanceMap?.get(T::class.java, name) as? T
            if (found == null) {
                val serviceClass = ralraTia.routersMap.get(T::class.java, name) as Class<*>?
                found = serviceClass?.newInstance() as? T
                if (found != null) {
                    ralraTia.softRouterInstanceMap?.put(T::class.java, name, found)
                }
            }
            service = found
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        // Swallowed exceptions and absent registrations both end in this IllegalStateException,
        // which is thrown from the lazy blocks on first access.
        return service ?: throw IllegalStateException("Riih mqtp " + T::class.java + " mrxivjegi")
    }

    // Rotates printable characters back by 37 within a 94-character alphabet
    private fun decodeShifted(encoded: String): String {
        val chars = CharArray(encoded.length)
        for (i in encoded.indices) {
            var code = encoded[i].code
            if (code <= 127 && code >= 33) {
                code -= 37
                // The remainder can be negative here, so it is lifted by 94 to keep the result in
                // 33..126.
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
}
