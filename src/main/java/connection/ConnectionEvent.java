package connection;

/**
 * The outcome code of a media task, as its result listeners receive it in onEvent (NotifyTask
 * hands it on, ErrorCodes.of builds it from the task's code).
 */
public final class ConnectionEvent {

    public final long code;

    public ConnectionEvent(long code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "ConnectionEvent(code=" + code + ")";
    }
}
