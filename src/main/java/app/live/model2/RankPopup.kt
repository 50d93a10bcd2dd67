/*
 * Describes a ranked popup read from JSON, with text fields, RankUserInfo entries, a background
 * URL, position strings, a style number and several ids. hasShowPosition and hasPopupPosition each
 * build a key at run time from an encoded literal and test whether showPosition contains it. Their
 * loops are identical except for the literal and its length. equals, hashCode and toString cover
 * all ten properties.
 */
package app.live.model2

import androidx.appcompat.view.menu.al_2
import androidx.appcompat.widget.DB
import app.game.FieldFormatter
import app.strings.StringTable
import app.text.IntFieldAppender
import app.text.StringFieldAppender
import com.google.gson.annotations.SerializedName

class RankPopup {

    @SerializedName("title")
    val title: String? = ""

    @SerializedName("date")
    val date: String? = ""

    @SerializedName("deeplink")
    val deeplink: String? = ""

    /**
     * The reference is read-only, but the list itself is mutable.
     */
    @SerializedName("rank_items")
    val rankItems: MutableList<RankUserInfo>? = ArrayList()

    @SerializedName("bg_url")
    val bgUrl: String? = ""

    /**
     * Both has… methods match against this list with exact, case-sensitive String equality. With
     * the default empty list, both return false.
     */
    @SerializedName("show_position")
    val showPosition: MutableList<String>? = ArrayList()

    @SerializedName("style")
    val style: Int = 0

    @SerializedName("pop_id")
    val popId: String? = ""

    @SerializedName("pop_uids")
    val popUids: MutableList<String>? = ArrayList()

    @SerializedName("rank_id")
    val rankId: String? = ""

    /**
     * Returns false when showPosition is null or lacks the decoded key, and true otherwise. A key
     * listed twice still gives true.
     */
    fun hasShowPosition(): Boolean {
        val showPosition = this.showPosition
        var result = false
        if (showPosition != null) {
            // Decode the stored position key before the lookup
            val chars = CharArray(5)
            for (i in 0 until 5) {
                var code = "fsevh"[i].code
                // Only codes from 33 to 127 go through DB.hW, and any other character is copied
                // unchanged.
                if (code <= 127 && code >= 33) {
                    var shifted = DB.hW(code, 33, 4, 94)
                    // A negative result is lifted by 94 once before 33 is added back. For example,
                    // -3 becomes 91, then code 124.
                    if (shifted < 0) {
                        shifted += 94
                    }
                    code = shifted + 33
                }
                chars[i] = code.toChar()
            }
            // List.contains compares with equals, so a freshly built String matches by content.
            if (showPosition.contains(String(chars))) {
                result = true
            }
        }
        return result
    }

    /**
     * Works the same as hasShowPosition, but with a 6-character literal, so it tests for a
     * different key.
     */
    fun hasPopupPosition(): Boolean {
        val showPosition = this.showPosition
        var result = false
        if (showPosition != null) {
            // Decode the stored position key before the lookup
            val chars = CharArray(6)
            for (i in 0 until 6) {
                var code = "ferriv"[i].code
                if (code <= 127 && code >= 33) {
                    var shifted = DB.hW(code, 33, 4, 94)
                    if (shifted < 0) {
                        shifted += 94
                    }
                    code = shifted + 33
                }
                chars[i] = code.toChar()
            }
            if (showPosition.contains(String(chars))) {
                result = true
            }
        }
        return result
    }

    /**
     * List properties compare element by element, so matching rankItems depends on RankUserInfo's
     * own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RankPopup) return false
        if (title != other.title) return false
        if (date != other.date) return false
        if (deeplink != other.deeplink) return false
        if (rankItems != other.rankItems) return false
        if (bgUrl != other.bgUrl) return false
        if (showPosition != other.showPosition) return false
        if (style != other.style) return false
        if (popId != other.popId) return false
        if (popUids != other.popUids) return false
        if (rankId != other.rankId) return false

        return true
    }

    /**
     * Follows the same property order as equals, and each null contributes 0.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (date?.hashCode() ?: 0)
        result = 31 * result + (deeplink?.hashCode() ?: 0)
        result = 31 * result + (rankItems?.hashCode() ?: 0)
        result = 31 * result + (bgUrl?.hashCode() ?: 0)
        result = 31 * result + (showPosition?.hashCode() ?: 0)
        result = 31 * result + style
        result = 31 * result + (popId?.hashCode() ?: 0)
        result = 31 * result + (popUids?.hashCode() ?: 0)
        result = 31 * result + (rankId?.hashCode() ?: 0)
        return result
    }

    /**
     * Each helper call pairs a property with the label that follows it. al_2.al receives rankId
     * and ')' last.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringTable.decode("KeqiVeroWixxpiMrjs,xmxpiA"))
        StringFieldAppender.append(builder, title, "0 hexiA")
        StringFieldAppender.append(builder, date, "0 hiitpmroA")
        StringFieldAppender.append(builder, deeplink, "0 veroPmwxA")
        FieldFormatter.appendList(builder, rankItems, "0 fkYvpA")
        StringFieldAppender.append(builder, bgUrl, "0 wls{TswmxmsrA")
        FieldFormatter.appendList(builder, showPosition, "0 wx}piA")
        IntFieldAppender.append(builder, style, "0 tstMhA")
        StringFieldAppender.append(builder, popId, "0 tstYmhwA")
        FieldFormatter.appendList(builder, popUids, "0 veroMhA")
        return al_2.al(builder, rankId, ')')
    }
}
