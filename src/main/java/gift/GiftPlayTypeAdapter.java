/*
 * Decodes a wire integer into a GiftPlayType for Wire. The codes step by ten: 0 NONE, 10
 * PROBABILITY, 20 LOTTERY, 30 PK and 40 REBATE, while in-between values like 15 give null.
 */
package gift;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.jvm.internal.ClassReference;

public final class GiftPlayTypeAdapter extends EnumAdapter {

    @Override
    public final WireEnum fromValue(int i) {
        return i != 0 ? i != 10 ? i != 20 ? i != 30 ? i != 40 ? null : GiftPlayType.GIFT_PLAY_TYPE_REBATE : GiftPlayType.GIFT_PLAY_TYPE_PK : GiftPlayType.GIFT_PLAY_TYPE_LOTTERY : GiftPlayType.GIFT_PLAY_TYPE_PROBABILITY : GiftPlayType.GIFT_PLAY_TYPE_NONE;
    }

    public GiftPlayTypeAdapter(ClassReference classReference, Syntax syntax, WireEnum giftPlayType) {
        super(classReference, syntax, giftPlayType);
    }
}
