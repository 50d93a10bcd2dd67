/*
 * Holds one purchasable product as a Serializable object whose fields Gson fills from JSON keys
 * named in the SerializedName annotations. Most nullable string fields have getters that return ""
 * instead of null. The pricing methods pick between two sources: the store SKU price (skuPrice
 * plus priceAMountMicros) when skuPrice is set, or otherwise the server amount originAmount with
 * unitSymbol. formatDiscountAmountText divides a price by discountPercent, and discountFormatPrice
 * multiplies it by a caller factor. In the SKU branch, both methods fall back to formatPriceText
 * if an exception is thrown.
 */
package com.syradex.lite.vibe.app.lib_commons.services.pay.model

import appenders.IntSuffixFinisher
import com.google.gson.annotations.SerializedName
import decoder.StringDecoder
import java.io.Serializable
import java.util.Locale
import logging.Logger as AppLogger
import unnamed.IntLabelAppender
import unnamed.LongLabelAppender
import unnamed.StringLabelAppender

open class Product : Serializable {
    var fromCache = false

    @SerializedName(value = "id")
    var id: Int = 0
        /**
         * The private setter stops Kotlin callers outside the class from assigning this value, so
         * it only comes from deserialization or its default.
         */
        private set

    @SerializedName(value = "sdk_pay_gift_coins")
    var freeCoins: Int = 0
        private set

    var coins: Int = 0

    @SerializedName(value = "display_coins")
    var displayCoins: Int = 0

    @SerializedName(value = "extra_give_coins")
    var extraGiveCoins: Int = 0

    @SerializedName(value = "extra_give_coins_cd")
    var extraGiveCoinsCd: Int = 0

    @SerializedName(value = "is_popular")
    var isPopular = false

    @SerializedName(value = "discount_type")
    var discountType: Int = 0

    @SerializedName(value = "cf_rate")
    var cfRate: Float = 0f

    /**
     * The value is in millionths of the price unit, and the pricing methods divide it by 1000000f;
     * for example, 4990000 becomes 4.99.
     */
    var priceAMountMicros: Long = 0

    var skuPrice: String? = null

    @SerializedName(value = "product_name")
    var productName: String = StringDecoder.decode("")

    @SerializedName(value = "card_type")
    var cardType: String = StringDecoder.decode("")

    @SerializedName(value = "product_type")
    var productType: String = StringDecoder.decode("")

    @SerializedName(value = "coupon_id")
    var couponId: String = StringDecoder.decode("")

    @SerializedName(value = "discount")
    var discountPercent: String = StringDecoder.decode("")

    private var extends_: String? = null
    /**
     * The property is backed by extends_, so reads always get a non-null String even when nothing
     * has been set.
     */
    var extends: String
        get() {
            return extends_ ?: ""
        }
        set(value) {
            this.extends_ = value
        }

    var label: String? = null
        get() {
            // Null is mapped to "" on every read, so callers never see null even though the
            // declared type is nullable.
            return field ?: ""
        }

    @SerializedName(value = "mid")
    var mid: String? = null
        get() {
            return field ?: ""
        }

    @SerializedName(value = "origin_amount")
    var originAmount: String? = null
        get() {
            return field ?: ""
        }

    //展示原价
    val originPayAmount: String
        get() {
            // The value is normalised through Double, so "5" yields "5.0" and "4.90" yields "4.9".
            // Text that does not parse as a number gives "" rather than an exception.
            val originAmt = originAmount
            if (!originAmt.isNullOrEmpty()) {
                val currentAmount = originAmt.toDoubleOrNull()
                if (currentAmount != null)
                    return currentAmount.toString()
            }
            return ""
        }

    @SerializedName(value = "pay_amount")
    var payAmount: String? = null
        get() {
            return field ?: ""
        }

    @SerializedName(value = "gift_gems")
    var giftGems: Int = 0
        private set

    @SerializedName(value = "display_gift_gems")
    var displayGiftGems: Int = 0
        private set

    @SerializedName(value = "level")
    var level: Int = 0
        private set

    @SerializedName(value = "product_id")
    var productId: String? = null
        get() {
            return field ?: ""
        }

    @SerializedName(value = "reason")
    var reason: String? = null
        private set

    @SerializedName(value = "show_cd")
    var showCd: Boolean = false

    @SerializedName("split_coins_x")
    var splitCoinsX = 0

    @SerializedName("split_coins_y")
    var splitCoinsY = 0

    val shortPayAmount: String
        get() {
            // payAmount's getter already maps null to "", so this always returns the same text as
            // payAmount.
            return payAmount ?: ""
        }

    var unit: String? = null
        get() {
            return field ?: ""
        }

    @SerializedName(value = "unit_symbol")
    var unitSymbol: String? = null
        get() {
            return field ?: ""
        }

    @SerializedName(value = "free_call_card_nums")
    var freeCallCardNum: Int = 0
        private set

    fun isLowPayType(): Boolean {
        // The check uses exact string equality on productType, so any other code, including "",
        // returns false.
        return productType == "1_1800" ||
                productType == "1_3600"
    }

    fun sevenPayGuide(): Boolean {
        return productType == "2_4050"
    }

    override fun toString(): String {
        val builder = StringBuilder()
        // Each value is appended after its label, either directly or through the appender helpers.
        // IntSuffixFinisher closes the text with level and ')'.
        builder.append(StringDecoder.decode("Tvshygx,mhA"))
        IntLabelAppender.append(builder, id, "0 jviiGsmrwA")
        IntLabelAppender.append(builder, freeCoins, "0 viewsrA")
        builder.append(reason)
        builder.append(StringDecoder.decode("0 tvshygxMhA"))
        builder.append(productId)
        builder.append(StringDecoder.decode("0 i|xirhwA"))
        builder.append(extends)
        builder.append(StringDecoder.decode("0 te}EqsyrxA"))
        builder.append(payAmount)
        builder.append(StringDecoder.decode("0 svmkmrEqsyrxA"))
        builder.append(originAmount)
        builder.append(StringDecoder.decode("0 qmhA"))
        builder.append(mid)
        builder.append(StringDecoder.decode("0 yrmxA"))
        builder.append(unit)
        builder.append(StringDecoder.decode("0 tvmgiEQsyrxQmgvswA"))
        LongLabelAppender.append(builder, priceAMountMicros, "0 woyTvmgiA")
        builder.append(skuPrice)
        builder.append(StringDecoder.decode("0 yrmxW}qfspA"))
        builder.append(unitSymbol)
        builder.append(StringDecoder.decode("0 tvshygxReqiA"))
        StringLabelAppender.append(builder, productName, "0 kmjxKiqwA")
        IntLabelAppender.append(builder, giftGems, "0 hmwtpe}KmjxKiqwA")
        IntLabelAppender.append(builder, displayGiftGems, "0 pizipA")
        return IntSuffixFinisher.finish(builder, level, ')')
    }

    /**
     * 优先使用 sku price
     * @return String
     */
    fun formatPriceText(): String
            = skuPrice ?: "$unitSymbol$originPayAmount"

    /**
     * discount Amount Text
     * @return String
     */
    fun formatDiscountAmountText(): String {
        // With no discount configured, this returns "" before any price source is examined.
        if (discountPercent.isNullOrEmpty()) {
            return ""
        }

        val skuPrice = this.skuPrice
        if (skuPrice != null) {
            try {
                // All regex matches in the store price text are joined into one prefix. This keeps
                // those characters while the numeric part is recomputed from micros.
                val priceSymbol = Regex(StringDecoder.decode("_b41=2a")).findAll(skuPrice)
                    .map { it.value }
                    .joinToString(StringDecoder.decode(""))
                val amount = this.priceAMountMicros / 1000000f

                AppLogger.d(StringDecoder.decode("|lw1psk"), StringDecoder.decode("zmt gevh hmwgsyrx tvmgi ") + "$priceSymbol $amount $discountPercent")
                // The amount is divided by discountPercent parsed as a Float; for example, 9.99 /
                // 0.5 gives 19.98, formatted in the default locale. A discount that fails to parse
                // throws NumberFormatException, which reaches the catch below.
                return priceSymbol + String.format(Locale.getDefault(), StringDecoder.decode(")26j"), amount / (discountPercent?.toFloat()
                    ?: 0.5f))
            } catch (e: Exception) {
                AppLogger.d(StringDecoder.decode("|lw1psk"), StringDecoder.decode("jsvqex zmt gevh tvmgi ivvsv ") + e)
                // On any failure, the plain price text is returned instead of a discounted one.
                return formatPriceText()
            }

        } else {
            // Without a store SKU price, the server's original amount and unitSymbol are used
            // instead.
            val payAmountText = originPayAmount
            // With no usable original amount, only the currency symbol is returned.
            if (payAmountText.isEmpty()) return "$unitSymbol"
            // rotate the encoded format pattern back into its plain form
            val encodedPattern = ")26j"
            val patternChars = CharArray(encodedPattern.length)
            for (i in encodedPattern.indices) {
                // Only codes 33 to 127 are rotated; any other character is copied unchanged.
                var code = encodedPattern[i].code
                if (code <= 127 && code >= 33) {
                    // Each code is shifted down by 4 within a 94-character cycle that starts at
                    // 33. For example, code 35 gives (35-37)%94 = -2, which becomes 92 after the
                    // wrap, and 92 + 33 = 125.
                    var shifted = (code - 37) % 94
                    if (shifted < 0) {
                        shifted += 94
                    }
                    code = shifted + 33
                }
                patternChars[i] = code.toChar()
            }
            val pattern = String(patternChars)
            // originPayAmount is a Double's text, so toFloat parses it; for example, origin "10"
            // and discount "0.8" give 10.0 / 0.8 = 12.5.
            return "$unitSymbol" + String.format(Locale.getDefault(), pattern, (payAmountText.toFloat() / (discountPercent?.toFloat()
                ?: 0.5f)))
        }
    }


    /**
     * discount Price
     * @return String
     */
    fun discountFormatPrice(timeString: Float): String {
        // The method follows the same two-branch structure as formatDiscountAmountText, but it
        // multiplies by the timeString factor instead of dividing by the discount.
        val skuPrice = this.skuPrice
        if (skuPrice != null) {
            try {
                val priceSymbol = Regex(StringDecoder.decode("_b41=2a")).findAll(skuPrice)
                    .map { it.value }
                    .joinToString(StringDecoder.decode(""))
                val amount = this.priceAMountMicros / 1000000f

                AppLogger.d(StringDecoder.decode("|lw1psk"), StringDecoder.decode("hmwgsyrx tvmgi ") + "$priceSymbol $amount $timeString")
                // For example, 4990000 micros gives 4.99, and with a factor of 2 the formatted
                // amount is 9.98 after the joined symbol prefix.
                return priceSymbol + String.format(Locale.getDefault(), StringDecoder.decode(")26j"), amount * timeString)
            } catch (e: Exception) {
                AppLogger.d(StringDecoder.decode("|lw1psk"), StringDecoder.decode("jsvqex tvmgi ivvsv ") + e)
                // Any exception in the SKU branch returns the undiscounted formatPriceText.
                return formatPriceText()
            }

        } else {
            val payAmountText = originPayAmount
            // An empty original amount returns only the symbol, which avoids parsing "".
            if (payAmountText.isEmpty()) return "$unitSymbol"
            // rotate the encoded format pattern back into its plain form
            val encodedPattern = ")26j"
            val patternChars = CharArray(encodedPattern.length)
            for (i in encodedPattern.indices) {
                var code = encodedPattern[i].code
                if (code <= 127 && code >= 33) {
                    var shifted = (code - 37) % 94
                    if (shifted < 0) {
                        shifted += 94
                    }
                    code = shifted + 33
                }
                patternChars[i] = code.toChar()
            }
            val pattern = String(patternChars)
            // For example, origin "3" becomes "3.0", and with a factor of 1.5 the result is 4.5
            // formatted in the default locale after unitSymbol.
            return "$unitSymbol" + String.format(Locale.getDefault(), pattern, payAmountText.toFloat() * timeString)
        }
    }
}
