/*
 * Wire enum adapter that turns a currency-type integer into its SpayCurrencyType constant.
 */
package billing;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import utils.Callbacks;

public final class SpayCurrencyTypeAdapter extends EnumAdapter {
    @Override
    public final WireEnum fromValue(int i) {
        SpayCurrencyType.Companion.getClass();
        // 0 gives NONE, and 10, 11 and 12 give GOLD, CRYSTAL and DIAMOND in order; values 1 to 9
        // and above 12 give null.
        return i != 0 ? i != 10 ? i != 11 ? i != 12 ? null : SpayCurrencyType.SPAY_CURRENCY_TYPE_DIAMOND : SpayCurrencyType.SPAY_CURRENCY_TYPE_CRYSTAL : SpayCurrencyType.SPAY_CURRENCY_TYPE_GOLD : SpayCurrencyType.SPAY_CURRENCY_TYPE_NONE;
    }

    public SpayCurrencyTypeAdapter(Callbacks iReference, Syntax syntax, WireEnum wireEnum) {
        super(iReference, syntax, wireEnum);
    }
}
