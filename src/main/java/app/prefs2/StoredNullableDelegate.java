/*
 * Reads a value of type V stored under a fixed key in a SavedStateHandle, as a read-only property
 * delegate; it yields null when the key holds nothing.
 */
package app.prefs2;

import androidx.lifecycle.SavedStateHandle;

import kotlin.reflect.KProperty;

public final class StoredNullableDelegate<V> {

    public final SavedStateHandle store;

    public final String key;

    public StoredNullableDelegate(SavedStateHandle store, String key) {

        this.store = store;

        this.key = key;
    }

    public final V getValue(Object obj, KProperty<?> callbacks) {

        // The cast is unchecked, so a stored value of another type fails only where the caller
        // uses it as V.
        return (V) store.get(key);
    }
}
