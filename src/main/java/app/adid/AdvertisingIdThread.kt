/*
 * Looks up an advertising identifier on a worker thread, trying up to three sources in turn and
 * reporting through IdListener. run hands onReady to GarveFenHelper.launchOnMain, then asks the
 * Google Play services client, falls back to IdServiceClient.queryIdentity, then to the Huawei HMS
 * client, moving on only while the result is null or m3_2.a7p accepts it. The final value lands in
 * advertisingId and is passed to onIdReceived.
 */
package app.adid

import android.os.Looper
import app.bootstrap.ServiceLocator
import app.offline.GarveFenHelper
import app.strings.ReviewConfig
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import qOg.m3_2

/**
 * Must be launched with start(), because calling run() directly on the main thread reaches the
 * throwing branch instead of querying any source.
 */
class AdvertisingIdThread : Thread() {

    interface IdListener {
        fun onReady()
        fun onIdReceived(advertisingId: String?)
    }

    var listener: IdListener? = null
    /**
     * Holds the identifier chosen so far; each source that fails overwrites it with null, and
     * onIdReceived gets whatever remains after the last step that ran.
     */
    var advertisingId: String? = null

    override fun run() {
        super.run()
        GarveFenHelper.launchOnMain{ listener?.onReady() }
        // Looper.myLooper() is null on a plain started Thread, which differs from the main looper,
        // so this branch is the normal path.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            var info: AdvertisingIdClient.Info? = null
            try {
                info = AdvertisingIdClient.getAdvertisingIdInfo(AppContextHolder.lazyContext.value)
            } catch (e: Exception) {
                e.printStackTrace()
                ServiceLocator.getService().e(ReviewConfig.decode("EhzivxmwmrkYxmpw"), ReviewConfig.decode("EhzivxmwmrkYxmp kix kemh i|gitxmsr"), e)
            }
            if (info != null) {
                advertisingId = info.id
                ServiceLocator.getService().d(ReviewConfig.decode("EhzivxmwmrkYxmpw"), ReviewConfig.decode("EhzivxmwmrkYxmp> kemh 1 ") + advertisingId)
            } else {
                advertisingId = null
            }
            val googleId = advertisingId
            // The fallback runs when the Google step produced null or when m3_2.a7p returns true
            // for its value.
            if (googleId == null || m3_2.a7p(googleId)) {
                var id: String? = null
                try {
                    // queryIdentity binds to a service and blocks until it answers; if it throws,
                    // id stays null and replaces the earlier value.
                    id = IdServiceClient.queryIdentity(AppContextHolder.lazyContext.value).identifier
                    ServiceLocator.getService().d(ReviewConfig.decode("kemh"), ReviewConfig.decode("kixKemh 11 6 11") + id)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                advertisingId = id
            }
            val currentId = advertisingId
            if (currentId == null || m3_2.a7p(currentId)) {
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    var info2: com.huawei.hms.ads.identifier.AdvertisingIdClient.Info? = null
                    try {
                        info2 = com.huawei.hms.ads.identifier.AdvertisingIdClient.getAdvertisingIdInfo(AppContextHolder.lazyContext.value)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ServiceLocator.getService().e(ReviewConfig.decode("EhzivxmwmrkYxmpw"), ReviewConfig.decode("EhzivxmwmrkYxmp kix kemh i|gitxmsr"), e)
                    }
                    if (info2 != null) {
                        advertisingId = info2.id
                        ServiceLocator.getService().d(ReviewConfig.decode("EhzivxmwmrkYxmpw"), ReviewConfig.decode("EhzivxmwmrkYxmp> kemh 1 ") + advertisingId)
                    } else {
                        advertisingId = null
                    }
                } else {
                    // rotate printable ASCII characters back by four
                    val chars = CharArray(33)
                    for (i in 0 until 33) {
                        // Worked example of the shift: a code of 100 becomes (100 - 37) % 94 + 33
                        // = 96, while 33 gives -4, raised to 90 and then 123; a space falls
                        // outside 33..127 and passes through unchanged.
                        var charAt = "Ger rsx fi geppih mr qemr xlvieh%"[i].code
                        if (charAt <= 127 && charAt >= 33) {
                            charAt -= 37
                            var shifted = charAt % 94
                            if (shifted < 0) {
                                shifted += 94
                            }
                            charAt = shifted + 33
                        }
                        chars[i] = charAt.toChar()
                    }
                    throw IllegalThreadStateException(String(chars))
                }
            }
            GarveFenHelper.launchOnMain  { listener?.onIdReceived(advertisingId) }
        } else {
            // rotate printable ASCII characters back by four
            val chars = CharArray(33)
            for (i in 0 until 33) {
                var charAt = "Ger rsx fi geppih mr qemr xlvieh%"[i].code
                if (charAt <= 127 && charAt >= 33) {
                    charAt -= 37
                    var shifted = charAt % 94
                    if (shifted < 0) {
                        shifted += 94
                    }
                    charAt = shifted + 33
                }
                chars[i] = charAt.toChar()
            }
            throw IllegalThreadStateException(String(chars))
        }
    }
}
