/*
 * Decodes a wire integer into a GiftLevel for Wire: 0 is LOW, 1 is MIDDLE and 2 is HIGH, and
 * anything else returns null rather than a constant.
 */
package gift;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.jvm.internal.ClassReference;

public final class GiftLevelAdapter extends EnumAdapter {

    @Override
    public final WireEnum fromValue(int i) {
        return i != 0 ? i != 1 ? i != 2 ? null : GiftLevel.GIFT_LEVEL_HIGH : GiftLevel.GIFT_LEVEL_MIDDLE : GiftLevel.GIFT_LEVEL_LOW;
    }

    public GiftLevelAdapter(ClassReference classReference, Syntax syntax, WireEnum giftLevel) {
        super(classReference, syntax, giftLevel);
    }
}
