package app.json4;

import org.json.JSONArray;

/** Read access to a JSON array; values come back null where the index or the type does not fit. */
public interface JsonArrayAccessor {
    JsonObject2 getObjectAt(int index);

    Double getDouble(int index);

    JSONArray getArray();

    int length();

    Integer getInt(int index);

    String getString(int index);

    String toJsonString();
}
