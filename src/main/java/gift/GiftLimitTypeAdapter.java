/*
 * Decodes a wire integer into a GiftLimitType for Wire: 0 is NONE, 1 is VIP and 2 is ARISTOCRACY,
 * while any other value, such as 3, returns null.
 */
package gift;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.jvm.internal.ClassReference;

public final class GiftLimitTypeAdapter extends EnumAdapter {

    @Override
    public final WireEnum fromValue(int i) {
        return i != 0 ? i != 1 ? i != 2 ? null : GiftLimitType.GIFT_LIMIT_TYPE_ARISTOCRACY : GiftLimitType.GIFT_LIMIT_TYPE_VIP : GiftLimitType.GIFT_LIMIT_TYPE_NONE;
    }

    public GiftLimitTypeAdapter(ClassReference classReference, Syntax syntax, WireEnum giftLimitType) {
        super(classReference, syntax, giftLimitType);
    }
}
