package app.analytics3;

/**
 * Where a page view came from ({@link PageViewEvent}); its code is sent with the event.
 */
public interface Animation2 {
    int getCode();
}
