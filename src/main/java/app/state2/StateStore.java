package app.state2;

/**
 * The app's build-time values that RalraTia hands out as a service (the start path registers its
 * implementation): the web and API bases, the hidden keys that are unlocked with the package name,
 * and the app's name.
 */
public interface StateStore {
    /** The base that web pages' relative URLs are appended to. */
    String getBaseUrl();

    /** The app's segment in the API paths. */
    String getBasePath();

    /** The app's web host, which also serves as its name. */
    String getValue();

    /** The value that ServiceConstants reads once at start. */
    String getConfigValue();

    /** Whether push tokens are sent. */
    boolean isEnabled();

    /** The RTC key, still locked with the package name. */
    String stateKey();

    /** The server address, still locked with the package name. */
    String encodedValue();

    /** The SDK's cache folder, still locked with the package name. */
    String getSdkDir();

    /** The host that the avatar paths are appended to. */
    String getState();

    /** Whether events go to Firebase Analytics (analytics.FirebaseLogger reads it once). */
    boolean isFirebaseEnabled();

    /** Whether events go to the Kochava tracker (analytics.EventTracker reads it once). */
    boolean isKochavaEnabled();

    /** The first agreement page (WebPageActivity.TYPE_FIRST). */
    String getPrimaryUrl();

    /** The second agreement page (WebPageActivity.TYPE_SECOND and any other type). */
    String getSecondaryUrl();

    /** The Facebook app id that GameCenterServiceImpl starts the Facebook SDK with when the login config names none. */
    String getUserId();
}
