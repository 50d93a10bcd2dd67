/*
 * Holds a response that Gson parses into an owner's level info and a message. Both fields are null
 * when the JSON leaves them out. equals and hashCode compare the same two fields, so equal objects
 * hash alike, and toString builds a one-line text form.
 */
package app.live.model2

import app.strings.StringTable
import com.google.gson.annotations.SerializedName

class OwnerResponse {
    @SerializedName("owner_info")
    val ownerInfo: UserLevelInfo? = null

    @SerializedName("msg")
    val msg: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OwnerResponse) return false
        if (this.ownerInfo != other.ownerInfo) return false
        if (this.msg != other.msg) return false
        return true
    }

    override fun hashCode(): Int {
        // A null field adds 0, so with msg null the result is the ownerInfo hash times 31.
        var result = ownerInfo?.hashCode() ?: 0
        result = 31 * result + (msg?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return androidx.appcompat.view.menu.al_2.al(
            StringBuilder().append(StringTable.decode("Vssq[ipgsqiMrjs,s{rivMrjsA"))
                .append(ownerInfo).append(StringTable.decode("0 qwkA")),
            msg,
            ')'
        )
    }
}
