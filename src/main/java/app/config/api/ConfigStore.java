/*
 * Typed lookup of configuration values by key with caller-supplied defaults, plus a helper that
 * reads a string from JsonSettings with an empty default.
 */
package app.config.api;

import app.config.impl.JsonSettings;

public interface ConfigStore {
    String getString(String str, String str2);
    Object getObject(Class cls, String str, Object obj);
    int getInt(String str, int i);
    boolean getBoolean(String str, boolean z);

    final class ConfigStoreHelper{
        public static String getStringOrEmpty(JsonSettings jsonSettings, String str) {
            char[] cArr = new char[0];
            return jsonSettings.getString(str, new String(cArr));
        }
    }

}
