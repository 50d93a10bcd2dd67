/*
 * Decodes a wire integer into a GiftStrategy for Wire: 0 is NONE, 1 is BAG_ONLY and 2 is
 * PURCHASE_ONLY, and any other value returns null instead of a constant.
 */
package gift;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.jvm.internal.ClassReference;

public final class GiftStrategyAdapter extends EnumAdapter {

    @Override
    public final WireEnum fromValue(int i) {
        return i != 0 ? i != 1 ? i != 2 ? null : GiftStrategy.GIFT_STRATEGY_PURCHASE_ONLY : GiftStrategy.GIFT_STRATEGY_BAG_ONLY : GiftStrategy.GIFT_STRATEGY_NONE;
    }

    public GiftStrategyAdapter(ClassReference classReference, Syntax syntax, WireEnum giftStrategy) {
        super(classReference, syntax, giftStrategy);
    }
}
