/*
 * Maps integer wire values to GameSpecieGuideScene constants when decoding with Wire. 0, 1 and 2
 * are known, and other values give null.
 */
package game.proto;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.jvm.internal.ClassReference;

public final class GameSpecieGuideSceneAdapter extends EnumAdapter {
    public GameSpecieGuideSceneAdapter(ClassReference classReference, Syntax syntax, WireEnum gameSpecieGuideScene) {
        super(classReference, syntax, gameSpecieGuideScene);
    }

    /**
     * For example, 1 returns POP after failing the check for 0.
     */
    @Override
    public final WireEnum fromValue(int i) {
        GameSpecieGuideScene.Companion.getClass();
        if (i == 0) {
            return GameSpecieGuideScene.GAME_SPECIE_GUIDE_SCENE_NONE;
        }
        if (i == 1) {
            return GameSpecieGuideScene.GAME_SPECIE_GUIDE_SCENE_POP;
        }
        // Any value except 0, 1 or 2 returns null.
        if (i != 2) {
            return null;
        }
        return GameSpecieGuideScene.GAME_SPECIE_GUIDE_SCENE_PAGE;
    }
}
