/*
 * Maps a wire integer to its GiftBatchType constant for Wire decoding. The nested ternaries read 0
 * SINGLE, 1 ALL_ON_MIC, 2 ALL_IN_ROOM and 3 CUSTOMIZED_CAFE, and anything else, such as -1 or 4,
 * gives null.
 */
package gift;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.jvm.internal.ClassReference;

public final class GiftBatchTypeAdapter extends EnumAdapter {

    @Override
    public final WireEnum fromValue(int i) {
        return i != 0 ? i != 1 ? i != 2 ? i != 3 ? null : GiftBatchType.GIFT_BATCH_TYPE_CUSTOMIZED_CAFE : GiftBatchType.GIFT_BATCH_TYPE_ALL_IN_ROOM : GiftBatchType.GIFT_BATCH_TYPE_ALL_ON_MIC : GiftBatchType.GIFT_BATCH_TYPE_SINGLE;
    }

    public GiftBatchTypeAdapter(ClassReference classReference, Syntax syntax, WireEnum giftBatchType) {
        super(classReference, syntax, giftBatchType);
    }
}
