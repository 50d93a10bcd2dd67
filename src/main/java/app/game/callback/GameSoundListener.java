package app.game.callback;

import java.util.Map;

/** Hears the status events a running game reports (its name and parameters). */
public interface GameSoundListener {
    void onSoundEvent(String event, Map<String, ? extends Object> data);
}
