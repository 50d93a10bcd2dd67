package app.log;

/** Takes an int value for a slot index. */
public interface LogWriter {

    void write(int index, int value);
}
