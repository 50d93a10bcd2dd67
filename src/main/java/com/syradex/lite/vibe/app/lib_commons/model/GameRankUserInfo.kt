/*
 * User profile for ranking entries. Its utype string decides the role, and the role picks which of
 * the two level fields getLevel reports.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import androidx.appcompat.view.menu.al_2
import strings.StringDecoder
import unnamed.IntFieldAppender
import unnamed.StringFieldAppender

data class GameRankUserInfo(
    val nick: String? = "",
    val avatar: String? = "",
    val cash_level: Int = 0,
    val specie_level: Int = 0,
    val utype: String = ""
) {
    /**
     * True only when utype exactly equals one of three decoded values, so the match is
     * case-sensitive.
     */
    fun isAnchor(): Boolean {
        return utype.equals(StringDecoder.decode("xcerglsv")) ||
            utype.equals(StringDecoder.decode("gcerglsv")) ||
            utype.equals(StringDecoder.decode("pcerglsv"))
    }

    /**
     * True only when utype exactly equals one of two decoded values.
     */
    fun isUser(): Boolean {
        return (utype.equals(StringDecoder.decode("ywiv")) || utype.equals(StringDecoder.decode("ywivcvsfsx")))
    }

    /**
     * Any utype that isUser rejects, including the empty default, gets specie_level. For example,
     * with cash_level 5 and specie_level 9, a user utype returns 5 and anything else returns 9.
     */
    fun getLevel(): Int {
        return if (!isUser()) specie_level else cash_level
    }

    override fun toString(): String {
        val builder = StringBuilder().apply {
            append(StringDecoder.decode("KeqiVeroYwivMrjs,rmgoA"))
            StringFieldAppender.append(this, nick, "0 ezexevA")
            StringFieldAppender.append(this, avatar, "0 gewlcpizipA")
            IntFieldAppender.append(this, cash_level, "0 wtigmicpizipA")
            IntFieldAppender.append(this, specie_level, "0 yx}tiA")
        }
        return al_2.al(builder, utype, ')')
    }
}
