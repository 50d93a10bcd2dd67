/*
 * Holds the base data for a match screen read from JSON: price, a list of picture strings, free
 * chances and the online anchor count. anchorCnt is filled from the online_anchor key. Only price
 * has no default, so it must be passed whenever the class is built in code.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import com.google.gson.annotations.SerializedName
import decoding.StringDecoder
import formatting.LastIntFieldAppender
import unnamed.IntFieldAppender

// 匹配基础数据类
data class MatchBaseInfo(
        @SerializedName("price")
        var price:Int,
        @SerializedName("pics_on_earth")
        var picsOnEarth:ArrayList<String> = ArrayList(),
        @SerializedName("free_chance")
        var freeChance:Int = 0,
        @SerializedName("online_anchor")
        var anchorCnt:Int = 0) {
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("QexglFewiMrjs,tvmgiA"))
        IntFieldAppender.appendField(builder, price, "0 tmgwSrIevxlA")
        // The list is appended directly through ArrayList's own toString. Its label comes after it
        // as a separately decoded string rather than through an appender.
        builder.append(picsOnEarth)
        builder.append(StringDecoder.decode("0 jviiGlergiA"))
        IntFieldAppender.appendField(builder, freeChance, "0 erglsvGrxA")
        return LastIntFieldAppender.appendLast(builder, anchorCnt, ')')
    }
}
