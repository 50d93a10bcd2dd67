/*
 * Decodes a wire integer into a GiftScene constant for Wire, covering the contiguous codes 0
 * through 8.
 */
package gift;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.jvm.internal.ClassReference;

public final class GiftSceneAdapter extends EnumAdapter {

    @Override
    public final WireEnum fromValue(int i) {
        // Codes outside 0 to 8, including negatives, hit the default and return null, which the
        // base EnumAdapter treats as an unknown constant. A new scene code resolves only once a
        // case for it is added here.
        switch (i) {
            case 0:
                return GiftScene.GIFT_SCENE_NONE;
            case 1:
                return GiftScene.GIFT_SCENE_ROOM;
            case 2:
                return GiftScene.GIFT_SCENE_IM;
            case 3:
                return GiftScene.GIFT_SCENE_CARNIVAL;
            case 4:
                return GiftScene.GIFT_SCENE_CAFE;
            case 5:
                return GiftScene.GIFT_SCENE_VIDEO_CALL_1V1;
            case 6:
                return GiftScene.GIFT_SCENE_VIRTUAL_ROOM;
            case 7:
                return GiftScene.GIFT_SCENE_CP_HOUSE;
            case 8:
                return GiftScene.GIFT_SCENE_IM_GROUP;
            default:
                return null;
        }
    }

    /**
     * Hands the class reference, syntax and identity constant to Wire's EnumAdapter unchanged.
     */
    public GiftSceneAdapter(ClassReference classReference, Syntax syntax, WireEnum giftScene) {
        super(classReference, syntax, giftScene);
    }
}
