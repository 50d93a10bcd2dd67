package app.compat;

/** Called before a notification channel is made. */
public final class ChannelSetup {
    private ChannelSetup() {
    }

    /**
     * Nothing needs setting up: the channel is made with the framework's NotificationChannel,
     * available on every API level the app runs on.
     */
    public static void prepare() {
    }
}
