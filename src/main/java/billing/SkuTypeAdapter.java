/*
 * Wire enum adapter that turns a SKU-type integer into its SkuType constant.
 */
package billing;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import utils.Callbacks;

public final class SkuTypeAdapter extends EnumAdapter {
    @Override
    public final WireEnum fromValue(int i) {
        SkuType.Companion.getClass();
        // 0 gives NONE, 10 CURRENCY and 20 PACKAGE; any other value gives null.
        return i != 0 ? i != 10 ? i != 20 ? null : SkuType.SPAY_SKU_TYPE_PACKAGE : SkuType.SPAY_SKU_TYPE_CURRENCY : SkuType.SPAY_SKU_TYPE_NONE;
    }

    public SkuTypeAdapter(Callbacks iReference, Syntax syntax, WireEnum wireEnum) {
        super(iReference, syntax, wireEnum);
    }
}
