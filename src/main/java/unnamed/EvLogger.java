package unnamed;

/** Helpers for texts and events: sets the log source tags, as MediaExtractorFactory.forwardToSettings does. */
public final class EvLogger {
    private EvLogger() {
    }

    public static void forwardToUe(char[] partChars, String logTag, int repetitions) {
        MediaExtractorFactory.forwardToSettings(partChars, logTag, repetitions);
    }
}
