package unnamed;

import logging.LogHelper;
import logging.Logger;

/** Helpers for texts and events: logs a label and a count under the tag. */
public final class CountText {
    private CountText() {
    }

    public static void log(String label, StringBuilder builder, int count, Logger logger, String tag) {
        LogHelper.appendAndLog(label, builder, count, logger, tag);
    }
}
