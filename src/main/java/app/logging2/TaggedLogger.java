/*
 * Binds a LogWriter to a fixed tag and name, so callers pass only the payload; each method fixes
 * one android Log level.
 */
package app.logging2;

import android.util.Log;

public final class TaggedLogger {
    public final LogWriter writer;
    public final String tag;
    public final String name;

    public TaggedLogger(LogWriter logger, String tag, String name) {
        this.writer = logger;
        this.tag = tag;
        this.name = name;
    }

    public final void error(Object object) {
        writer.log(tag, name, Log.ERROR, object);
    }

    /**
     * Dropped by LogWriter unless the VERBOSE loggable check passed.
     */
    public final void verbose(Object object) {
        writer.log(tag, name, Log.VERBOSE, object);
    }

    /**
     * Dropped by LogWriter unless the VERBOSE loggable check passed.
     */
    public final void debug(Object object) {
        writer.log(tag, name, Log.DEBUG, object);
    }

    /**
     * INFO passes LogWriter's filter whether or not the loggable check passed.
     */
    public final void info(Object object) {
        writer.log(tag, name, Log.INFO, object);
    }

    /** The warning level (a failure the job goes on after); the copied jobs call it name. */
    public final void name(Object object) {
        writer.log(tag, name, Log.WARN, object);
    }
}
