package app.bridge.command;

import androidx.appcompat.widget.DB;

import app.collections.EmptyMap;
import kotlin.coroutines.Continuation;
import app.game3.GameSession;
import app.game3.Logger;

import com.syradex.lib.game.model.GameConfig;

import java.util.Map;

public final class GameConfigCommand implements Command {
    /**
     * Decoded once at class load and shared by every instance.
     */
    public static final String commandName;
    public final GameSession source;
    public final String tag = GameConfigCommand.class.getSimpleName();

    static {
        // Decode the command name at runtime
        char[] chars = new char[13];
        for (int i = 0; i < 13; i++) {
            int c = "kixKeqiGsrjmk".charAt(i);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        commandName = new String(chars);
    }

    public GameConfigCommand(GameSession source) {
        this.source = source;
    }

    @Override
    public final String name() {
        return commandName;
    }

    @Override
    public final Object execute(Map<?, ?> params, Continuation<? super Map<?, ?>> completion) {
        // params is concatenated directly here, so a null map is logged as "null".
        Logger.INSTANCE.debug(tag, "bf987f0" + params);

        GameConfig gameConfig = this.source.gameConfig;
        Object configMap;
        // Falls back to an empty map when either the config or its map is missing, so callers
        // never receive null.
        if (gameConfig != null) {
            configMap = gameConfig.getConfigMap();
            if (configMap != null) {
                return configMap;
            }
        }
        configMap = EmptyMap.INSTANCE;
        return configMap;
    }
}
