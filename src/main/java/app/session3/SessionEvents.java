package app.session3;

/** Hears the session events (connection, decrypt, lost response) that a tracker is set up for. */
public interface SessionEvents {
    void onEvent(String message);
}
