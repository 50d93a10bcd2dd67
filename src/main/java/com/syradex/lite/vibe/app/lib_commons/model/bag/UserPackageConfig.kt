/*
 * Carries the auto-wear setting as the raw string Gson reads from auto_wear_switch. isAutoWear
 * turns that string into a flag, and toString builds its label one character at a time before
 * appending the field.
 */
package com.syradex.lite.vibe.app.lib_commons.model.bag

import Builders.CharArrayAppender
import androidx.appcompat.view.menu.al_2
import androidx.appcompat.widget.DB
import com.google.gson.annotations.SerializedName

data class UserPackageConfig(
    @SerializedName("auto_wear_switch")
    val autoWearSwitch: String? = null
) {
    fun isAutoWear(): Boolean {
        // The match is exact and case-sensitive, so null, "ON" or any other value gives false.
        return this.autoWearSwitch == "on"
    }

    override fun toString(): String {
        val builder = StringBuilder()
        val cs = CharArray(33)
        for (i in 0 until 33) {
            var charAt = "YwivTegoekiGsrjmk,eyxs[ievW{mxglA"[i].code
            // Shift printable characters, wrapping within the printable range.
            if (charAt <= 127 && charAt >= 33) {
                // Only codes 33 to 127 are remapped. A negative result from DB.hW is raised by 94
                // before 33 is added back, and all other characters are copied unchanged.
                var shifted = DB.hW(charAt, 33, 4, 94)
                if (shifted < 0) {
                    shifted += 94
                }
                charAt = shifted + 33
            }
            cs[i] = charAt.toChar()
        }
        CharArrayAppender.append(cs, builder)
        return al_2.al(builder, autoWearSwitch, ')')
    }
}
