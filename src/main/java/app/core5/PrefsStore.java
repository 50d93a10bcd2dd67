package app.core5;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.renvero.yapsdk.yap.model.TranOption;

/**
 * The pay module's stored choices, kept in the app's default shared preferences. An option is
 * stored under its name, the form in which TranOption.get reads it back.
 */
public final class PrefsStore {
    private PrefsStore() {
    }

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static void putPref(Context context, TranOption option, String key) {
        prefs(context).edit().putString(key, option == null ? null : option.getName()).apply();
    }

    public static String getPref(Context context, String key, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }
}
