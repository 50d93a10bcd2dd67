/*
 * Accepts both report calls and does nothing, so callers can hold a listener that sends no
 * analytics.
 */
package app.chat.input;

public final class NoOpEventListener implements InputEventListener {
    @Override
    public final void reportDefault() {
    }

    @Override
    public final void reportEvent(InputEvent event) {
    }
}
