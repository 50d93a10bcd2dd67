package app.collections

/** Capacity helpers for lists built from other collections. */
object CollectionUtils2 {

    /** The size of [items] when it is a collection, else 10. */
    @JvmStatic
    fun sizeOf(items: Iterable<*>): Int = CollectionUtils.sizeOf(items)

    @JvmStatic
    fun sizeOrDefault(items: Iterable<*>): Int = CollectionUtils.sizeOf(items)

    @JvmStatic
    fun estimateSize(items: Iterable<*>): Int = CollectionUtils.sizeOf(items)

    @JvmStatic
    fun countOf(items: Iterable<*>): Int = CollectionUtils.sizeOf(items)
}
