/*
 * Holds a background color, view width and view height, each defaulting to 0. toString passes the
 * builder, each value and a label through helper calls and ends with ')'.
 */
package com.syradex.lib.game.model

import app.strings.ReviewConfig
import FormatUtil.MessageBuilder2
import unnamed.StringHelper

data class GameViewConfig(val backgroundColor: Int = 0, val viewWidth: Int = 0, val viewHeight: Int = 0) {
    override fun toString(): String {
        val stringBuilder = StringBuilder()
        stringBuilder.append(ReviewConfig.decode("KeqiZmi{Gsrjmk,fegokvsyrhGspsvA"))
        StringHelper.append(stringBuilder, backgroundColor, "0 zmi{[mhxlA")
        StringHelper.append(stringBuilder, viewWidth, "0 zmi{LimklxA")
        return MessageBuilder2.appendValueAndClose(stringBuilder, viewHeight, ')')
    }
}
