/*
 * Maps integer values read from the wire to MallInfoScene constants, so the Wire enum adapter can
 * turn a decoded number into the matching scene.
 */
package app.banner;

import kotlin.reflect.KClass;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

public final class MallInfoSceneAdapter extends EnumAdapter {
    @Override // com.squareup.wire.ProtoAdapter
    public final WireEnum fromValue(int i) {
        if (i == 0) {
            return MallInfoScene.GET_MALL_INFO_SCENE_NONE;
        }
        // Any value other than 0 or 1, including negatives, has no constant and yields null.
        if (i != 1) {
            return null;
        }
        return MallInfoScene.GET_MALL_INFO_SCENE_BS;
    }

    public MallInfoSceneAdapter(KClass classRef, Syntax syntax, WireEnum wireEnum) {
        super(classRef, syntax, wireEnum);
    }
}
