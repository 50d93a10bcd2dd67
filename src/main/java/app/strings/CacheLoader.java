package app.strings;

/**
 * Lays out for a callback; ReviewConfig.dispatchLayout hands it the callback and two zero offsets.
 */
public interface CacheLoader {
    void u(Logger2.LiveRoomCallback callback, int first, int second);
}
