/*
 * Attachment holding five optional contact fields. Equality compares every field, and the hash is
 * a 31-based combination of the same fields with null counting as 0, so it stays consistent with
 * equals. toString appends each field in order and closes the text with ')'.
 */
package app.message.attachment

import app.strings.StringTable.ReviewConfig
import unnamed.ImageProxyHelper

class ProfileRecord(
    val firstName: String? = null,
    val lastName: String? = null,
    val email: String? = null,
    val phone: String? = null,
    val address: String? = null
) : MessageAttachment() {
    
    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            // Class is final, so only ProfileRecord instances pass, and fields are checked in
            // declaration order with the first difference returning false.
            other !is ProfileRecord -> return false
            firstName != other.firstName -> return false
            lastName != other.lastName -> return false
            email != other.email -> return false
            phone != other.phone -> return false
            address != other.address -> return false
            else -> return true
        }
    }
    
    override fun hashCode(): Int {
        // With every field null each step yields 31·0+0, so the hash is 0; any change to the field
        // list must update equals and hashCode together.
        var result = firstName?.hashCode() ?: 0
        result = 31 * result + (lastName?.hashCode() ?: 0)
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (phone?.hashCode() ?: 0)
        result = 31 * result + (address?.hashCode() ?: 0)
        return result
    }
    
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(ReviewConfig.decodeString("ErglsvQsqirxEgxmsrHexe,xmxpiA"))
        ImageProxyHelper.appendPair(builder, firstName, "0 wyfXmxpiA")
        ImageProxyHelper.appendPair(builder, lastName, "0 ymhA")
        ImageProxyHelper.appendPair(builder, email, "0 gszivA")
        ImageProxyHelper.appendPair(builder, phone, "0 ezexevA")
        return androidx.appcompat.view.menu.al_2.al(builder, address, ')')
    }
}
