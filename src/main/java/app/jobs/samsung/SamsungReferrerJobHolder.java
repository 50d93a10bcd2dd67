package app.jobs.samsung;

import app.logging2.LogWriter;
import app.logging2.TaggedLogger;
import app.strings.StringDecoder;
import app.util.log.Logs;

/**
 * Holds a shared tagged logger.
 */
public final class SamsungReferrerJobHolder {

    /**
     * Tagged logger built from an encoded tag and an encoded prefix.
     */
    public static final TaggedLogger samsungJob;

    static {
        LogWriter baseLogger = Logs.getLogger();
        String tag = StringDecoder.decodeString("Xvegoiv");
        String prefix = StringDecoder.decodeString("WeqwyrkYxmp");
        // Built once when the class loads, so every user of samsungJob shares this one logger
        // instance.
        samsungJob = new TaggedLogger(baseLogger, tag, prefix);
    }
}
