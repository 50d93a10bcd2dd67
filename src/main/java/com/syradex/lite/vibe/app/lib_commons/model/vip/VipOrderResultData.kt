/*
 * Holds a VIP order result read through Gson, with snake_case JSON keys mapped by SerializedName.
 * isVip is nullable and mutable.
 */
package com.syradex.lite.vibe.app.lib_commons.model.vip

import androidx.appcompat.widget.DB
import com.google.gson.annotations.SerializedName

data class VipOrderResultData(
    @SerializedName("is_vip") var isVip: String? = run {
        // the default value is stored obfuscated and decoded in place
        val chars = CharArray(2)
        for (index in 0 until 2) {
            var code = "rs"[index].code
            // Codes outside 33 to 127 are copied unchanged. Negative shifted values get 94 added
            // before 33 is restored.
            if (code <= 127 && code >= 33) {
                var shifted = DB.hW(code, 33, 4, 94)
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            chars[index] = code.toChar()
        }
        String(chars)
    },
    @SerializedName("pay_status") val payStatus: Int,
    @SerializedName("vip_expire") val vipExpire: Long,
    @SerializedName("vip_level") val vipLevel: Int,
) {
    // The comparison is case-sensitive, and a null isVip gives false.
    fun hasBecomeVip() = isVip == "yes"
}
