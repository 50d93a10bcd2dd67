package logging;

/** A log sink that takes events at a level and flushes with a closing event. */
public interface LogWriter {

    void log(int level, LogEvent event);

    void flush(LogEvent event);

    /** Writes one already encoded line at a level (LogUtils.reportAndDecode). */
    void write(int level, String text);
}
