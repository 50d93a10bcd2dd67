/*
 * Decides which layout a payment dialog uses for a product, read from the JSON in the product's
 * extends field. getItemType parses that JSON and builds a three-character field name from a
 * shifted literal. It compares that field with TAG_BEST_OFFER. A match gives TYPE_FIRST_PAY.
 * Everything else gives TYPE_DEFAULT, including a null extends field, a missing field or malformed
 * JSON.
 */
package com.syradex.lite.vibe.app.lib_commons.model

import app.activity.AppLog

import app.strings.ReviewConfig

import com.syradex.lite.vibe.app.lib_commons.services.pay.model.Product

import dpw.eI as AppEntry

import org.json.JSONObject

class PayDialogLayoutBean(val product: Product) : AppEntry {
    override fun getItemType(): Int {
        // A null extends field skips this block and falls through to the final TYPE_DEFAULT
        // return.
        product.extends?.let {
            return try {
                val extendsJson = JSONObject(it)
                // each printable char of the stored key is shifted back by 4
                val key = CharArray(3)
                for (i in 0 until 3) {
                    var code = "xek"[i].code
                    if (code <= 127 && code >= 33) {
                        // Kotlin's % keeps the dividend's sign, so code 33 gives -4, the fix-up
                        // makes it 90, and the result wraps to 123.
                        var shifted = (code - 37) % 94
                        if (shifted < 0) {
                            shifted += 94
                        }
                        code = shifted + 33
                    }
                    key[i] = code.toChar()
                }
                // A field that is absent or holds any other text also yields TYPE_DEFAULT.
                if (extendsJson.optString(String(key)) == TAG_BEST_OFFER) {
                    TYPE_FIRST_PAY
                } else {
                    TYPE_DEFAULT
                }
            } catch (e: Exception) {
                AppLog.logInfo(
                    ReviewConfig.decode("Te}HmepskPe}syxFier"),
                    ReviewConfig.decode("Te}HmepskPe}syxFier kixMxiqX}ti ") + e
                )
                TYPE_DEFAULT
            }
        }
        return TYPE_DEFAULT
    }

    companion object {
        const val TAG = "PayDialogLayoutBean"
        const val TAG_BEST_OFFER = "best_offer"
        const val EXT_TAG = "tag"

        const val TYPE_DEFAULT = 0
        const val TYPE_FIRST_PAY = 1
    }
}
