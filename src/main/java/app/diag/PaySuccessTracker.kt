/*
 * Reports a completed payment to analytics and ad-attribution SDKs. trackPaySuccess reads a
 * PaySuccessCmd and sends a purchase event to Facebook, Firebase and Adjust, each only when the
 * command's flag for that SDK is set. For Adjust, it looks up event tokens by the app's package
 * name in RouteTable, and first payments get a second event. reportPurchaseMilestones and
 * reportRoi send named AnalyticsTracker events chosen by purchase counts and user flags. Every
 * event name and key is decoded at run time by StringDecoder or shiftChars, and isDebug is the
 * only state the object keeps.
 */
package app.diag

import android.os.Bundle
import android.text.TextUtils
import logging.Logger
import app.config3.ConfigSource
import app.core3.AppApplication
import app.guide.PlayUtils
import app.text.EventSender
import app.user.UserRepository
import analytics.AnalyticsTracker
import analytics.FirebaseLogger
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.facebook.appevents.AppEventsLogger
import com.syradex.lib.ralratia.RalraTia
import com.syradex.lite.vibe.app.DatingApplication
import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.PaySuccessCmd
import java.math.BigDecimal
import java.util.Currency
import strings.StringDecoder
import eventparams.TrackerParams

object PaySuccessTracker {

    /**
     * Computed once when the object is first used. reportRoi sends it as a text parameter.
     */
    @JvmField
    val isDebug = PlayUtils.isPlayServicesAvailable()

    /**
     * The first exception thrown anywhere in the try block skips all remaining SDK calls. It is
     * logged and then reported as its own analytics event carrying e.toString().
     */
    fun trackPaySuccess(cmd: PaySuccessCmd) {
        // Only the exact callback type "vip" counts. Any other value, including a different case,
        // is treated as non-VIP.
        val isVip = cmd.callbackType == "vip"
        val productId = cmd.productId
        val price = cmd.price
        val facebook = cmd.isFacebook
        val firebase = cmd.isFirebase
        val adjust = cmd.isAdjust
        val firstPay = cmd.isFirstPay

        try {
            val tag = StringDecoder.decode("hu1te}1vitsvxiv")
            Logger.info(
                tag,
                StringDecoder.decode("mwZmtA") + isVip + StringDecoder.decode("0tvmgi zepyiA") + price +
                    StringDecoder.decode("0tvshygxMhA") + productId + StringDecoder.decode(" mwJmvwxTe}A") + firstPay
            )
            // If no ConfigSource can be resolved, checkNotNull throws IllegalStateException before
            // any SDK event is sent. The catch block below then reports that exception instead.
            val configSource = checkNotNull(RalraTia.RalraTiaCompanion.resolveInstance(ConfigSource::class.java)) {
                StringDecoder.decode("Riih mqtp ") + ConfigSource::class.java.simpleName + StringDecoder.decode(" mrxivjegi")
            }
            Logger.debug(tag, StringDecoder.decode("te}cwyggiww hmhA") + (configSource as ConfigSource).locale)

            // Both Adjust events carry this label as a callback parameter, so VIP and non-VIP
            // purchases can be told apart.
            val device = StringDecoder.decode(if (isVip) "zmt" else "kiqw")

            // Facebook
            if (facebook) {
                AppEventsLogger.newLogger(AppApplication.instance)
                    .logPurchase(BigDecimal(price), Currency.getInstance(StringDecoder.decode("YWH")))
                Logger.info(tag, StringDecoder.decode("mwJegifsso vitsvxTvmgi"))
            }

            // Firebase
            if (firebase) {
                FirebaseLogger.logValueEvent(cmd.firebasePrice, productId)
                Logger.info(tag, StringDecoder.decode("mwJmvifewi vitsvxTvmgi"))
            }

            // Adjust
            if (adjust) {
                val pkg = DatingApplication.instance.packageName
                // The token is looked up by package name, so each package needs its own entry in
                // extendedRouteTable. Without an entry, the fallback is used and the non-empty
                // check below decides whether anything is sent.
                val adjustToken = RouteTable.extendedRouteTable[pkg] ?: StringDecoder.decode("")
                Logger.info(tag, StringDecoder.decode("hu1ehnywx te}WygXsoirA") + adjustToken)

                if (!TextUtils.isEmpty(adjustToken)) {
                    val event = AdjustEvent(adjustToken)
                    event.setRevenue(price, StringDecoder.decode("YWH"))
                    event.addCallbackParameter(StringDecoder.decode("x}ti"), device)
                    event.addCallbackParameter(StringDecoder.decode("tvshygxcmh"), productId)
                    Adjust.trackEvent(event)
                }

                // This event is sent in addition to the one above, not instead of it. The second
                // token comes from shortRouteTable, and the event has the same revenue and
                // parameters.
                if (cmd.isFirstPay) {
                    val pkg2 = DatingApplication.instance.packageName
                    val adjustToken2 = RouteTable.shortRouteTable[pkg2] ?: StringDecoder.decode("")
                    Logger.info(tag, StringDecoder.decode("ehnywx jmvwxTe}WyggiwwXsoirA") + adjustToken2)

                    if (!TextUtils.isEmpty(adjustToken2)) {
                        val event = AdjustEvent(adjustToken2)
                        event.setRevenue(price, StringDecoder.decode("YWH"))
                        event.addCallbackParameter(StringDecoder.decode("x}ti"), device)
                        event.addCallbackParameter(StringDecoder.decode("tvshygxcmh"), productId)
                        Adjust.trackEvent(event)
                    }
                }
            }
        } catch (e: Exception) {
            Logger.info(StringDecoder.decode("hu1te}1vitsvxiv"), StringDecoder.decode("vitsvx jmvifewi i|gitxmsr ") + e)
            val tracker = AnalyticsTracker(StringDecoder.decode("te}cvitsvxcivvsv"))
            tracker.putParam(StringDecoder.decode("x}ti"), e.toString())
            EventSender.send(tracker, false, 3)
        }
    }

    /**
     * Builds one event whose parameters are filled by TrackerParams from the given param and
     * orderId, then sends it. It passes the same false and 3 arguments that the exception report
     * in trackPaySuccess uses.
     */
    @JvmStatic
    fun reportEvent(param: String, orderId: String?) {
        val tracker = AnalyticsTracker(StringDecoder.decode("viuyiwxcetm"))
        TrackerParams.putParams("etm", tracker, param, "ivvsv", orderId)
        EventSender.send(tracker, false, 3)
    }

    /**
     * The checks are independent, not else-if, so one command can fire several events. For
     * example, totalPurchaseTimes = 4 passes the >= 2, >= 3 and >= 4 checks and records three
     * events, plus any that the first-pay or D0 flags add. Only the first event uses the command's
     * own Kochava, Facebook and Firebase flags. Every other event passes the fixed values true,
     * false, true.
     */
    fun reportPurchaseMilestones(cmd: PaySuccessCmd, sdks: Bundle) {
        if (cmd.totalPurchaseTimes >= 2) {
            AnalyticsTracker(shiftChars("victyvglewi"))
                .recordWithValues(sdks, cmd.facebookPrice, cmd.firebasePrice, cmd.kochavaPrice, cmd.isKochava, cmd.isFacebook, cmd.isFirebase)
        }
        if (cmd.isFirstPay) {
            AnalyticsTracker(shiftChars("jmvwxctyvglewi"))
                .recordWithValues(sdks, cmd.facebookPrice, cmd.firebasePrice, cmd.kochavaPrice, true, false, true)
        }
        if (cmd.totalPurchaseTimes >= 3) {
            AnalyticsTracker(shiftChars("vityvglewic7"))
                .recordWithValues(sdks, cmd.facebookPrice, cmd.firebasePrice, cmd.kochavaPrice, true, false, true)
        }
        if (cmd.totalPurchaseTimes >= 4) {
            AnalyticsTracker(shiftChars("vityvglewic8"))
                .recordWithValues(sdks, cmd.facebookPrice, cmd.firebasePrice, cmd.kochavaPrice, true, false, true)
        }
        if (cmd.isFirstPurchaseD0) {
            AnalyticsTracker(shiftChars("jmvwxtyvglewich4"))
                .recordWithValues(sdks, cmd.facebookPrice, cmd.firebasePrice, cmd.kochavaPrice, true, false, true)
        }
        if (cmd.isRepurchaseD0) {
            AnalyticsTracker(shiftChars("vityvglewich4"))
                .recordWithValues(sdks, cmd.facebookPrice, cmd.firebasePrice, cmd.kochavaPrice, true, false, true)
        }
        if (cmd.isNewRoiD0) {
            AnalyticsTracker(shiftChars("ri{cvsmch4"))
                .recordWithValues(sdks, cmd.facebookPrice, cmd.firebasePrice, cmd.kochavaPrice, true, false, true)
        }
        if (cmd.isReRoiD0) {
            AnalyticsTracker(shiftChars("vicvsmch4"))
                .recordWithValues(sdks, cmd.facebookPrice, cmd.firebasePrice, cmd.kochavaPrice, true, false, true)
        }
    }

    /**
     * Always dispatches the ROI event first, then exactly one follow-up event chosen by the
     * repurchase flag. Exceptions are only logged here, with no analytics report as in
     * trackPaySuccess.
     */
    fun reportRoi(roiStr: String?) {
        try {
            val tracker = AnalyticsTracker(StringDecoder.decode("kiqcglevkicwygcsrchiwxvs}"))
            tracker.putParam(StringDecoder.decode("GSRXIRX"), roiStr)
            tracker.putParam(StringDecoder.decode("kwcezempefpi"), isDebug.toString())
            tracker.dispatch(record = false, enableFacebook = true, enableFirebase = true, enableTrack = true)

            // Decimals are truncated toward zero, so "12.7" becomes 12. A null or non-numeric
            // string gives null, and the price parameter is then passed as null.
            val roiInt = roiStr?.toFloatOrNull()?.toInt()

            // Only the non-repurchase branch carries a price, and only that branch dispatches with
            // record = true.
            if (UserRepository.getRepurchaseFlag()) {
                AnalyticsTracker(shiftChars("qfcywivcvityvglewi"))
                    .dispatch(record = false, enableFacebook = true, enableFirebase = true, enableTrack = true)
            } else {
                val priceTracker = AnalyticsTracker(StringDecoder.decode("qfcywivcjmvwxctyvglewi"))
                priceTracker.putParam(StringDecoder.decode("tvmgi"), roiInt?.toString())
                priceTracker.dispatch(record = true, enableFacebook = true, enableFirebase = true, enableTrack = true)
            }
        } catch (e: Exception) {
            Logger.info(StringDecoder.decode("hu1te}1vitsvxiv"), StringDecoder.decode("vitsvx jmvifewi i|gitxmsr ") + e)
        }
    }

    // Rotates every character with a code from 33 to 127 within a 94-character window.
    private fun shiftChars(text: String): String {
        val chars = CharArray(text.length)
        for (index in text.indices) {
            var code = text[index].code
            if (code <= 127 && code >= 33) {
                // Kotlin's % keeps the sign of the dividend, which is why negative results are
                // shifted. For example, code 33 becomes -4, which stays -4 after % 94, becomes 90
                // after adding 94, and ends as 123. All outputs fall between 33 and 126.
                // Characters outside 33..127 are copied unchanged.
                code -= 37
                var wrapped = code % 94
                if (wrapped < 0) {
                    wrapped += 94
                }
                code = wrapped + 33
            }
            chars[index] = code.toChar()
        }
        return String(chars)
    }
}
