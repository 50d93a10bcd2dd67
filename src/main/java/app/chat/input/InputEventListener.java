/*
 * Contract for input-bar analytics: one report with no event and one report per InputEvent,
 * implemented here by ContentBindingBase and NoOpEventListener.
 */
package app.chat.input;

public interface InputEventListener {
    public static final int DEFAULT_CODE = 0;

    void reportDefault();

    void reportEvent(InputEvent event);
}
