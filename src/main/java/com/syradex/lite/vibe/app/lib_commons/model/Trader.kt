/*
 * Holds feature switches and an entrance string read from JSON by Gson, with defaults used when
 * the object is built in Kotlin; it is Serializable so it can be passed whole as a serialized
 * value.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import androidx.appcompat.widget.DB
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Trader(
    @SerializedName("show_trader") val showTrader: Boolean = false,
    @SerializedName("show_trader_dashboard") val showTraderDashboard: Boolean = false,
    // default is stored encoded and shifted back character by character
    @SerializedName("entrance") val entrance: String = String(CharArray(4) { index ->
        var code = "kiqw"[index].code
        /**
         * Only character codes from 33 to 127 go through DB.hW with 33, 4 and 94; any other
         * character is kept unchanged.
         */
        if (code <= 127 && code >= 33) {
            var shifted = DB.hW(code, 33, 4, 94)
            // A negative result is raised by 94 once, and then 33 is added back to give the final
            // character code.
            if (shifted < 0) {
                shifted += 94
            }
            code = shifted + 33
        }
        code.toChar()
    }),
    @SerializedName("window_fullscreen") val fullscreen: Boolean = false,
) : Serializable
