package app.json3;

import com.google.gson.Gson;

/** The shared Gson instance, and reading an object of a given class from JSON text. */
public final class GsonHolder {
    public static final Gson gson = new Gson();

    private GsonHolder() {
    }

    public static <T> T fromJson(Class<T> type, String json) {
        return gson.fromJson(json, type);
    }
}
