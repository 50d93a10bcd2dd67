/*
 * Wire enum adapter that turns a discount-type integer into its DiscountType constant.
 */
package billing;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import utils.Callbacks;

public final class DiscountTypeAdapter extends EnumAdapter {
    @Override
    public final WireEnum fromValue(int i) {
        DiscountType.Companion.getClass();
        // 0 gives NONE, 1 PERCENTAGE and 2 FIXED_AMOUNT; any other value, including negatives,
        // gives null.
        return i != 0 ? i != 1 ? i != 2 ? null : DiscountType.DISCOUNT_TYPE_FIXED_AMOUNT : DiscountType.DISCOUNT_TYPE_PERCENTAGE : DiscountType.DISCOUNT_TYPE_NONE;
    }

    public DiscountTypeAdapter(Callbacks iReference, Syntax syntax, WireEnum wireEnum) {
        super(iReference, syntax, wireEnum);
    }
}
