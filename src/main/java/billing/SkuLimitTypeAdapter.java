/*
 * Wire enum adapter that turns a SKU purchase-limit integer into its SkuLimitType constant.
 */
package billing;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import utils.Callbacks;

public final class SkuLimitTypeAdapter extends EnumAdapter {
    @Override
    public final WireEnum fromValue(int i) {
        SkuLimitType.Companion.getClass();
        // Only 0 (NONE) and 10 (ONCE) are known; every other value gives null.
        return i != 0 ? i != 10 ? null : SkuLimitType.SKU_LIMIT_TYPE_ONCE : SkuLimitType.SKU_LIMIT_TYPE_NONE;
    }

    public SkuLimitTypeAdapter(Callbacks iReference, Syntax syntax, WireEnum wireEnum) {
        super(iReference, syntax, wireEnum);
    }
}
