/*
 * Describes one video chat content entry read by Gson, made of an id, a list of content strings
 * and an integer rand_min/rand_max pair. hashCode and toString are written by hand, while equals
 * stays the data-class version over the same four properties, so equal objects hash alike.
 */
package com.syradex.lite.vibe.app.lib_commons.model.chat

import FormatUtil.MessageBuilder2
import com.google.gson.annotations.SerializedName
import app.game.ListAppender
import strings.StringDecoder
import unnamed.ImageProxyHelper
import unnamed.StringHelper

data class VideoChatContent(
    @SerializedName("unique_id")
    val uniqueId: String,

    @SerializedName("content")
    val content: List<String>,

    @SerializedName("rand_min")
    val randMin: Int,

    @SerializedName("rand_max")
    val randMax: Int
) {
    /**
     * Folds the fields in declaration order with multiplier 31. For example, with randMin 1 and
     * randMax 2 the last steps give 31*(31*h+1)+2, where h is the value after content. Int
     * overflow wraps silently.
     */
    override fun hashCode(): Int {
        var result = uniqueId.hashCode();
        result = 31 * result + content.hashCode();
        result = 31 * result + randMin;
        result = 31 * result + randMax;
        return result;
    }

    override fun toString(): String {
        val builder = StringBuilder();
        builder.append(StringDecoder.decode("ZmhisGlexGsrxirx,yrmuyiMhA"));
        ImageProxyHelper.append(builder, uniqueId, "0 gsrxirxA");
        ListAppender.append(builder, content, "0 verhQmrA");
        StringHelper.appendInt(builder, randMin, "0 verhQe|A");
        return MessageBuilder2.appendAndClose(builder, randMax, ')');
    }
}
