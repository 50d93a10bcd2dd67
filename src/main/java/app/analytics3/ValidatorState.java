package app.analytics3;

/**
 * The state that {@link EventLogger} holds for its checks of the events it sends.
 */
public final class ValidatorState {
}
