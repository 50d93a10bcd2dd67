package app.preference

import app.storage.PrefsStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

/**
 * One value kept under [key] in [store]. Each save bumps a version, so a flow from [asFlow]
 * reads the stored value again and hands it on.
 */
class StoredValue<T>(private val store: PrefsStore, private val key: String) {
    internal val version = MutableStateFlow(0)

    fun save(value: T) {
        when (value) {
            is Boolean -> store.putBoolean(key, value)
            is Int -> store.setInt(value, key)
            is Long -> store.setLong(value, key)
            else -> store.put(key, value?.toString())
        }
        version.value += 1
    }

    @Suppress("UNCHECKED_CAST")
    fun fetch(default: T): T = when (default) {
        is Boolean -> store.getBoolean(key, default)
        is Int -> store.getInt(key, default)
        is Long -> store.getLong(key, default)
        else -> store.getString(key, default?.toString() ?: "")
    } as T
}

/** The stored value now and after each save; [default] while nothing is stored. */
fun <T> StoredValue<T>.asFlow(default: T): Flow<T> = version.map { fetch(default) }
