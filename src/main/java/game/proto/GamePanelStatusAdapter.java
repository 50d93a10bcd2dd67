/*
 * Decodes integer wire values into GamePanelStatus constants for a Wire enum adapter. Values 0 to
 * 3 each map to one status, and anything else gives null.
 */
package game.proto;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.jvm.internal.ClassReference;

public final class GamePanelStatusAdapter extends EnumAdapter {
    public GamePanelStatusAdapter(ClassReference classReference, Syntax syntax, WireEnum gamePanelStatus) {
        super(classReference, syntax, gamePanelStatus);
    }

    /**
     * For example, 2 fails the checks for 0 and 1 and returns the SETTLE constant.
     */
    @Override
    public final WireEnum fromValue(int i) {
        GamePanelStatus.Companion.getClass();
        if (i == 0) {
            return GamePanelStatus.GAME_PANEL_STATUS_NONE;
        }
        if (i == 1) {
            return GamePanelStatus.GAME_PANEL_STATUS_PLAY;
        }
        if (i == 2) {
            return GamePanelStatus.GAME_PANEL_STATUS_SETTLE;
        }
        // Values beyond 3 or below 0 return null.
        if (i != 3) {
            return null;
        }
        return GamePanelStatus.GAME_PANEL_STATUS_RESULT;
    }
}
