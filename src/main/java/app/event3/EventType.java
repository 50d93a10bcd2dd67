package app.event3;

/**
 * The kind of work an {@link EventListener2} does; None is the listener that does nothing
 * (app.noop.EmptyEventListener).
 */
public enum EventType {
    None
}
