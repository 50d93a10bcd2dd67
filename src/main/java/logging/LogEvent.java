package logging;

/** An event handed to a {@link LogWriter}. */
public interface LogEvent {
}
