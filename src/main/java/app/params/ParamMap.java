package app.params;

/** The parameters of a custom message attachment. */
public class ParamMap extends json.ParamMap {
    public Integer readInteger(String key) {
        return getInteger(key);
    }

    public long readLong(String key) {
        return getLong(key);
    }

    /** Puts value under key (value first, as the attachments write their fields). */
    public void write(Object value, String key) {
        put(key, value);
    }
}
