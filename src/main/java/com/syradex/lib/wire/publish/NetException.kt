/*
 * Carries a failure with both a network code and message and a business code and message, plus an
 * optional toast map, raw extra bytes and a sequence id. The exception message is the business
 * message when present, otherwise the network message. equals and hashCode use all seven values,
 * with the byte array compared by content.
 */
package com.syradex.lib.wire.publish

import app.strings.ReviewConfig
import unnamed.ImageProxyHelper
import unnamed.LogHelper
import unnamed.StringHelper
import unnamed.TextHelper
import java.util.Arrays

/**
 * seqId is a plain constructor parameter, kept only through the private property assigned in init.
 */
class NetException(
    val netCode: Int,
    private val netMessage: String?,
    val code: Long,
    val bizMessage: String?,
    private val toast: Map<String, String>?,
    private val extraData: ByteArray?,
    seqId: Long
) : Exception(if (bizMessage == null) netMessage else bizMessage) {
    private val seqId: Long

    override fun equals(obj: Any?): Boolean {
        if (this === obj) return true
        if (obj == null || javaClass != obj.javaClass) return false
        obj as NetException
        if (netCode != obj.netCode) return false
        if (netMessage != obj.netMessage) return false
        if (code != obj.code) return false
        if (bizMessage != obj.bizMessage) return false
        if (toast != obj.toast) return false
        if (seqId != obj.seqId) return false
        if (extraData != null) {
            if (obj.extraData == null) return false
            // Bytes are compared element by element, so separately allocated arrays with identical
            // contents count as equal.
            if (!extraData.contentEquals(obj.extraData)) return false
        } else if (obj.extraData != null) return false
        return true
    }

    override fun hashCode(): Int {
        var result = netCode
        result = 31 * result + (netMessage?.hashCode() ?: 0)
        // Folds the 64-bit code into 32 bits: for code 0x100000002, code ushr 32 is 1, the xor is
        // 0x100000003 and toInt keeps 3.
        result = 31 * result + (code xor (code ushr 32)).toInt()
        result = 31 * result + (bizMessage?.hashCode() ?: 0)
        result = 31 * result + (toast?.hashCode() ?: 0)
        result = 31 * result + (extraData?.contentHashCode() ?: 0)
        // Only the low 32 bits of seqId count, so ids differing only in their high half hash alike
        // while equals still tells them apart.
        result = 31 * result + seqId.toInt()
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(ReviewConfig.decode("RixI|gitxmsr,rixGshiA"))
        StringHelper.appendInt(builder, netCode, "0 rixQiwwekiA")
        ImageProxyHelper.append(builder, netMessage, "0 gshiA")
        LogHelper.append(builder, code, "0 fm~QiwwekiA")
        ImageProxyHelper.append(builder, bizMessage, "0 xsewxA")
        builder.append(toast)
        builder.append(ReviewConfig.decode("0 i|xveHexeA"))
        ImageProxyHelper.append(builder, if (extraData != null) Arrays.toString(extraData) else null, "0 wiuMhA")
        return TextHelper.appendAndClose(builder, seqId, ')')
    }

    init {
        this.seqId = seqId
    }
}
