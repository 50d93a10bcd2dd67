package params;

import java.util.HashMap;

/**
 * The parameters of a message as a map from names to values, with getters that convert the
 * stored value to the type asked for.
 */
public class ParamMap extends HashMap<String, Object> {
    public String getString(String key) {
        Object value = get(key);
        return value == null ? null : value.toString();
    }

    /** The value as a whole number; null where it is missing or no number. */
    public Integer getInteger(String key) {
        Object value = get(key);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value instanceof String) {
            try {
                return Integer.valueOf(((String) value).trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    public int getInt(String key) {
        Integer value = getInteger(key);
        return value == null ? 0 : value;
    }

    public long getLong(String key) {
        Object value = get(key);
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value instanceof String) {
            try {
                return Long.parseLong(((String) value).trim());
            } catch (NumberFormatException e) {
                return 0L;
            }
        }
        return 0L;
    }

    /** The value as the given type (whole numbers and text converted); null where it is missing or of another type. */
    public <T> T getValueOf(Class<T> type, String key) {
        Object value = type == Integer.class ? getInteger(key) : type == String.class ? getString(key) : get(key);
        return type.isInstance(value) ? type.cast(value) : null;
    }

    public String readString(String key) {
        return getString(key);
    }

    public int readInt(String key) {
        return getInt(key);
    }

    public boolean readBoolean(String key) {
        Object value = get(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        return value instanceof String && Boolean.parseBoolean((String) value);
    }
}
