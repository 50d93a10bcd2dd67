/*
 * Decodes integer wire values into GuideTipScene constants for Wire's enum adapter: 0 is NONE, 1
 * is IM and 2 is CALLING.
 */
package api.activation_giftbag;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.jvm.internal.ClassReference;

public final class GuideTipSceneAdapter extends EnumAdapter {

    /**
     * Any other value, for example 3, reaches default and returns null instead of a constant.
     */
    @Override
    public final WireEnum fromValue(int value) {
        GuideTipScene result;
        switch (value) {
            case 0:
                result = GuideTipScene.GUIDE_TIP_SCENE_NONE;
                break;
            case 1:
                result = GuideTipScene.GUIDE_TIP_SCENE_IM;
                break;
            case 2:
                result = GuideTipScene.GUIDE_TIP_SCENE_CALLING;
                break;
            default:
                result = null;
        }

        return (WireEnum) result;
    }

    /**
     * Forwards the enum class, syntax and identity constant unchanged to EnumAdapter.
     */
    public GuideTipSceneAdapter(ClassReference enumClass, Syntax syntax, WireEnum identity) {
        super(enumClass, syntax, identity);
    }
}
