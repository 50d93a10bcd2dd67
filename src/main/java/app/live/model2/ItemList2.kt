/*
 * Pairs a list of UserInfo3 entries with a total count read from JSON. Both are vars, and
 * equality, hashing and toString cover just these two.
 */
package app.live.model2

import app.strings.StringTable
import app.text.IntFieldAppender
import app.text.ListFieldCloser
import com.google.gson.annotations.SerializedName

class ItemList2 {

    /**
     * Nothing in this class ties this value to the size of list.
     */
    @SerializedName("total")
    var total: Int = 0

    /**
     * Starts as null rather than an empty list, so callers must null-check before iterating.
     */
    @SerializedName("list")
    var list: MutableList<UserInfo3>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItemList2) return false
        if (total != other.total) return false
        if (list != other.list) return false

        return true
    }

    override fun hashCode(): Int {
        var result = total
        result = 31 * result + (list?.hashCode() ?: 0)
        return result
    }

    /**
     * Writes a decoded prefix, then total through IntFieldAppender, and lets ListFieldCloser
     * append the list and ')'.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringTable.decode("JerwQiqfivwHexe,xsxepA"))
        IntFieldAppender.append(builder, total, "0 pmwxA")
        return ListFieldCloser.close(builder, list, ')')
    }

}
