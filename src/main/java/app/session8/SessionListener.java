package app.session8;

/**
 * Told by {@link SessionTracker} when a session of the app ends, so that what is queued goes out.
 */
public interface SessionListener {
    void flush();
}
