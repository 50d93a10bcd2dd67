package app.logtag;

/** Log tags of the media helpers: a helper logs under its own name. */
public final class LogTags {

    private LogTags() {
    }

    public static String tag(String name) {
        return name;
    }
}
