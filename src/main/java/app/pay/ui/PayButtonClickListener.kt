/*
 * Handles a tap on the pay button. It disables the button, records an analytics event with the
 * coin count, and reads the payment method selected in the adapter. It checks any required preset
 * account and whether the order view model allows a new order. When both pass, it reports, shows
 * the loading dialog and launches a VIP or a coin order through the view model. Otherwise it shows
 * a toast and reports the reason as JSON. All state is read from or written to the activity, and
 * the button is re-enabled 600 ms after every tap.
 */
package app.pay.ui

import app.avatar2.WelvoBexViewModel
import android.view.View
import android.widget.TextView
import app.account.BuilderUtil
import app.activity.ActivityState
import app.activity.AppResources
import logging.Logger
import app.activity.ToastUtils
import app.diag.PayAppDetector
import app.di.FlagHelpers
import app.live.ui5.LivePipController
import app.report2.ReportSender
import app.session.SessionInfo
import app.signup.CheckoutActivity as SignupActivity
import app.strings.ReviewConfig
import analytics.AnalyticsTracker
import com.google.gson.JsonObject
import com.syradex.lite.vibe.app.R
import unnamed.TrackerParamStep

class PayButtonClickListener(
    view: TextView,
    private val activity: SignupActivity
) : View.OnClickListener {

    /**
     * The button is kept as a plain View so the delayed runnable can re-enable it on every path.
     */
    private val view: View = view

    override fun onClick(clickedView: View) {
        // Blocks repeated taps until the runnable posted at the end runs. This happens even when
        // no payment method is found and nothing else below runs.
        view.isClickable = false

        val tracker = AnalyticsTracker(ReviewConfig.decodeString("egxmsrcte}cwoy"))
        // Each helper adds a parameter to the tracker and returns the key the next step uses. The
        // coin count is stored under the key returned by putNext, so these calls must stay in this
        // order.
        val subActionKey = FlagHelpers.putParamAndDecode(
            "gviexicsvhiv",
            tracker,
            ReviewConfig.decodeString("wyfcegxmsr"),
            "lewcwoy"
        )
        val coinCountKey = TrackerParamStep.putNext(SessionInfo.current, tracker, subActionKey, "lewckt")
        tracker.putParam(
            coinCountKey,
            activity.orderViewModel.payService
                .coinCountFor(activity.paymentParams?.productsData).toString()
        )

        FlagHelpers.DefaultFlags.applyFlag(tracker, false, 3)

        Logger.info(
            ReviewConfig.decodeString("hu1Te}qirxEgxmzmx}"),
            ReviewConfig.decodeString("gviexiSvhiv")
        )

        val adapter = activity.payMethodAdapter
        val payMethods = adapter?.payMethods ?: emptyList()
        // An index at or past the end of the list gives a null method, and then only the re-enable
        // runs. For example, with 2 methods and selectedIndex 2, panelConfig is null.
        val panelConfig = if (payMethods.size > adapter?.selectedIndex!!) {
            payMethods[adapter.selectedIndex]
        } else {
            null
        }

        if (panelConfig != null) {
            // accountJson reaches both order launches. It only takes the preset account's value
            // when that account is marked required.
            var accountJson = ReviewConfig.decodeString("")
            var invalidAccount = false

            panelConfig.presetAccountModel?.let { presetAccount ->
                if (presetAccount.isRequired) {
                    accountJson = presetAccount.account
                    // The account fails if the prefix check fails or if its length is not exactly
                    // 11. A 10-character account with the right prefix is still rejected.
                    invalidAccount = !presetAccount.account.startsWith(ReviewConfig.decodeString("47")) ||
                        presetAccount.account.length != 11
                }
            }

            // When this is false, the toast shows the configured create-order interval (0 if the
            // config is missing). The report also carries the milliseconds since the last order
            // stamp.
            val shouldCreate = activity.orderViewModel.shouldCreateOrder(
                panelConfig.value,
                panelConfig.type
            )

            // logicJson is only read by the error report in the final else branch. The
            // invalid-account case wins over the shouldCreate check. With a bad account and
            // shouldCreate false, only the account error JSON is built.
            val logicJson = if (invalidAccount) {
                JsonObject().apply {
                    addProperty(ReviewConfig.decodeString("ivvsv"), ReviewConfig.decodeString("mrxivvytxih"))
                    addProperty(ReviewConfig.decodeString("eggsyrx"), accountJson)
                }.let { object_ ->
                    try {
                        // If serialising fails, the formatted exception text takes the JSON's
                        // place in the report.
                        object_.toString()
                    } catch (e: Exception) {
                        BuilderUtil.ExceptionFormatter.format(
                            "i>",
                            StringBuilder(),
                            e,
                            ReviewConfig.decodeString("|lw1nwsr"),
                            ""
                        )
                    }
                }
            } else if (!shouldCreate) {
                JsonObject().apply {
                    addProperty(ReviewConfig.decodeString("ivvsv"), ReviewConfig.decodeString("rsxcepps{"))
                    addProperty(
                        ReviewConfig.decodeString("xw"),
                        (System.currentTimeMillis() -
                            activity.orderViewModel.lastOrderStamp.second).toString()
                    )
                }.let { object_ ->
                    try {
                        object_.toString()
                    } catch (e: Exception) {
                        BuilderUtil.ExceptionFormatter.format(
                            "i>",
                            StringBuilder(),
                            e,
                            ReviewConfig.decodeString("|lw1nwsr"),
                            ""
                        )
                    }
                }
            } else {
                ReviewConfig.decodeString("")
            }

            // The toast follows the same order as logicJson, so the user sees only one message per
            // tap.
            if (invalidAccount) {
                ToastUtils.showShortToast(activity.getString(R.string.ndg))
            } else if (!shouldCreate) {
                ToastUtils.showShortToast(
                    AppResources.getFormattedString(
                        R.string.n5u,
                        ActivityState.userConfig?.clientPayConfig?.createOrderInterval ?: 0
                    )
                )
            }

            // This is the only path that creates an order. It sends a "continue" report before the
            // launch and a creation report after it.
            if (!invalidAccount && shouldCreate) {
                ReportSender.sendLargeEvent(
                    ReviewConfig.decodeString("te}cteki"),
                    ReviewConfig.decodeString("te}ctekicgsrxmryi"),
                    activity.paymentParams?.payScene?.name,
                    activity.product?.fromCache.toString(),
                    null, null, null, null, null,
                    panelConfig.value,
                    activity.trackingInfo.receipt,
                    activity.paymentParams?.productType,
                    null, null,
                    activity.trackingInfo.orderId,
                    panelConfig.type,
                    activity.trackingInfo.productId,
                    null, null, null, null, null,
                    LivePipController.active.toString(),
                    null,
                    12464624
                )

                ReportSender.sendFixedMessageB()

                val product = activity.product!!
                val presetValue = panelConfig.value
                val panelType = panelConfig.type

                // startTime3 is stamped before the dialog is shown. PayOrderCallback and
                // PayResultHandler in this package dismiss activity.loadingDialog.
                activity.startTime3 = System.currentTimeMillis()
                activity.loadingDialog?.show()

                // The extra analytics event is only sent when the detector reports a pay app. Its
                // name is built by the loop below.
                if (PayAppDetector.hasPayApp()) {
                    // Rotate each printable ASCII character back by four places.
                    val chars = CharArray(12)
                    for (index in 0 until 12) {
                        var code = "svhivcgviexi"[index].code
                        // Only codes 33 to 127 are shifted; anything else is copied as is.
                        if (code <= 127 && code >= 33) {
                            code -= 37
                            var shifted = code % 94
                            // Kotlin's % keeps the sign of the dividend, so this fix-up handles
                            // the wrap at the low end. For '!' (33): 33-37 = -4, -4 % 94 = -4, +94
                            // = 90, +33 = 123.
                            if (shifted < 0) {
                                shifted += 94
                            }
                            code = shifted + 33
                        }
                        chars[index] = code.toChar()
                    }
                    val eventName = String(chars)
                    FlagHelpers.DefaultFlags.applyFlag(
                        AnalyticsTracker(eventName),
                        false,
                        3
                    )
                }

                // Only productType "type_vip" uses launchOrder. Any other value, including null,
                // uses launchPurchase, which also passes the gift bag type, pay act type and call
                // channel id.
                if (activity.paymentParams?.productType == "type_vip") {
                    Logger.info(
                        ReviewConfig.decodeString("hu1Te}qirxEgxmzmx}"),
                        ReviewConfig.decodeString("kirivexi zmt svhiv ") + product.id
                    )
                    WelvoBexViewModel.launchOrder(
                        activity.orderViewModel,
                        product,
                        activity.paymentParams!!.targetUid,
                        presetValue,
                        activity.paymentParams!!.productsData.reason,
                        panelType,
                        activity.trackingInfo.productId,
                        activity.trackingInfo.orderId,
                        activity.paymentParams!!.payScene,
                        accountJson
                    )
                } else {
                    Logger.info(
                        ReviewConfig.decodeString("hu1Te}qirxEgxmzmx}"),
                        ReviewConfig.decodeString("kirivexi gsmr svhiv ") + product.id
                    )
                    WelvoBexViewModel.launchPurchase(
                        activity.orderViewModel,
                        product,
                        activity.paymentParams!!.targetUid,
                        presetValue,
                        activity.paymentParams!!.liveGiftBagType,
                        activity.paymentParams!!.productsData.reason,
                        panelType,
                        activity.trackingInfo.productId,
                        activity.trackingInfo.orderId,
                        activity.paymentParams!!.payActType,
                        activity.paymentParams!!.payScene,
                        activity.paymentParams!!.callChannelId,
                        accountJson
                    )
                }

                // This second report adds the target uid and the product's original and short pay
                // amounts, which the pre-launch report leaves null.
                ReportSender.sendLargeEvent(
                    ReviewConfig.decodeString("te}cteki"),
                    ReviewConfig.decodeString("te}ctekicgviexicsvhiv"),
                    activity.paymentParams?.payScene?.name,
                    product.fromCache.toString(),
                    null, null,
                    activity.paymentParams?.targetUid,
                    null, null,
                    presetValue,
                    activity.trackingInfo.receipt,
                    activity.paymentParams?.productType,
                    product.originPayAmount,
                    product.shortPayAmount,
                    activity.trackingInfo.orderId,
                    panelType,
                    activity.trackingInfo.productId,
                    null, null, null, null, null,
                    LivePipController.active.toString(),
                    null,
                    12452272
                )
            } else {
                // Failure report for the invalid-account and no-create cases, carrying logicJson
                // as its detail.
                ReportSender.sendLargeEvent(
                    ReviewConfig.decodeString("te}cteki"),
                    ReviewConfig.decodeString("te}ctekicgsrxmryicivvsv"),
                    activity.paymentParams?.payScene?.name,
                    activity.product?.fromCache.toString(),
                    null, null, null, null,
                    logicJson,
                    panelConfig.value,
                    activity.trackingInfo.receipt,
                    activity.paymentParams?.productType,
                    null, null,
                    activity.trackingInfo.orderId,
                    panelConfig.type,
                    activity.trackingInfo.productId,
                    null, null, null, null, null,
                    LivePipController.active.toString(),
                    null,
                    12464368
                )
            }
        }

        // Posted on every tap, whatever branch ran, so the button comes back after 600 ms.
        view.postDelayed(ReenableClickRunnable(view), 600L)
    }

    /**
     * This runnable only holds the view, so the delayed post keeps no reference to the listener or
     * the activity.
     */
    private class ReenableClickRunnable(private val view: View) : Runnable {

        override fun run() {
            view.isClickable = true
        }
    }
}
