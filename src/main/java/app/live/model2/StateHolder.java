package app.live.model2;

/**
 * Mutable holder; result stays null until a caller assigns it.
 */
public final class StateHolder {
    public LiveHintResult result;
}
