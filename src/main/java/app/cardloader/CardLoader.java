package app.cardloader;

/**
 * The install channel's source as RalraTia routes it (app.cardloader.CardLoader ->
 * app.weltenex.WelteNexLoader, which reads the channel written into the installed APK).
 */
public interface CardLoader {
    /** Starts the source's work. */
    void onStart();

    /** The channel value, or null while none has been read. */
    String getConfig();
}
