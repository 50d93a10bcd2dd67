/*
 * Collects string key/value pairs through chained put calls and sends them with the session id as
 * one analytics event on upload. toString prints the map behind a prefix rebuilt character by
 * character.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import Builders.CharArrayAppender
import androidx.appcompat.widget.DB
import app.core2.LogSettings
import app.strings.ReviewConfig
import analytics.AnalyticsTracker
import app.di.EventReporter
import java.util.HashMap

data class PayFromParamModel(private val map:HashMap<String,String> = hashMapOf()) {

    /**
     * Overwrites any earlier value for the same key and returns this instance so calls can be
     * chained.
     */
    fun put(key:String,value:String):PayFromParamModel{
        map[key] = value
        return this
    }

    override fun toString(): String {
        val builder = StringBuilder()
        // Shift each printable character back to decode the obfuscated prefix
        val chars = CharArray(22)
        for (i in 0 until 22) {
            var code = "Te}JvsqTeveqQship,qetA"[i].code
            if (code <= 127 && code >= 33) {
                var shifted = DB.hW(code, 33, 4, 94)
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            chars[i] = code.toChar()
        }
        CharArrayAppender.appendTo(chars, builder)
        return builder.append(map).append(')').toString()
    }

    fun upload(){
        AnalyticsTracker(ReviewConfig.decode("wiwwmsrcqevo")).run {
            putParam(ReviewConfig.decode("wyfcegxmsr"), LogSettings.getSessionId())
            map.entries.forEach {
                // Entries with an empty key are skipped, but empty values are still sent.
                if(it.key.isNotEmpty()){
                    putParam(it.key,it.value)
                }
            }
            EventReporter.report(this, false, 3)
        }
    }
}
