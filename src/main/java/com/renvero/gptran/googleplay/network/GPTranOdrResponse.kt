/*
 * Gson-mapped order response: seven nullable fields are bound to JSON keys by SerializedName, plus
 * a mutable productId with no annotation. toString builds a one-line summary from a decoded
 * prefix, the labelled fields and a closing parenthesis.
 */
package com.renvero.gptran.googleplay.network

import app.game.FieldFormatter
import app.strings.ReviewConfig
import com.google.gson.annotations.SerializedName
import com.renvero.yapsdk.yap.network.response.OdrResponse

/**
 * Every field is nullable, so a key missing from the JSON leaves its field null instead of
 * failing.
 */
data class GPTranOdrResponse(
    @SerializedName(value = "uid")
    val uid: String ?,
    @SerializedName(value = "mid")
    val mid: String ?,
    @SerializedName(value = "order_id")
    val odrId: String ?,
    @SerializedName( value = "checksum")
    val checksum: String ?,
    @SerializedName(value = "amount")
    val amt: String ?,
    @SerializedName(value = "msg")
    val msg: String ?,
    @SerializedName(value = "m_order_id")
    val mOdrId: String ?,
    var productId: String ?,
): OdrResponse() {
    override fun toString(): String {
        return buildString {
            append( ReviewConfig.decode("KTXverShvViwtsrwi,ymhA") )
            // Each raw label string goes to FieldFormatter.appendField together with its value,
            // which may be null.
            FieldFormatter.appendField(this, uid, "0 qmhA")
            FieldFormatter.appendField(this, mid, "0 shvMhA")
            FieldFormatter.appendField(this, odrId, "0 gligowyqA")
            FieldFormatter.appendField(this, checksum, "0 eqxA")
            FieldFormatter.appendField(this, amt, "0 qwkA")
            FieldFormatter.appendField(this, msg, "0 qShvMhA")
            FieldFormatter.appendField(this, mOdrId, "0 tvshygxMhA")
            // productId is appended without a label, so a null value is written as the text
            // "null".
            append( productId )
            append(')')
        }.toString()
    }
}
