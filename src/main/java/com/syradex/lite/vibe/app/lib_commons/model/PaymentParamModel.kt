/*
 * Carries the parameters of one payment request as a Serializable value: a required pay channel id
 * and product list data, plus optional product, scene, target, coupon and web settings. Only
 * needPayInterruptEvent and webScene are var, so they alone can change after construction.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import androidx.appcompat.widget.DB
import com.syradex.lite.vibe.app.lib_commons.model.pay.CoinProductsData
import com.syradex.lite.vibe.app.lib_commons.model.pay.EventScene
import java.io.Serializable

data class PaymentParamModel(

    //支付渠道id
    val payTagId: String,

    //商品id
    val productId: String = "",

    //充值列表数据
    val productsData: CoinProductsData,

    //支付场景
    val payScene: EventScene = EventScene.UNKNOWN,

    //目标对象uid
    val targetUid: String = "",

    //定向礼包类型
    val liveGiftBagType: Int = 0,

    // 大类型
    val productType: String = run {
        // Shift each printable character back to decode the obfuscated default
        val chars = CharArray(9)
        /**
         * The default is recomputed on each construction that omits productType, by remapping nine
         * fixed characters through DB.hW.
         */
        for (i in 0 until 9) {
            var code = "x}ticgsmr"[i].code
            if (code <= 127 && code >= 33) {
                var shifted = DB.hW(code, 33, 4, 94)
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            chars[i] = code.toChar()
        }
        /**
         * Every source character lies in 33 to 127, so each one is remapped.
         */
        String(chars)
    },

    // 子类型
    val wType: String = run {
        // Shift each printable character back to decode the obfuscated default
        val chars = CharArray(9)
        // wType's default is built the same way from another nine-character source.
        for (i in 0 until 9) {
            var code = "gsmrcteki"[i].code
            if (code <= 127 && code >= 33) {
                var shifted = DB.hW(code, 33, 4, 94)
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            chars[i] = code.toChar()
        }
        String(chars)
    },

    //支付行为类型
    val payActType: Int = 0,

    // 是否直接支付
    val directPay: Boolean = false,

    val callChannelId: String = "",

    //是否需要返回支付取消操作
    var needPayInterruptEvent: Boolean = false,

    //支付优惠券id
    val couponId: String = "",

    //web支付所需场景参数
    var webScene: String = "",

    val cardType: String = "",

) : Serializable
