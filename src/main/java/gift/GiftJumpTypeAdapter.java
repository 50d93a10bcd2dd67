/*
 * Resolves a wire integer to a GiftJumpType constant for Wire decoding: 0 is NONE, 1 is H5, and
 * any other number yields null.
 */
package gift;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.jvm.internal.ClassReference;

public final class GiftJumpTypeAdapter extends EnumAdapter {

    @Override
    public final WireEnum fromValue(int i) {
        return i != 0 ? i != 1 ? null : GiftJumpType.GIFT_JUMP_TYPE_H5 : GiftJumpType.GIFT_JUMP_TYPE_NONE;
    }

    public GiftJumpTypeAdapter(ClassReference classReference, Syntax syntax, WireEnum giftJumpType) {
        super(classReference, syntax, giftJumpType);
    }
}
