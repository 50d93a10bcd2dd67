package unnamed;

/** Helpers for texts and events: sets the log source tags, as MediaExtractorFactory.forwardToSettings does. */
public final class LogModuleImpl {
    private LogModuleImpl() {
    }

    public static void log(char[] partChars, String logTag, int repetitions) {
        MediaExtractorFactory.forwardToSettings(partChars, logTag, repetitions);
    }
}
