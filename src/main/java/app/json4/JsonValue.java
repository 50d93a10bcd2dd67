package app.json4;

/** One JSON value of any kind. */
public interface JsonValue {
    JsonType getType();

    boolean isNull();

    /** False for a value that JSON cannot hold. */
    boolean isValid();

    /** The text of a string value, else null. */
    String asString();

    /** The object of an object value, else null. */
    JsonObject2 asObject();

    /** The array of an array value, else null. */
    JsonArrayAccessor asArray();
}
