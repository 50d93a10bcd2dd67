package app.events2;

/**
 * Passes replay straight to EventFlow and adds no behaviour of its own.
 */
public final class SharedEventBus<T> extends EventFlow<T> {
    public SharedEventBus(int replay) {
        super(replay);
    }
}
