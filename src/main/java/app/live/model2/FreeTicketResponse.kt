/*
 * Holds a reply read by Gson that carries a count of free seconds and an optional list of ticket
 * entries. Equality and hashing cover both fields, so two replies with the same data compare and
 * hash alike.
 */
package app.live.model2

import app.strings.StringTable
import com.google.gson.annotations.SerializedName
import com.syradex.lite.vibe.app.lib_commons.model.TicketInfo

class FreeTicketResponse {
    @SerializedName("free_sec")
    private val freeSec: Int = 0

    @SerializedName("ticket_list")
    val ticketList: List<TicketInfo>? = null

    /**
     * The field is private, so this is its only reader. It returns the value Gson wrote, or 0 when
     * the reply had no "free_sec" key.
     */
    fun getFreeSec(): Int {
        return this.freeSec
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FreeTicketResponse) return false
        val _other = other as FreeTicketResponse
        if (freeSec != _other.freeSec) return false
        if (ticketList != _other.ticketList) return false
        return true
    }

    public override fun hashCode(): Int {
        var _hashCode: Int = 0
        _hashCode = _hashCode * 31 + freeSec
        // A null list adds 0 to the hash, while an empty list adds its own list hash of 1. For
        // example, freeSec 5 with a null list gives 0*31+5=5, then 5*31+0=155.
        _hashCode = _hashCode * 31 + if (ticketList != null) ticketList.hashCode() else 0
        return _hashCode
    }

    public override fun toString(): String {
        val _sb: StringBuilder = StringBuilder()
        _sb.append(StringTable.decodeString("XmgoixGsrjmk,jviiWigA"))
        _sb.append(freeSec)
        _sb.append(StringTable.decodeString("0 xmgoixPmwxA"))
        _sb.append(ticketList)
        _sb.append(')')
        return _sb.toString()
    }
}
