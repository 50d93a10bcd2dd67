/*
 * Thin wrappers over one shared Gson instance for turning objects into JSON and JSON back into
 * maps, single objects or lists of a given class.
 */
package app.device;

import app.strings.ReviewConfig;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public final class JsonUtil {
    public static final Gson gson = new GsonBuilder().create();

    public static <T> Map<String, T> fromJsonMap(String jsonString, Class<T> clazz) {
        // The parameterized type makes Gson build each map value as clazz rather than as its
        // default nested maps or primitives.
        return (Map<String, T>) gson.fromJson(jsonString, TypeToken.getParameterized(Map.class, String.class, clazz).getType());
    }

    public static String toJson(Object obj) {
        try {
            return gson.toJson(obj);
        } catch (Throwable exception) {
            Log.e(ReviewConfig.decodeString("NwsrYxmpw ivvsv"), exception.toString());
            return ReviewConfig.decodeString("!#");
        }
    }

    public static Object fromJson(Class clazz, String jsonString) {
        return gson.fromJson(jsonString, clazz);
    }

    public static ArrayList fromJsonList(Class clazz, String jsonString) throws Exception {
        // getAsJsonArray throws IllegalStateException when the root is not an array, and that
        // propagates to the caller. Each element is then converted separately with the same class.
        Iterator<JsonElement> it = JsonParser.parseString(jsonString).getAsJsonArray().iterator();
        ArrayList arrayList = new ArrayList();
        while (it.hasNext()) {
            arrayList.add(gson.fromJson(it.next(), clazz));
        }
        return arrayList;
    }
}
