/*
 * Reads a value stored under a fixed key in a SavedStateHandle, as a read-only property delegate,
 * and returns defaultValue whenever the stored value is null or the key is absent.
 */
package app.prefs2;

import androidx.lifecycle.SavedStateHandle;

import kotlin.reflect.KProperty;

public final class StoredValueDelegate<V> {

    public final SavedStateHandle store;

    public final String key;

    public final V defaultValue;

    public StoredValueDelegate(SavedStateHandle store, String key, V defaultValue) {

        this.store = store;

        this.key = key;

        this.defaultValue = defaultValue;
    }

    public final V getValue(Object obj, KProperty<?> callbacks) {

        V v = (V) store.get(key);

        return v == null ? defaultValue : v;
    }
}
