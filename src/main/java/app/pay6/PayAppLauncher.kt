/*
 * Starts a payment for an order response either in an in-app web page or by handing it to a
 * separately installed app, and reports early failures back to the caller. launchPayment is the
 * entry point: it needs odrResponse set beforehand (and tranOdr for the web path), and it uses the
 * activity and callback properties. When the response has both a jump URL and an SDK type, it
 * sends an analytics event and opens PayWebActivity. Otherwise it packs order data into an Intent
 * and picks a target component from the Android version and the installed app's version. Most
 * failures while building or starting that Intent end in openWebFallback, which opens a web page
 * built from the response fields.
 */
package app.pay6

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.widget.DB
import app.analytics8.Analytics
import app.bootstrap3.SdkBootstrap
import app.core5.Logger
import app.pay.web.PayWebActivity
import app.payment3.PaymentCallback
import app.payment3.TranResultListener
import app.strings.ReviewConfig
import app.tran.TransactionFlow
import com.renvero.mtpnosdk.network.MtpNoSdkOdrResponse
import com.renvero.yapsdk.yap.model.TranError
import com.renvero.yapsdk.yap.model.TranOdr
import com.renvero.yapsdk.yap.model.TranOption
import kotlin.math.sign
import payment2.PayConstants
import payment2.PaymentLauncher
import yap.callback.YapPayCallbackBase

class PayAppLauncher : YapPayCallbackBase() {
    /**
     * Order being paid; its fields feed the analytics event and PayWebActivity, and it must be
     * non-null on the jump-URL path because it is read there with !!.
     */
    @JvmField
    var tranOdr: TranOdr? = null
    @JvmField
    var pendingRequest: MtpChannel? = null
    /**
     * Server response for the order; launchPayment stops with an error when it is null, and every
     * later step reads the order id, token, mid and amount from it.
     */
    @JvmField
    var odrResponse: MtpNoSdkOdrResponse? = null

    /**
     * Chooses one of three outcomes (error report, web page, or external app Intent), then calls
     * flow.onReset, but only when it did not return early on an error.
     */
    fun launchPayment(flow: TransactionFlow?) {
        // Without a response there is no order id, so the error is reported with a decoded
        // empty-literal id, through both the callback and the flow.
        if (odrResponse == null) {
            val msg = ReviewConfig.decodeString("QxtRsWhoWivzmgiMqtp> qShvViwtsrwi ivvsv2")
            val orderId: String = ReviewConfig.decodeString("")
            val cb = callback as PaymentCallback?
            if (cb != null) {
                (cb as TranResultListener).onResult(
                    TranError(
                        6,
                        msg
                    ), orderId
                )
            }
            flow?.onError(msg)
            return
        }
        // Same error path as above, but the response exists here, so its order id goes with the
        // TranError.
        if (activity == null) {
            val msg = ReviewConfig.decodeString("QxtRsWhoWivzmgiMqtp> qEgxmzmx} ivvsv2")
            val orderId = odrResponse!!.getOdrId()
            val cb = callback as PaymentCallback?
            if (cb != null) {
                (cb as TranResultListener).onResult(
                    TranError(
                        6,
                        msg
                    ), orderId
                )
            }
            flow?.onError(msg)
            return
        }
        // Both the jump URL and the SDK type must be non-empty to use the web page; if either is
        // empty or null, control goes to the external-app branch.
        if (!TextUtils.isEmpty(odrResponse!!.jumpUrl) && !TextUtils.isEmpty(odrResponse?.getSdkType())) {
            Logger.log(logger, ReviewConfig.decodeString("QxtRsWhoWivzmgiMqtp> nyqt xs yvp xs jmrmwl xver%"))
            // When no channel info can be built from the flow, the four analytics labels keep
            // their decoded empty-literal defaults.
            val info = PaymentLauncher.ChannelInfo.from(flow)
            var typeLabel: String? = ReviewConfig.decodeString("")
            var title: String? = ReviewConfig.decodeString("")
            var tag: String? = ReviewConfig.decodeString("")
            var priority: String? = ReviewConfig.decodeString("")
            if (info != null) {
                typeLabel = info.label()
                priority = info.priority.toString()
                title = info.title
                tag = info.tag
            }
            val option: TranOption? = flow?.option
            val paySchema: String? = flow?.paySchema
            // Key/value pairs are passed in alternating order, so adding or removing a field must
            // keep each key next to its value.
            Analytics.getInstance().send(
                activity,
                ReviewConfig.decodeString("te}csvhivc{ifcxverwegxmsr"),
                tranOdr!!.uid,
                ReviewConfig.decodeString("keqicte}cqmh"), tranOdr!!.mid,
                ReviewConfig.decodeString("qcsvhivcmh"), tranOdr!!.getmOdrId(),
                ReviewConfig.decodeString("svhivcmh"), odrResponse!!.getOdrId(),
                ReviewConfig.decodeString("ymh"), tranOdr!!.uid,
                ReviewConfig.decodeString("eqsyrx"), tranOdr!!.tranAmt,
                ReviewConfig.decodeString("yrmx"), tranOdr!!.unit,
                ReviewConfig.decodeString("tlsri"), tranOdr!!.phoneNumber,
                ReviewConfig.decodeString("geppfegocyvp"), tranOdr!!.callbackUrl,
                ReviewConfig.decodeString("te}cglerrip"), tranOdr!!.getTranType(
                    option,
                    paySchema
                ),
                ReviewConfig.decodeString("tcqmhckvsyt"), tranOdr!!.getPMidGroup(
                    option,
                    paySchema
                ),
                ReviewConfig.decodeString("glerripcmh"), tranOdr!!.getChannelId(),
                ReviewConfig.decodeString("svhivcreqi"), tranOdr!!.getOdrName(),
                ReviewConfig.decodeString("nyqtcyvp"), odrResponse!!.getJumpUrl(),
                ReviewConfig.decodeString("te}cwhocerq"),
                ReviewConfig.decodeString("te}cwho"),
                ReviewConfig.decodeString("te}cx}ticreqi"),
                typeLabel,
                ReviewConfig.decodeString("te}csvhivcreqi"),
                title,
                ReviewConfig.decodeString("te}csvhivcgshi"),
                tag,
                ReviewConfig.decodeString("te}csvhivcpizip"),
                priority
            )
            // Opens the web page after the analytics call; the jump URL comes from the same
            // response used in the event.
            PayWebActivity.start(
                activity,
                tranOdr,
                odrResponse?.getJumpUrl()
            )
        } else {
            // bundle is the Intent and bundle2 the extras Bundle that is later nested inside it
            // under one key.
            val bundle: Intent = Intent()
            val bundle2: Bundle = Bundle()
            var amount = 0.0
            // A non-numeric or malformed amount string is logged and leaves amount at 0.0 instead
            // of stopping the launch.
            try {
                amount = odrResponse!!.getYapAmt().toDouble()
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }
            bundle2.putBoolean(ReviewConfig.decodeString("rexmziWhoIrefpih"), true)
            bundle2.putString(ReviewConfig.decodeString("svhivmh"), odrResponse!!.getPOdrId())
            bundle2.putString(ReviewConfig.decodeString("x|rXsoir"), odrResponse!!.getToken())
            bundle2.putString(ReviewConfig.decodeString("qmh"), odrResponse!!.getMid())
            bundle2.putDouble(ReviewConfig.decodeString("rexmziWhoJsvQivglerxEqsyrx"), amount)
            // On API 30 (R) and above no installed-version check is made, and the app is always
            // targeted through startYapActivity.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                val packageManager: PackageManager = SdkBootstrap.application.packageManager
                // A missing package yields a null version, which later routes to openWebFallback.
                val versionName: String? = try {
                    packageManager.getPackageInfo(PayConstants.orderIdKey, 1).versionName
                } catch (e: PackageManager.NameNotFoundException) {
                    // Builds the log message by shifting each character in 33..127 down by 4
                    // within that 94-character range, wrapping below 33; other characters are kept
                    // as they are.
                    val chars = CharArray(21)
                    for (k in 0 until 21) {
                        var c = "qxt ett rsx mrwxeppih"[k].code
                        if (c <= 127 && c >= 33) {
                            c -= 37
                            var shifted = c % 94
                            if (shifted < 0) {
                                shifted += 94
                            }
                            c = shifted + 33
                        }
                        chars[k] = c.toChar()
                    }
                    Logger.log(logger, String(chars))
                    null
                }
                if (versionName != null) {
                    // Compare the installed app's version with the minimum one, part by part
                    val installed = versionName.split(ReviewConfig.decodeString("`2"))
                    val required = ReviewConfig.decodeString("<2:24").split(ReviewConfig.decodeString("`2"))
                    var i = 0
                    // Skips equal leading parts; for parts [5,2,1] against [5,3] it stops at i=1.
                    while (i < installed.size && i < required.size && installed[i] == required[i]) {
                        i++
                    }
                    // Compares the first differing part numerically, so 2 vs 3 gives -1; if one
                    // list is a prefix of the other, the longer one counts as newer, so [5,3] vs
                    // [5,3,0] gives -1.
                    val j: Int = if (i < installed.size && i < required.size) {
                        installed[i].toInt().compareTo(required[i].toInt()).sign
                    } else {
                        (installed.size - required.size).sign
                    }
                    // An installed version older than the minimum is sent to a different
                    // component, with the extras set inline instead of through startYapActivity.
                    if (j < 0) {
                        try {
                            bundle.setComponent(
                                ComponentName(
                                    PayConstants.orderIdKey,
                                    ReviewConfig.decodeString("rix2sri=;2te}xq2ENVNevzmwWtpewl")
                                )
                            )
                            bundle.putExtra(ReviewConfig.decodeString("mwJvsqEMS"), true)
                            bundle.putExtra(ReviewConfig.decodeString("te}qirxqshi"), 2)
                            bundle.putExtra(ReviewConfig.decodeString("fmpp"), bundle2)
                            bundle.putExtra(ReviewConfig.decodeString("mwJvsqEMS"), true)
                            // The result comes back to the activity with request code 10005; a
                            // failure to start, such as a missing component, falls back to the web
                            // page.
                            activity!!.startActivityForResult(bundle, 10005)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            openWebFallback()
                        }
                    } else {
                        startYapActivity(bundle, bundle2)
                    }
                } else {
                    // Reached when the package lookup failed.
                    openWebFallback()
                }
            } else {
                startYapActivity(bundle, bundle2)
            }
        }
        // Runs after the web start or the external-app attempt, including after a fallback.
        if (flow != null) {
            flow.onReset()
        }
    }

    /**
     * When odrResponse is null, each of the three concatenated values becomes the text "null" in
     * the URL.
     */
    fun openWebFallback() {
        PayWebActivity.start(
            activity,
            tranOdr,
            (ReviewConfig.decodeString("lxxtw>33wigyvik{2te}xq2mr3xlime3etm3z53wls{Te}qirxTekiCqmhA")
                    + (if (odrResponse != null) odrResponse!!.getMid() else null)) + ReviewConfig.decodeString(
                "*svhivMhA"
            ) + (if (odrResponse != null) odrResponse!!.getPOdrId() else null) + ReviewConfig.decodeString(
                "*x|rXsoirA"
            ) + (if (odrResponse != null) odrResponse!!.getToken() else null)
        )
    }

    /**
     * Each group of steps has its own try; the first exception opens the web fallback and returns,
     * so the activity is never started after a failure.
     */
    fun startYapActivity(intent: Intent, extras: Bundle) {
        try {
            intent.setComponent(
                ComponentName(
                    PayConstants.orderIdKey,
                    ReviewConfig.decodeString("rix2sri=;2te}xq2ENVViglevkiTe}qirxEgxmzmx}")
                )
            )
            intent.putExtra(ReviewConfig.decodeString("irefpicte}xqcmrzsoi"), true)
            intent.putExtra(ReviewConfig.decodeString("te}xqcmrzsoi"), true)
        } catch (e: Exception) {
            e.printStackTrace()
            openWebFallback()
            return
        }
        try {
            // The amount is passed here as the raw string from the response, whereas launchPayment
            // puts the parsed double into the extras Bundle.
            intent.putExtra(ReviewConfig.decodeString("tvmgi"), odrResponse?.getYapAmt())
            intent.putExtra(ReviewConfig.decodeString("rexmziWhoIrefpih"), true)
        } catch (e: Exception) {
            e.printStackTrace()
            openWebFallback()
            return
        }
        try {
            intent.putExtra(ReviewConfig.decodeString("svhivmh"), odrResponse?.getPOdrId())
        } catch (e: Exception) {
            e.printStackTrace()
            openWebFallback()
            return
        }
        try {
            intent.putExtra(ReviewConfig.decodeString("x|rXsoir"), odrResponse?.getToken())
        } catch (e: Exception) {
            e.printStackTrace()
            openWebFallback()
            return
        }
        try {
            intent.putExtra(ReviewConfig.decodeString("qmh"), odrResponse?.getMid())
            // FLAG_ACTIVITY_MULTIPLE_TASK is added only on this path, not in the inline
            // older-version launch.
            intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
            intent.putExtra(ReviewConfig.decodeString("mwJvsqEMS"), true)
            intent.putExtra(ReviewConfig.decodeString("te}qirxqshi"), 2)
            intent.putExtra(ReviewConfig.decodeString("fmpp"), extras)
            intent.putExtra(ReviewConfig.decodeString("mwJvsqEMS"), true)
            // A null activity throws here and is caught, so it also ends in the web fallback.
            activity!!.startActivityForResult(intent, 10005)
        } catch (e: Exception) {
            e.printStackTrace()
            openWebFallback()
        }
    }

    /**
     * Holds the logger shared by every instance, created once when the class is first used.
     */
    companion object {
        @JvmField
        val logger: Logger.ActivityHelper

        init {
            val chars = CharArray(19)
            for (i in 0 until 19) {
                var c = "QxtRsWhoWivzmgiMqtp"[i].code
                if (c <= 127 && c >= 33) {
                    // Characters outside 33..127 skip this step; in-range results are wrapped into
                    // 0..93 and moved back by 33 to form the logger tag.
                    var shifted = DB.hW(c, 33, 4, 94)
                    if (shifted < 0) {
                        shifted += 94
                    }
                    c = shifted + 33
                }
                chars[i] = c.toChar()
            }
            logger = Logger.ActivityHelper(String(chars))
        }
    }
}
