/*
 * Pairs a product with an availability flag and compares and hashes the two as a value. Both
 * members are exposed to Java as plain fields.
 */
package app.live.model2

import app.strings.StringTable
import com.syradex.lite.vibe.app.lib_commons.services.pay.model.Product

class PurchaseOption {
    @JvmField
    var product: Product? = null

    @JvmField
    val isAvailable: Boolean = false
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PurchaseOption) return false
        val _other = other as PurchaseOption
        if (product != _other.product) return false
        if (isAvailable != _other.isAvailable) return false
        return true
    }

    public override fun hashCode(): Int {
        var _hashCode: Int = 0
        _hashCode = _hashCode * 31 + if (product != null) product.hashCode() else 0
        // With a null product and isAvailable false, the hash is 0*31+0=0, then 0*31+1237=1237.
        _hashCode = _hashCode * 31 + if (isAvailable) 1231 else 1237
        return _hashCode
    }

    public override fun toString(): String {
        val _sb: StringBuilder = StringBuilder()
        _sb.append(StringTable.decodeString("PmziTe}TvshygxMrjs,tvshygxA"))
        _sb.append(product)
        _sb.append(StringTable.decodeString("0 mwGsrwyqihA"))
        _sb.append(isAvailable)
        _sb.append(')')
        return _sb.toString()
    }
}
