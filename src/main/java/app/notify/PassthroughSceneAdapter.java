/*
 * Maps integer values read from the wire to the four PassthroughScene constants, 0 through 3 in
 * declaration order, so the Wire enum adapter can turn a decoded number into the matching scene.
 */
package app.notify;

import kotlin.reflect.KClass;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

public final class PassthroughSceneAdapter extends EnumAdapter {
    @Override // com.squareup.wire.ProtoAdapter
    public final WireEnum fromValue(int i) {
        if (i == 0) {
            return PassthroughScene.PASSTHROUGH_SCENE_NONE;
        }
        if (i == 1) {
            return PassthroughScene.PASSTHROUGH_SCENE_BS;
        }
        if (i == 2) {
            return PassthroughScene.PASSTHROUGH_SCENE_H5;
        }
        // Values outside 0..3, negatives included, have no constant and yield null.
        if (i != 3) {
            return null;
        }
        return PassthroughScene.PASSTHROUGH_SCENE_JG;
    }

    public PassthroughSceneAdapter(KClass classRef, Syntax syntax, WireEnum wireEnum) {
        super(classRef, syntax, wireEnum);
    }
}
