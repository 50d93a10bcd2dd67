/*
 * Gson deserializer that turns a JSON object into a map from member names to their raw JsonElement
 * values, with no conversion of the values.
 */
package app.json3;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;

import kotlin.Pair;

import app.collections.CollectionUtils;
import app.collections.CollectionUtils2;

public final class MapDeserializer implements JsonDeserializer {
    @Override
    public final Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // getAsJsonObject throws if the element is not a JSON object, such as an array or a
        // primitive.
        Iterable<Map.Entry<String, JsonElement>> entries = (Iterable) json.getAsJsonObject().entrySet();
        // Presizes the list from CollectionUtils2's size estimate for the entries.
        ArrayList pairs = new ArrayList<>(CollectionUtils2.estimateSize(entries));
        for (Map.Entry<String, JsonElement> entry : entries) {
            String key = entry.getKey();
            Object value = entry.getValue();
            pairs.add(new Pair(key, value));
        }
        return CollectionUtils.toMap(pairs);
    }
}
