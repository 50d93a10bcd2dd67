/*
 * Maps a wire integer to a GiftAssetsSize constant for Wire decoding: 0 gives ADAPTIVE, 1 gives
 * FULLSCREEN, and any other value gives null, which the base adapter treats as an unknown
 * constant.
 */
package gift;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.jvm.internal.ClassReference;

public final class GiftAssetsSizeAdapter extends EnumAdapter {

    @Override
    public final WireEnum fromValue(int i) {
        return i != 0 ? i != 1 ? null : GiftAssetsSize.GIFT_ASSETS_SIZE_FULLSCREEN : GiftAssetsSize.GIFT_ASSETS_SIZE_ADAPTIVE;
    }

    public GiftAssetsSizeAdapter(ClassReference classReference, Syntax syntax, WireEnum giftAssetsSize) {
        super(classReference, syntax, giftAssetsSize);
    }
}
