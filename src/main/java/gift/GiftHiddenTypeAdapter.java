/*
 * Resolves a wire integer to a GiftHiddenType constant for Wire decoding: 0 is NONE, 1 is AUDIT,
 * and every other value returns null.
 */
package gift;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.jvm.internal.ClassReference;

public final class GiftHiddenTypeAdapter extends EnumAdapter {

    @Override
    public final WireEnum fromValue(int i) {
        return i != 0 ? i != 1 ? null : GiftHiddenType.GIFT_HIDDEN_TYPE_AUDIT : GiftHiddenType.GIFT_HIDDEN_TYPE_NONE;
    }

    public GiftHiddenTypeAdapter(ClassReference classReference, Syntax syntax, WireEnum giftHiddenType) {
        super(classReference, syntax, giftHiddenType);
    }
}
