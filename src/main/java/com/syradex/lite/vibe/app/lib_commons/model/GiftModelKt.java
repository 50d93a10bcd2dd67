/*
 * Groups gift constants: source tags, the bag tab key, two send modes, the gift table name, an
 * error code string and two multiplier modulus values.
 */
package com.syradex.lite.vibe.app.lib_commons.model;

public final class GiftModelKt {
    public static final String FROM_GIFT_GUIDE = "gift_guide";
    public static final String FROM_TAKE_MIC = "take_mic";
    /**
     * The lucky gift value is a float while the super lucky one is an int. Arithmetic with the
     * first uses floating point, and arithmetic with the second stays integral.
     */
    public static final float LUCKY_GIFT_WON_MUL_MODULUS = 10000.0f;
    public static final String SEND_BAG_GIFT_ERROR = "1101";
    public static final int SUPER_LUCKY_GIFT_WON_MUL_MODULUS = 100;
    public static final String TABLE_GIFT_INFO = "gift_info";
    public static final String TAB_GIFT_BAG = "bag";
    public static final String TYPE_SEND_GIFT_MULTIPLE_USER_ON_MIC = "multiple_user_on_mic";
    public static final String TYPE_SEND_GIFT_SINGLE = "single";
}
