/*
 * Describes one row entry: drawable and string resource ids, red-dot and red-text flags, and
 * optional subtitle text, colour, icon and Lottie ids. It also keeps an opaque custom payload that
 * can be any type. The payload is private and can be read only through getCustomData, where the
 * caller chooses the type.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import formatting.LastIntFieldAppender as LastObjectFieldAppender
import fields.FieldAppender as ObjectFieldAppender
import booleans.BooleanFieldAppender
import decoding.StringDecoder
import unnamed.IntFieldAppender
import unnamed.StringFieldAppender

// 一个普通的 me item 数据类
data class MeItem(
        val picResId: Int,
        val titleResId: Int,
        var isShowRed: Boolean = false,
        var isTextRed: Boolean = false,
        var subTitleRes: String? = "",
        var subTitleColor: Int? = null,
        var subIconResId: Int? = null,
        var subLottieResId: Int? = null,
        private val customData: Any? = null) {

    /**
     * The cast is unchecked because T is erased at runtime. A wrong T does not fail here; it
     * raises ClassCastException later, where the value is used as T. A null payload simply returns
     * null.
     */
    fun <T> getCustomData(): T? {
        return customData as T?
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("QiMxiq,tmgViwMhA"))
        IntFieldAppender.appendField(builder, picResId, "0 xmxpiViwMhA")
        IntFieldAppender.appendField(builder, titleResId, "0 mwWls{VihA")
        BooleanFieldAppender.appendField(builder, isShowRed, "0 mwXi|xVihA")
        BooleanFieldAppender.appendField(builder, isTextRed, "0 wyfXmxpiViwA")
        StringFieldAppender.appendField(builder, subTitleRes, "0 wyfXmxpiGspsvA")
        ObjectFieldAppender.appendField(builder, subTitleColor, "0 wyfMgsrViwMhA")
        ObjectFieldAppender.appendField(builder, subIconResId, "0 wyfPsxxmiViwMhA")
        ObjectFieldAppender.appendField(builder, subLottieResId, "0 gywxsqHexeA")
        // customData, typed Any?, closes the text through LastIntFieldAppender, imported here as
        // LastObjectFieldAppender, which also receives the ')' terminator.
        return LastObjectFieldAppender.appendLast(builder, customData, ')')
    }
}
