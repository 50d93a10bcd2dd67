/*
 * Gson helpers for the list caches. toJson never throws: on any Throwable it logs and returns a
 * fixed fallback text. fromJsonArray parses a JSON array into a list of cls, one element at a
 * time, and lets parse errors reach the caller.
 */
package payment2;

import app.strings.ReviewConfig;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;

public final class JsonUtils {
    /**
     * One shared Gson with default settings, used for both directions.
     */
    public static final Gson gson = new GsonBuilder().create();

    public static String toJson(Object obj) {
        try {
            return gson.toJson(obj);
        } catch (Throwable t) {
            String msg = t.toString();
            Log.e(ReviewConfig.decodeString("NwsrYxmpw ivvsv"), msg);
            return ReviewConfig.decodeString("!#");
        }
    }

    public static ArrayList fromJsonArray(Class cls, String jsonStr) throws JsonSyntaxException {
        // A text that is not a JSON array throws here; NativeListPresenter catches this and resets
        // the list.
        JsonArray array = JsonParser.parseString(jsonStr).getAsJsonArray();
        ArrayList list = new ArrayList<>();
        for (JsonElement element : array) {
            list.add(gson.fromJson(element, cls));
        }
        return list;
    }
}
