/*
 * Wraps items as a one-argument lambda invoked with an index.
 */
package app.checklist

import kotlin.jvm.internal.Lambda

class ItemLookup(
    val items: List<Any?>,
) : Lambda<Any?>(1), (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        return items[index]?.let { null }
    }
}
