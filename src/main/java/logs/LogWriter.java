package logs;

/** Where log records go: a leveled record with its tag, message and extra text, or a coded entry. */
public interface LogWriter {
    void writeRecord(int level, String tag, String message, String extra);

    void writeEntry(int code, String text);
}
