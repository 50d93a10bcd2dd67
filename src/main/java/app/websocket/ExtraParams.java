package app.websocket;

import java.util.HashMap;

/**
 * Supplies a map of extra string headers and a flag telling whether they apply.
 */
public interface ExtraParams {
    HashMap<String, String> getHeaders();

    boolean isEnabled();
}
