/*
 * Parcelable payment parameters, so they can travel in an Intent or Bundle; every field has a
 * default, empty text for most, UNKNOWN for payScene.
 */
package com.syradex.lite.vibe.app.internal.controller

import android.os.Parcelable
import com.syradex.lite.vibe.app.lib_commons.model.pay.EventScene
import kotlinx.parcelize.Parcelize

/**
 * 支付参数
 */
@Parcelize
data class PayParam(
    val orderId: String = "",
    val amount: String = "",
    val productId: String = "",
    val payScene: EventScene = EventScene.UNKNOWN,
    val oriPrice: String = "",
    val disPrice: String = "",
    val targetUid: String = "",
    val productType: String = run {
        // 运行时还原混淆字符串
        val cs = CharArray(9)
        /**
         * productType's default is rebuilt each time it is used, mapping each code from 33 to 127
         * to ((code - 37) mod 94) + 33.
         */
        for (i in 0 until 9) {
            var charAt = "x}ticgsmr"[i].code
            if (charAt <= 127 && charAt >= 33) {
                charAt -= 37
                var rem = charAt % 94
                if (rem < 0) {
                    rem += 94
                }
                charAt = rem + 33
            }
            cs[i] = charAt.toChar()
        }
        String(cs)
    },
    val payTagId: String = "",
    val wType: String = ""
) : Parcelable
