/*
 * Holds two non-null string lists read by Gson, the guide sentences and the calling prompts.
 * toString appends the first list in the middle of the text and ends with the second list and ')'.
 */
package com.syradex.lite.vibe.app.lib_commons.model.chat

import com.google.gson.annotations.SerializedName
import app.game.ListAppender
import strings.StringDecoder
import unnamed.TextHelper

data class GuideSentenceInfo(
    @SerializedName("list")
    val list: List<String>,

    @SerializedName("calling_prompts")
    val callingPrompts: List<String>
) {
    override fun toString(): String {
        val builder = StringBuilder();
        builder.append(StringDecoder.decode("KymhiWirxirgiMrjs,pmwxA"));
        ListAppender.append(builder, list, "0 geppmrkTvsqtxwA");
        return TextHelper.appendAndClose(builder, callingPrompts, ')');
    }
}
