package app.game.callback;

import com.syradex.lib.game.model.status.GameSoundModel;

import java.util.Map;

/** Hears the status events a running game reports (its name and parameters). */
public interface GameSoundListener {
    void onSoundEvent(String event, Map<String, ? extends Object> data);

    /** A sound the game asked for is ready to play; listeners that play no sound ignore it. */
    default void onSoundLoaded(GameSoundModel sound) {
    }
}
