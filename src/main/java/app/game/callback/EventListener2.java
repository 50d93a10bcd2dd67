package app.game.callback;

import java.util.Map;

/** Takes the named events the game host sends on to the game. */
public interface EventListener2 {
    void sendEvent(String event, Map<String, ? extends Object> data);
}
