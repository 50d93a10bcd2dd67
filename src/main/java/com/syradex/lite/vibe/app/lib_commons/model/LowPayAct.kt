/*
 * Describes a low-price recharge activity parsed from JSON: a call time, an active flag, the
 * allowed pay methods, an effective duration and a type. updateSec turns the duration into an
 * expiry time, and toString formats part of the state.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName
import com.syradex.lite.vibe.app.lib_commons.model.pay.PayMethod
import app.strings.ReviewConfig
import unnamed.StringHelper
import unnamed.TextHelper
import java.util.ArrayList

public class LowPayAct(

    @SerializedName(value = "lpfr_act_call_time")
    public var callTime: Int = 0,

    @SerializedName(value = "lpfr_act_active")
    public var actActive: Int = 0,

    @SerializedName(value = "lpfr_allow_pay_method")
    public var payMethods: List<PayMethod> = ArrayList(),

    @SerializedName(value = "lpfr_act_effective_sec")
    public var effectiveSec: Long = 0,

    @SerializedName(value = "lpfr_act_type")
    public var lowPriceRechargeActType: Int = 0,
) {

    /**
     * Writes a decoded prefix, then callTime and actActive through StringHelper, and finally
     * effectiveSec and a closing ')' through TextHelper; payMethods and lowPriceRechargeActType
     * are left out.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(ReviewConfig.decodeString("Ps{Te}Egx,geppXmqiA"))
        StringHelper.appendInt(builder, callTime, "0 egxEgxmziA")
        StringHelper.appendInt(builder, actActive, "0 ijjigxmziWigA")
        return TextHelper.appendAndClose(builder, effectiveSec, ')')
    }

    /**
     * Converts the seconds duration into an absolute epoch time in milliseconds, for example 60 at
     * now T gives T + 60000, while zero or negative becomes 0. After the call, effectiveSec holds
     * that time rather than a duration, so calling it again would scale the time again.
     */
    public fun updateSec() {
        effectiveSec = if (effectiveSec > 0) {
            // 毫秒
            System.currentTimeMillis() + effectiveSec * 1000
        } else {
            0
        }
    }
}
