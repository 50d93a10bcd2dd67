package app.analytics3;

/**
 * The kind of a session event or message: its source name is sent with the event
 * ({@link SessionEvent}).
 */
public interface CardLoader {
    String getSource();
}
