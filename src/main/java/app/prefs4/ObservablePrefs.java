/*
 * Wraps a SharedPreferences store with typed getters and setters and forwards change events to
 * ChangeListeners. Every accessor is synchronized on the instance. Each setter writes a single-key
 * edit with apply(), and each getter reads the raw value from getAll() and converts it through
 * Logger2 helpers, falling back to the supplied default. When the store reports a change, the
 * listener list goes into a ListenerNotifier posted on the host TaskManager, so listeners run
 * later rather than inside the callback.
 */
package app.prefs4;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.json4.JsonArrayAccessor;
import app.json4.JsonObject2;
import app.json4.JsonObjectWrapper;
import app.tasks.Marker;
import app.tasks.TaskManager;

import unnamed.Logger2;

public final class ObservablePrefs implements Observable2, SharedPreferences.OnSharedPreferenceChangeListener {

    public final SharedPreferences prefs;
    public final Marker host;
    public final List<ChangeListener> listeners = Collections.synchronizedList(new ArrayList<ChangeListener>());

    public ObservablePrefs(final SharedPreferences prefs, final Marker host) {
        this.prefs = prefs;
        this.host = host;
    }

    public synchronized void remove3(final String key) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // getter called next already sees the change.
        prefs.edit().remove(key).apply();
    }

    public synchronized void putBoolean3(final String key, final boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public synchronized Boolean getBoolean(final String key, final Boolean defaultValue) {
        return Logger2.toBoolean(prefs.getAll().get(key), defaultValue);
    }

    public synchronized void putEnum(final JsonObject2 value, final String key) {
        prefs.edit().putString(key, value.toString()).apply();
    }

    /**
     * If the key is missing or Logger2 yields null, this returns an empty JsonObject2 when
     * allowEmptyObject is true, and null otherwise.
     */
    public synchronized JsonObject2 getEnum(final String key, final boolean allowEmptyObject) {
        final JsonObject2 result = Logger2.parseJsonObject(Logger2.asString(prefs.getAll().get(key)));
        if (result == null && allowEmptyObject) {
            return JsonObjectWrapper.empty();
        }
        return result;
    }

    public synchronized void putInt2(final int value, final String key) {
        prefs.edit().putInt(key, value).apply();
    }

    /**
     * Returns defaultValue when Logger2.toInteger yields null, for a missing or unconvertible
     * value; so a null default can give null.
     */
    public synchronized Integer getInt(final String key, final Integer defaultValue) {
        final Integer result = Logger2.toInteger(prefs.getAll().get(key));
        if (result != null) {
            return result;
        } else {
            return defaultValue;
        }
    }

    public synchronized void putLong2(final long value, final String key) {
        prefs.edit().putLong(key, value).apply();
    }

    public synchronized Long getLong(final String key, final Long defaultValue) {
        return Logger2.toLong(prefs.getAll().get(key), defaultValue);
    }

    public synchronized void putString2(final String key, final String value) {
        prefs.edit().putString(key, value).apply();
    }

    /**
     * Same fallback rule as getInt: defaultValue is returned whenever Logger2.asString yields
     * null.
     */
    public synchronized String getString(final String key, final String defaultValue) {
        final String result = Logger2.asString(prefs.getAll().get(key));
        if (result != null) {
            return result;
        } else {
            return defaultValue;
        }
    }

    public synchronized JsonArrayAccessor getParsedValue(
            @SuppressWarnings("NullableProblems") final String key) {
        return Logger2.parseJsonArray(Logger2.asString(prefs.getAll().get(key)), true);
    }

    public synchronized boolean contains(final String key) {
        return prefs.contains(key);
    }

    /**
     * Listeners are not called here. A ListenerNotifier is posted to the host TaskManager, and
     * nothing is posted when the list returned by Logger2.copyList is empty.
     */
    @Override
    public synchronized void onSharedPreferenceChanged(final SharedPreferences sharedPreferences,
                                                       @SuppressWarnings("NullableProblems")
                                                       final String key) {
        final ArrayList<ChangeListener> localChangeListenerList = Logger2.copyList(listeners);
        if (localChangeListenerList.isEmpty()) return;
        ((TaskManager) host).post(new ListenerNotifier(this, localChangeListenerList, key));
    }
}
