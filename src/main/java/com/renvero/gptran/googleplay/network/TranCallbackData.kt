/*
 * Mutable callback payload holding two ids and an optional string map. toString joins a decoded
 * prefix, two fields labelled by FieldFormatter and the map's own text.
 */
package com.renvero.gptran.googleplay.network

import app.game.FieldFormatter
import app.strings.ReviewConfig

data class TranCallbackData(
    var mid: String?,
    var odrId: String?,
    var mapData: Map<String,String>?,
) {
    override fun toString(): String {
        return buildString {
            append(ReviewConfig.decode("XverGeppfegoHexe,qmhA"))
            FieldFormatter.appendField(this, mid, "0 shvMhA")
            FieldFormatter.appendField(this, odrId, "0 qetHexeA")
            // A null map is written as the text "null".
            append(mapData)
            append(')')
        }.toString()
    }
}
