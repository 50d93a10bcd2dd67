package common;

import com.google.gson.Gson;

/** Shared objects of the pay screens. */
public final class Constant {
    /** The JSON reader and writer the pay screens share. */
    public static final Gson GSON = new Gson();

    private Constant() {
    }
}
