package app.pay.ui

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import logging.Logger
import app.common.AppJointManager
import app.diag.RouteTable
import app.experience.WebPayActivity
import app.pay4.PayFlow
import app.report2.ReportSender
import app.signup.CheckoutActivity as SignupActivity
import app.strings.ReviewConfig
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.syradex.lite.vibe.app.DatingApplication
import com.syradex.lite.vibe.app.lib_commons.services.pay.model.ServiceOrderInfo

/**
 * Callback run with the created order. It picks either a URL-based payment page or the payment
 * listener's own flow, then reports an order-success event.
 */
internal class PayOrderCallback(
    val activity: SignupActivity
) : (ServiceOrderInfo) -> Unit {

    override fun invoke(orderInfo: ServiceOrderInfo) {
        // A missing order id is stored as empty so later tracking never reads null.
        activity.trackingInfo.serviceOrderId = orderInfo.mOderId.orEmpty()
        activity.loadingDialog?.dismiss()
        Logger.info(
            ReviewConfig.decodeString("hu1Te}qirxEgxmzmx}"),
            ReviewConfig.decodeString("wxevx te}")
        )

        // True for any selection other than "gp", including when there is no adapter or no
        // selection.
        val payFactoryType = activity.payMethodAdapter?.selectedType != "gp"
        val factory = AppJointManager().apply { debugEnabled = payFactoryType }
        // A new result listener is built on every order, replacing the previous one, and reports
        // back to the activity.
        activity.resultListener = factory.initialize()
        activity.resultListener?.setCallback(activity)

        val listener = activity.resultListener
        // The URL path is taken only for a PayFlow listener with a non-empty jump URL. Every other
        // case, including a null listener, falls through to startPayment.
        if (listener is PayFlow && !TextUtils.isEmpty(orderInfo.jumpUrl)) {
            Logger.info(
                ReviewConfig.decodeString("hu1Te}qirxEgxmzmx}"),
                ReviewConfig.decodeString("wxevx {if te}")
            )
            Logger.debug(
                ReviewConfig.decodeString("hu1Te}qirxEgxmzmx}"),
                ReviewConfig.decodeString("nyqtYvpA") + orderInfo.jumpUrl
            )

            ReportSender.sendLargeEvent(
                evt = ReviewConfig.decodeString("te}cteki"),
                evt2 = ReviewConfig.decodeString("te}ctekicte}c{if"),
                evt3 = activity.paymentParams?.payScene?.name,
                evt4 = activity.product?.fromCache.toString(),
                evt7 = activity.paymentParams?.targetUid,
                evt8 = orderInfo.mOderId ?: ReviewConfig.decodeString(""),
                evt10 = orderInfo.payValue,
                evt11 = activity.trackingInfo.receipt,
                evt12 = activity.paymentParams?.productType,
                evt13 = activity.product?.originPayAmount,
                evt14 = activity.product?.shortPayAmount,
                evt15 = activity.trackingInfo.orderId,
                evt17 = activity.trackingInfo.productId,
                evt_type_id = orderInfo.payType
            )

            // "system" opens the URL in an outside app. Any other value opens it in the in-app web
            // page.
            if (orderInfo.jumpBrowser == "system") {
                // Set before starting the outside app, so it stays true even if that start fails.
                activity.payPending = true
                try {
                    val intent = Intent(
                        ReviewConfig.decodeString("erhvsmh2mrxirx2egxmsr2ZMI["),
                        Uri.parse(orderInfo.jumpUrl ?: ReviewConfig.decodeString(""))
                    )
                    activity.startActivity(intent)
                } catch (e: Exception) {
                    ReportSender.sendLargeEvent(
                        evt = ReviewConfig.decodeString("te}cteki"),
                        evt2 = ReviewConfig.decodeString("te}ctekicte}civvsv"),
                        evt3 = activity.paymentParams?.payScene?.name,
                        evt4 = activity.product?.fromCache.toString(),
                        evt9 = ReviewConfig.decodeString("nyqtYvpA") + orderInfo.jumpUrl,
                        evt12 = activity.paymentParams?.productType,
                        evt13 = activity.product?.originPayAmount,
                        evt14 = activity.product?.shortPayAmount,
                        evt15 = activity.trackingInfo.orderId,
                        evt17 = activity.trackingInfo.productId,
                        evt11 = activity.trackingInfo.receipt
                    )
                }
            } else {
                WebPayActivity.Launcher.launch(
                    context = activity,
                    url = orderInfo.jumpUrl ?: ReviewConfig.decodeString(""),
                    sceneName3 = ReviewConfig.decodeString("{ifcte}"),
                    orderId = activity.trackingInfo.orderId,
                    productId = activity.trackingInfo.productId
                )
            }
        } else {
            Logger.info(
                ReviewConfig.decodeString("hu1Te}qirxEgxmzmx}"),
                ReviewConfig.decodeString("wxevx wivziv")
            )

            ReportSender.sendLargeEvent(
                evt = ReviewConfig.decodeString("te}cteki"),
                evt2 = ReviewConfig.decodeString("te}ctekicte}cwivziv"),
                evt3 = activity.paymentParams?.payScene?.name,
                evt4 = activity.product?.fromCache.toString(),
                evt7 = activity.paymentParams?.targetUid,
                evt8 = orderInfo.mOderId ?: ReviewConfig.decodeString(""),
                evt10 = orderInfo.payValue,
                evt11 = activity.trackingInfo.receipt,
                evt12 = activity.paymentParams?.productType,
                evt13 = activity.product?.originPayAmount,
                evt14 = activity.product?.shortPayAmount,
                evt15 = activity.trackingInfo.orderId,
                evt17 = activity.trackingInfo.productId,
                evt_type_id = orderInfo.payType
            )

            // Nothing is started when the listener is null. The flag is 0 only for "type_vip"; a
            // null product type gives 1.
            listener?.startPayment(
                orderInfo,
                activity.product?.productId ?: ReviewConfig.decodeString(""),
                activity.product?.formatPriceText(),
                activity.product?.displayCoins.toString(),
                if (activity.paymentParams?.productType != "type_vip") 1 else 0,
                activity.trackingInfo
            )
        }

        // An unknown or missing package name yields an empty name, and then no Adjust event is
        // sent. This runs after both branches.
        val eventName = RouteTable.fallbackRouteTable[DatingApplication.instance?.packageName] ?: ""

        Logger.info(
            ReviewConfig.decodeString("hu1te}1vitsvxiv"),
            ReviewConfig.decodeString("ehnywx vitsvxSvhivWyggiww svhivWyggiwwXsoirA") + eventName
        )

        if (!TextUtils.isEmpty(eventName)) {
            Adjust.trackEvent(AdjustEvent(eventName))
        }
    }
}
