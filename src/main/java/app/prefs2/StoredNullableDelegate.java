package app.prefs2;

import androidx.lifecycle.FG;

import kotlin.reflect.KProperty;

public final class StoredNullableDelegate<V> {

    public final FG store;

    public final String key;

    public StoredNullableDelegate(FG store, String key) {

        this.store = store;

        this.key = key;
    }

    /**
     * Unlike StoredValueDelegate, null is returned as is, and the cast to V is unchecked.
     */
    public final V getValue(Object obj, KProperty<?> callbacks) {

        return (V) store.aK(key);
    }
}
