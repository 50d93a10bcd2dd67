/*
 * Holds one game's id, call payload, user info, view config and game config. Builder carries the
 * same data plus version and path, with each string preset by ReviewConfig.decodeString.
 */
package app.game3;

import app.strings.ReviewConfig;

import com.syradex.lib.game.model.GameConfig;
import com.syradex.lib.game.model.GameViewConfig;
import com.syradex.lib.game.model.UserInfo;

public final class GameSession {
    public String gameId;

    /**
     * Its getName() keys the resource lookups in ResourceCompletionReporter.
     */
    public CallPayload builder;

    public UserInfo userInfo;

    public GameViewConfig viewConfig;

    public GameConfig gameConfig;

    public static final class Builder {

        public String version = ReviewConfig.decodeString("");

        public String path = ReviewConfig.decodeString("");

        public String gameId = ReviewConfig.decodeString("");

        public UserInfo userInfo;

        public GameViewConfig viewConfig;

        public GameConfig gameConfig;

    }

}
