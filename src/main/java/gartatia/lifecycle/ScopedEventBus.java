/*
 * Final EventBus whose constructor lets the caller choose postOnMain.
 */
package gartatia.lifecycle;

public final class ScopedEventBus extends EventBus {
    public ScopedEventBus(boolean postOnMain) {
        super(postOnMain);
    }
}
