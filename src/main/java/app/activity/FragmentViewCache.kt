package app.activity

import android.view.View
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A fragment property that is the view with [id] in the fragment's layout: null before the view
 * is created, after it is destroyed, or when the layout has no such view. The view found is kept
 * for as long as the fragment keeps the same root view.
 */
class FragmentViewCache<V : View>(private val id: Int) : ReadOnlyProperty<Fragment, V?> {
    private var root: View? = null
    private var cached: V? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): V? {
        val current = thisRef.view
        if (current !== root) {
            root = current
            cached = current?.findViewById(id)
        }
        return cached
    }
}
