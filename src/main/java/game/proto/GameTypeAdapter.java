/*
 * Converts integer wire values into GameType constants for a Wire enum adapter. It covers values 0
 * through 7 one by one and returns null for anything else.
 */
package game.proto;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.jvm.internal.ClassReference;

public final class GameTypeAdapter extends EnumAdapter {
    public GameTypeAdapter(ClassReference classReference, Syntax syntax, WireEnum gameType) {
        super(classReference, syntax, gameType);
    }

    /**
     * Checks run in order from 0; for example, 6 passes seven comparisons and returns the LINGXIAN
     * constant.
     */
    @Override
    public final WireEnum fromValue(int i) {
        GameType.Companion.getClass();
        if (i == 0) {
            return GameType.GAME_TYPE_NONE;
        }
        if (i == 1) {
            return GameType.GAME_TYPE_BS;
        }
        if (i == 2) {
            return GameType.GAME_TYPE_JG;
        }
        if (i == 3) {
            return GameType.GAME_TYPE_MIDDLE;
        }
        if (i == 4) {
            return GameType.GAME_TYPE_SOCIAL;
        }
        if (i == 5) {
            return GameType.GAME_TYPE_YOMI;
        }
        if (i == 6) {
            return GameType.GAME_TYPE_LINGXIAN;
        }
        // Only 7 reaches the final return, and any other unmatched value yields null.
        if (i != 7) {
            return null;
        }
        return GameType.GAME_TYPE_LINGXIAN_CASUAL;
    }
}
