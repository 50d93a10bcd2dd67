package delegate

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A fragment property kept in the fragment's arguments, so it survives the fragment being
 * recreated. It is stored under [key], or under the property's name when [key] is null, and
 * reads as null until a value is set.
 */
class EventChannelHolder<T : Parcelable>(
    private val type: Class<T>,
    private val key: String?,
) : ReadWriteProperty<Fragment, T?> {

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T? {
        val args = thisRef.arguments ?: return null
        return BundleCompat.getParcelable(args, key ?: property.name, type)
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T?) {
        val args = thisRef.arguments ?: Bundle().also { thisRef.arguments = it }
        args.putParcelable(key ?: property.name, value)
    }
}
