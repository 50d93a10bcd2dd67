/*
 * Immutable wrapper around one GameInfo value, set at construction.
 */
package app.model6;

import com.syradex.lite.vibe.app.lib_commons.model.live.GameInfo;

public final class GameInfoHolder {
    public final GameInfo gameInfo;

    public GameInfoHolder(GameInfo gameInfo) {
        this.gameInfo = gameInfo;
    }
}
