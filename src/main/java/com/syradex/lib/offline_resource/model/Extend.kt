/*
 * Holds extra settings for an offline resource package, mapped from snake_case JSON keys through
 * Gson's SerializedName annotations and Serializable for Java serialization. The Int properties
 * default to 0, the nullable strings to empty text, and subList to null. toString, equals and
 * hashCode are written out by hand over the same nine properties, so adding a property means
 * updating all three.
 */
package com.syradex.lib.offline_resource.model

import builders.BuilderFinisher
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import app.game.ListAppender
import strings.StringDecoder
import unnamed.IntAppender
import unnamed.StringAppender

data class Extend(
    var web : String? = "",
    @SerializedName("custom_id")
    var customId : String? = "",
    @SerializedName("is_auto")
    var isAuto : Int = 0,
    //是否无需解压
    @SerializedName("no_unzip")
    var noUnzip : Int = 0,
    @SerializedName("web_match_rule")
    var webMatchRule : Int = 0,
    @SerializedName("update_index")
    var updateIndex : Int = 0,
    @SerializedName("is_sub")
    var isSubPackage : Int = 0,
    @SerializedName("sub_list")
    var subList : List<String>? = null,
    @SerializedName("is_redirect")
    var isRedirect : Int = 0
) : Serializable {


    override fun toString(): String {
        val builder = StringBuilder()
        // The text is built in declaration order: a decoded prefix, then one labelled entry per
        // property through the appender helpers, with isRedirect handed to BuilderFinisher, which
        // appends it and returns the finished string.
        builder.append(StringDecoder.decode("I|xirh,{ifA"))
        StringAppender.appendString(builder, web, "0 gywxsqMhA")
        StringAppender.appendString(builder, customId, "0 mwEyxsA")
        IntAppender.appendInt(builder, isAuto, "0 rsYr~mtA")
        IntAppender.appendInt(builder, noUnzip, "0 {ifQexglVypiA")
        IntAppender.appendInt(builder, webMatchRule, "0 ythexiMrhi|A")
        IntAppender.appendInt(builder, updateIndex, "0 mwWyfTegoekiA")
        IntAppender.appendInt(builder, isSubPackage, "0 wyfPmwxA")
        ListAppender.append(builder, subList, "0 mwVihmvigxA")
        return BuilderFinisher.appendIntAndBuild(builder, isRedirect, "-")
    }

    /**
     * Two instances are equal only when all nine properties match; subList uses List equality, so
     * element order matters.
     */
    override fun equals(other : Any?) : Boolean {
        if(this === other) return true
        if(other is Extend) {
            return web == other.web &&
                    customId == other.customId &&
                    isAuto == other.isAuto &&
                    noUnzip == other.noUnzip &&
                    webMatchRule == other.webMatchRule &&
                    updateIndex == other.updateIndex &&
                    isSubPackage == other.isSubPackage &&
                    subList == other.subList &&
                    isRedirect == other.isRedirect
        }
        return false
    }

    /**
     * Nulls add 0, and each step multiplies by 31, matching equals so that equal objects hash
     * alike; with web and customId null, isAuto 1 and the rest 0, the result is 1 after isAuto and
     * 31^6 = 887503681 after isRedirect, and larger values wrap silently on Int overflow.
     */
    override fun hashCode() : Int {
        var result = web?.hashCode() ?: 0
        result = 31 * result + (customId?.hashCode() ?: 0)
        result = 31 * result + isAuto
        result = 31 * result + noUnzip
        result = 31 * result + webMatchRule
        result = 31 * result + updateIndex
        result = 31 * result + isSubPackage
        result = 31 * result + (subList?.hashCode() ?: 0)
        result = 31 * result + isRedirect
        return result
    }
}
