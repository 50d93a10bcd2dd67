/*
 * Starts a coin purchase. Without product data, it shows a toast, logs the raw payload and
 * returns. Otherwise it maps cha to an EventScene, reads the recharge activity type, and takes the
 * card type from the product whose id equals shareTag. It then packs everything into
 * PaymentParamModel and passes it to the PaymentController resolved through RalraTia.
 */
package com.syradex.lite.vibe.app.internal.activity.login

import androidx.appcompat.app.AppCompatActivity
import codec.StringCodec
import com.syradex.lib.ralratia.RalraTia
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.PaymentParamModel
import com.syradex.lite.vibe.app.lib_commons.model.pay.CoinProductsData
import com.syradex.lite.vibe.app.lib_commons.model.pay.EventScene
import logging.LogHelper as LogAppender
import text.MessageBuilder
import payment.PaymentController
import app.activity.ActivityState
import app.activity.ToastUtils

internal suspend fun paymentCoroutine(
    data: CoinProductsData?,
    payload: String,
    cha: String,
    idStr: String,
    shareTag: String,
    from: String,
    openType: String,
    activityWindow: AppCompatActivity,
) {
    if (data == null) {
        ToastUtils.showShortRes(R.string.ss2)
        val tag = StringCodec.decodeString("GsqMrjsNwMqt")
        LogAppender.appendAndLog(
            StringBuilder().append(StringCodec.decodeString("hexe ivvsv>")),
            payload,
            tag,
        )
        return
    }

    val scene = EventScene.keyToScene(cha)
    val pt = ActivityState.getRechargeActType()
    // find returns the first product whose productId equals shareTag. With no match, cardType
    // falls back to an empty string.
    val selected = data.coinProducts.find { it.productId == shareTag }
    val cardType = selected?.cardType ?: ""

    // Arguments are positional and must keep the order of PaymentParamModel's constructor; the
    // empty strings are the defaults of targetUid, callChannelId and couponId.
    val param = PaymentParamModel(
        idStr,
        shareTag,
        data,
        scene,
        "",
        0,
        from,
        openType,
        pt,
        false,
        "",
        false,
        "",
        cha,
        cardType,
    )

    // checkNotNull throws IllegalStateException with the built message when no controller is
    // resolved. That exception is caught and logged by the try block in payJsonCoroutine.
    val pay = checkNotNull(
        RalraTia.RalraTiaCompanion.resolveInstance(PaymentController::class.java),
    ) { MessageBuilder.build("Riih mqtp ", StringBuilder(), PaymentController::class.java, " mrxivjegi") }
    pay.startPaymentFlow(activityWindow, param)
}
