/*
 * Shared Gson registering Wire's adapter factory, so Wire-generated messages convert to and from
 * JSON.
 */
package app.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.wire.WireTypeAdapterFactory;

public final class JsonConfig {
    public static final Gson GSON = new GsonBuilder()
        .registerTypeAdapterFactory(new WireTypeAdapterFactory())
        .create();
}
