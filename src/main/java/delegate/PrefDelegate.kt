package delegate

import app.fragment.PrefsStore
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property kept in [PrefsStore]: [read] gives its value from the store, [write] puts a new
 * value there.
 */
class PrefDelegate<T>(
    private val read: (PrefsStore) -> T,
    private val write: (PrefsStore, Any?) -> Unit,
) : ReadWriteProperty<Any?, T> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): T = read(PrefsStore)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = write(PrefsStore, value)
}
