package common;

import logging.Logger;

/** Records an app event as an info line under its tag. */
public final class EventLog {

    private EventLog() {
    }

    public static void record(String tag, String msg) {
        Logger.i(tag, msg);
    }
}
