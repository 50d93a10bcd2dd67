/*
 * Saves values of several types under keys in one private SharedPreferences file and reads string
 * values back, logging each write with the key and value. put picks the editor method from the
 * value's runtime type. getString2 reads a string back with a caller-supplied default.
 */
package app.store;

import app.strings.Strings;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.widget.DB;

public final class SharedPrefs {
    public static final Logger.LogTag logger;

    static {
        // The log tag comes from a per-character shift of a fixed literal through DB.hW.
        char[] chars = new char[10];
        for (int i = 0; i < 10; i++) {
            int code = "te}cgsrjmk".charAt(i);
            if (code <= 127 && code >= 33) {
                int shifted = DB.hW(code, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                code = shifted + 33;
            }
            chars[i] = (char) code;
        }
        logger = new Logger.LogTag(new String(chars));
    }

    public static void put(Context context, Object data, String key) {
        // A null value is ignored, so put cannot be used to clear a key.
        if (data == null) return;

        // put opens the file named by Strings.decodeString of this literal, while getString2
        // derives its name with its own local shift of the same literal.
        SharedPreferences.Editor editor = context.getSharedPreferences(
                Strings.decodeString("te}cgsrjmk"),
                Context.MODE_PRIVATE)
                .edit();

        String builder = Strings.decodeString("tyx oi}>")
                + key
                + Strings.decodeString("0 sfnigx>")
                + data;

        // Log debug message
        Logger.info(logger, builder);

        // Any other type is stored as its toString(), so a Double 1.5 is saved as the string
        // "1.5".
        if (data instanceof String) {
            editor.putString(key, (String) data);
        } else if (data instanceof Integer) {
            editor.putInt(key, (Integer) data);
        } else if (data instanceof Boolean) {
            editor.putBoolean(key, (Boolean) data);
        } else if (data instanceof Float) {
            editor.putFloat(key, (Float) data);
        } else if (data instanceof Long) {
            editor.putLong(key, (Long) data);
        } else {
            editor.putString(key, data.toString());
        }

        // apply updates the in-memory preferences at once and writes to disk asynchronously.
        editor.apply();
    }

    public static String getString2(Application application, String key, String defValue) {
        char[] chars = new char[10];
        for (int i = 0; i < 10; i++) {
            int code = "te}cgsrjmk".charAt(i);
            if (code <= 127 && code >= 33) {
                code -= 37;
                int shifted = code % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                code = shifted + 33;
            }
            chars[i] = (char) code;
        }
        String name = new String(chars);
        SharedPreferences prefs = application.getSharedPreferences(name, Context.MODE_PRIVATE);
        // Returns defValue when the key is absent; a key stored by put as int, boolean, float or
        // long makes getString throw ClassCastException.
        return prefs.getString(key, defValue);
    }
}
