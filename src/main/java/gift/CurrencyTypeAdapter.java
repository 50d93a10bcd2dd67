/*
 * Wire enum adapter that turns a wire integer into its CurrencyType constant and returns null for
 * numbers that have no constant.
 */
package gift;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import app.decoration.CurrencyType;

import kotlin.jvm.internal.ClassReference;

public final class CurrencyTypeAdapter extends EnumAdapter {

    @Override
    public final WireEnum fromValue(int i) {
        // The codes are sparse: 0, 1, 20 and 21 match here and 10 through 15 match in the nested
        // switch. Anything else, such as 2 or 16, falls through to null.
        switch (i) {
            case 0:
                return CurrencyType.CURRENCY_TYPE_NONE;
            case 1:
                return CurrencyType.CURRENCY_TYPE_DOLLAR;
            case 20:
                return CurrencyType.CURRENCY_TYPE_GUILD_DOLLAR_CENT;
            case 21:
                return CurrencyType.CURRENCY_TYPE_ANCHOR_DOLLAR_CENT;
            default:
                switch (i) {
                    case 10:
                        return CurrencyType.CURRENCY_TYPE_GOLD;
                    case 11:
                        return CurrencyType.CURRENCY_TYPE_CRYSTAL;
                    case 12:
                        return CurrencyType.CURRENCY_TYPE_DIAMOND;
                    case 13:
                        return CurrencyType.CURRENCY_TYPE_COIN;
                    case 14:
                        return CurrencyType.CURRENCY_TYPE_GOLDEN_TICKET;
                    case 15:
                        return CurrencyType.CURRENCY_TYPE_FREE_GOLD;
                }
        }
        return null;
    }

    /**
     * Passes the enum's class reference, protobuf syntax and identity constant straight to Wire's
     * EnumAdapter.
     */
    public CurrencyTypeAdapter(ClassReference classReference, Syntax syntax, WireEnum currencyType) {
        super(classReference, syntax, currencyType);
    }
}
