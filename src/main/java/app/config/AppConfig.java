package app.config;

/** The app's window set-up state, read when the insets handler applies bottom padding. */
public final class AppConfig {
    public static int initialState;

    private AppConfig() {
    }
}
