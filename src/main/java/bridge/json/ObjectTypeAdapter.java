/*
 * Gson adapter that reads any JSON value into plain Java objects: arrays become ArrayList, objects
 * become LinkedTreeMap, and whole numbers become Long instead of Double. Containers are read by
 * calling read again for each element, so nesting of any depth is handled. Writing is left to
 * Gson's stock Object adapter.
 */
package bridge.json;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;

public final class ObjectTypeAdapter extends TypeAdapter<Object> {
    /**
     * Gson's default adapter for Object, used only by write.
     */
    private final TypeAdapter<Object> delegate = new Gson().getAdapter(Object.class);

    @Override // com.google.gson.TypeAdapter
    public Object read(JsonReader jsonReader) throws IOException {
        JsonToken peek = jsonReader.peek();
        switch (peek) {
            case BEGIN_ARRAY:
                ArrayList arrayList = new ArrayList();
                jsonReader.beginArray();
                while (jsonReader.hasNext()) {
                    arrayList.add(read(jsonReader));
                }
                jsonReader.endArray();
                return arrayList;
            case BEGIN_OBJECT:
                // LinkedTreeMap keeps keys in the order they are read; if a name appears twice,
                // put keeps the last value.
                LinkedTreeMap linkedTreeMap = new LinkedTreeMap();
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    linkedTreeMap.put(jsonReader.nextName(), read(jsonReader));
                }
                jsonReader.endObject();
                return linkedTreeMap;
            case STRING:
                return jsonReader.nextString();
            case NUMBER:
                // Every number is read as a double first, so integers above 2^53 have already lost
                // precision before the Long check.
                double nextDouble = jsonReader.nextDouble();
                // Values beyond the long range stay doubles.
                if (nextDouble > 9.223372036854776E18d) {
                    return Double.valueOf(nextDouble);
                }
                long longValue = (long) nextDouble;
                // Keeps a Long only when the cast loses nothing: 3 reads as 3.0, casts to 3 and
                // compares equal, giving Long 3; 2.5 casts to 2, compares unequal and stays Double
                // 2.5. Very large negative values saturate at Long.MIN_VALUE on the cast, fail the
                // check and stay Double.
                return nextDouble == ((double) longValue) ? Long.valueOf(longValue) : Double.valueOf(nextDouble);
            case BOOLEAN:
                return Boolean.valueOf(jsonReader.nextBoolean());
            case NULL:
                jsonReader.nextNull();
                return null;
            default:
                // Reached for END_ARRAY, END_OBJECT, NAME or END_DOCUMENT, which mean read was
                // called at a position where no value starts.
                throw new IllegalStateException();
        }
    }

    @Override // com.google.gson.TypeAdapter
    public void write(JsonWriter jsonWriter, Object obj) throws IOException {
        this.delegate.write(jsonWriter, obj);
    }
}
