package app.analytics3;

/**
 * The session events' kinds; each sends its name as its source.
 */
public enum EventType implements CardLoader {
    NOTIFY_DECRYPT_KEY,
    RPC_RESPONSE_LOST;

    @Override
    public String getSource() {
        return name();
    }
}
