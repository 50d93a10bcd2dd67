package app.collections

/** Map builders and collection helpers. */
object CollectionUtils {

    /** A map of [pairs] in their order; a later pair replaces an earlier one of the same key. */
    @JvmStatic
    fun <K, V> toMap(vararg pairs: Pair<K, V>): Map<K, V> = linkedMapOf(*pairs)

    /** A map of the pairs of [pairs] in their order. */
    @JvmStatic
    @JvmName("toMapOfArray")
    fun <K, V> toMap(pairs: Array<out Pair<K, V>>): Map<K, V> = linkedMapOf(*pairs)

    /** A map of [pairs] in their order. */
    @JvmStatic
    fun <K, V> toMap(pairs: Iterable<Pair<K, V>>): Map<K, V> = pairs.toMap(LinkedHashMap())

    @JvmStatic
    fun <K, V> mapOf(vararg pairs: Pair<K, V>): Map<K, V> = linkedMapOf(*pairs)

    @JvmStatic
    fun <K, V> mutableMapOf(vararg pairs: Pair<K, V>): LinkedHashMap<K, V> = linkedMapOf(*pairs)

    @JvmStatic
    fun <K, V> hashMapOf(vararg pairs: Pair<K, V>): HashMap<K, V> = kotlin.collections.hashMapOf(*pairs)

    @JvmStatic
    fun contains(items: Iterable<*>, item: Any?): Boolean = items.contains(item)

    /** The first [count] items. */
    @JvmStatic
    fun <T> limit(count: Int, items: Iterable<T>): List<T> = items.take(count)

    /** The size of [items] when it is a collection, else 10: the capacity for a list built from it. */
    @JvmStatic
    fun sizeOf(items: Iterable<*>): Int = if (items is Collection<*>) items.size else 10

    @JvmStatic
    fun collectionSizeOrDefault(items: Iterable<*>): Int = sizeOf(items)

    @JvmStatic
    fun <T> joinToString(
        items: Iterable<T>,
        separator: CharSequence?,
        prefix: CharSequence?,
        postfix: CharSequence?,
        transform: ((T) -> CharSequence)?,
        defaults: Int,
    ): String = ListJoiner.join(items, separator, prefix, postfix, transform, defaults)
}
