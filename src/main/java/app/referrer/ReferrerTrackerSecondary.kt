/*
 * Tracks the install referrer through the com.android.installreferrer client, following the same
 * flow as the Primary tracker with its own settings keys, log tag and source code 60002. refresh()
 * lazily builds one client and connects with this object as the listener. The setup callback logs
 * every response code, reads the details only on OK and then ends the connection. A successful
 * read is persisted to DefaultSettings, applied with updateUrl and reported to provider. The init
 * block restores a persisted referrer so current is filled at construction.
 */
package app.referrer

import app.di.EventReporter
import app.adid.DefaultSettings
import app.attribution.AttributionInfo
import app.config3.AppProvider
import app.config3.Logger
import app.entry.ReferrerEntry
import app.offline.GarveFenHelper
import app.strings.StringDecoder
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.syradex.lib.ralratia.RalraTia
import urlsource.ParamUrlSource
import urlsource.UrlSourceBase

/**
 * 渠道来源跟踪器
 */
class ReferrerTrackerSecondary : UrlSourceBase(
), InstallReferrerStateListener, ReferrerEntry {
    /**
     * Created once on the first refresh and reused afterwards. Both refresh and the success branch
     * of the callback touch it.
     */
    private var client: InstallReferrerClient? = null
    /**
     * Resolved on the first refresh, when the client builder needs the application. It throws
     * IllegalStateException if no AppProvider is available.
     */
    private val context by lazy {
        findService<AppProvider>().getApplication()
    }
    /**
     * Looked up on the first callback that logs. A lookup failure surfaces there as an exception.
     */
    private val logger by lazy {
        findService<Logger>()
    }

    init {
        // Apply the referrer saved by an earlier run
        val settings = DefaultSettings.INSTANCE
        // Reads the referrer under this tracker's own key, which differs from the Primary
        // tracker's key, so the two stored values stay separate.
        val referrer = settings.getString(StringDecoder.decodeString("ocvijivviv"), StringDecoder.decodeString(""))
        if (!referrer.isNullOrBlank()) {
            updateUrl(referrer)
            settings.getInt(StringDecoder.decodeString("ocviwtsrwicgshi"), 4)
            settings.getString(StringDecoder.decodeString("ocvijivviv"), StringDecoder.decodeString(""))
            settings.getLong(StringDecoder.decodeString("ocgpmgocxmqi"), 0L)
            settings.getLong(StringDecoder.decodeString("ocmrwxeppcxmqi"), 0L)
        }
    }

    /**
     * Looks the service up in the RalraTia cache, else creates it from the registered class and caches it.
     */
    private inline fun <reified T> findService(): T {
        // The service name is kept shifted; each printable char is shifted back here
        val encoded = "ccettcnsmrxchijeypx"
        // Builds the 19-char service name. Codes 33..127 are shifted down by 37 and wrapped modulo
        // 94 back into 33..126, and other chars are copied as they are.
        val chars = CharArray(19)
        for (i in 0 until 19) {
            var code = encoded[i].code
            if (code <= 127 && code >= 33) {
                code -= 37
                var shifted = code % 94
                // Needed because % can return a negative remainder for codes below 37.
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            chars[i] = code.toChar()
        }
        val name = String(chars)
        var service: T? = null
        try {
            val ralraTia = RalraTia.getInstance()
            // The cached instance is checked first, keyed by type and name. A null cache map
            // simply skips to creation.
            var found = ralraTia.softRouterInstanceMap?.get(T::class.java, name) as? T
            if (found == null) {
                // Falls back to the registered class and its no-argument constructor. Only an
                // instance that casts to T is cached and returned.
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
        return service ?: throw IllegalStateException("Riih mqtp " + T::class.java + " mrxivjegi")
    }


    override fun release() {

    }

    override fun refresh() {
        // Building the client and connecting run through GarveFenHelper.launchInBackground. The
        // outcome is delivered to onInstallReferrerSetupFinished.
        GarveFenHelper.launchInBackground {
            if (client == null) {
                client = InstallReferrerClient.newBuilder(context).build()
            }
            try{
                // Every refresh reconnects the same client, so each refresh can lead to another
                // setup callback.
                client?.startConnection(this@ReferrerTrackerSecondary)
            }catch (e:Exception){
                e.printStackTrace();
            }

        }
    }

    /**
     * 连接异常
     */
    override fun onInstallReferrerServiceDisconnected() {
        logger.i(StringDecoder.decodeString("KtMrwxeppVijivvivMqtp"),StringDecoder.decodeString("srMrwxeppVijivvivWivzmgiHmwgsrrigxih"))
    }

    /**
     * 连接结果回调
     */
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        GarveFenHelper.launchInBackground {
            // Logs the code before branching, so codes that match no branch below still leave a
            // trace.
            logger.w(StringDecoder.decodeString("KtMrwxeppVijivvivMqtp"),StringDecoder.decodeString("srMrwxeppVijivvivWixytJmrmwlih viwtsrwiGshi> ") + responseCode)
            var response: ReferrerDetails? = null
            when (responseCode) {
                // On OK the details are read, then the connection is ended regardless of whether
                // the read succeeded.
                InstallReferrerClient.InstallReferrerResponse.OK -> {
                    try {
                        logger.i(StringDecoder.decodeString("KtMrwxeppVijivvivMqtp"),StringDecoder.decodeString("MrwxeppVijivviv gsrrigxih"))
                        response = client?.installReferrer

                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                    try {
                        client?.endConnection()
                    } catch (e: Exception) {
                        e.printStackTrace();
                    }
                }
                InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                    logger.w(StringDecoder.decodeString("KtMrwxeppVijivvivMqtp"),StringDecoder.decodeString("JIEXYVIcRSXcWYTTSVXIH"))
                }
                // There is no else branch, so other codes fall through with response null and
                // nothing is stored.
                InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                    logger.w(StringDecoder.decodeString("KtMrwxeppVijivvivMqtp"),StringDecoder.decodeString("WIVZMGIcYREZEMPEFPI"))
                }
            }

            // Skipped unless the OK branch read details. provider is still told after a storing or
            // updateUrl failure, because that call sits outside the try.
            response?.let {
                try {
                    if (it.installReferrer != null)
                        logger.i(StringDecoder.decodeString("KtMrwxeppVijivvivMqtp"),StringDecoder.decodeString("MrwxeppVijivviv> ") + it.installReferrer + StringDecoder.decodeString("0 vijiviv gpmgo xmqi> ") + it.referrerClickTimestampSeconds + StringDecoder.decodeString("0 vijiviv mrwxepp xmqi> ") + it.installBeginTimestampSeconds)
                    val clickTime = it.referrerClickTimestampSeconds
                    // Multiplies seconds by 1000, so 2,000 s is stored as 2,000,000 ms.
                    val installTime = it.installBeginTimestampSeconds * 1000
                    val settings = DefaultSettings.INSTANCE
                    // Saved before updateUrl, so the init block of a later run restores the
                    // same referrer.
                    settings.put(responseCode, StringDecoder.decodeString("ocviwtsrwicgshi"))
                    settings.put(it.installReferrer, StringDecoder.decodeString("ocvijivviv"))
                    // The click time gets the same conversion here, so 30 s is stored as 30,000.
                    settings.put(clickTime * 1000, StringDecoder.decodeString("ocgpmgocxmqi"))
                    settings.put(installTime, StringDecoder.decodeString("ocmrwxeppcxmqi"))
                    updateUrl(it.installReferrer)
                    EventReporter.report(StringDecoder.decodeString("mrwxeppcvijivviv"), StringDecoder.decodeString("vijivviv"), it.installReferrer)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                provider?.onAttributionChanged(current)
            }
        }
    }


    override fun createSource(name: String): AttributionInfo {
        // Gives this tracker's sources the fixed code 60002, where the Primary tracker uses 60003.
        return ParamUrlSource(60002, name)
    }

}
