package app.live.model2;

/**
 * Mutable holder; state stays null until a caller assigns it.
 */
public final class StateHolder {
    public LiveHintResult state;
}
