package app.json4;

/** Turns plain values into JSON values. */
public final class JsonValues {
    private JsonValues() {
    }

    public static JsonValue toJsonValue(Object value) {
        if (value instanceof JsonValue) {
            return (JsonValue) value;
        }
        return new JsonScalar(value);
    }
}
