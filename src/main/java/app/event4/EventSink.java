package app.event4;

/**
 * Where the log facade (app.log3.ForwardingLogger, through LogFilter.primary) writes each line;
 * app.logging.XlogLogger is the sink that writes them to the log files.
 */
public interface EventSink {
    /** Sets up the log files: their size limit, folder, name prefix and how many days they stay. */
    void logEvent(long maxFileSize, String logDir, String namePrefix, int maxAliveDays);

    void d(String tag, String msg);

    void e(String tag, String msg);

    void i(String tag, String msg);

    void v(String tag, String msg);

    void w(String tag, String msg);

    void e(String tag, String msg, Throwable e);
}
