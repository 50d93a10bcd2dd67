package app.collections

/** Builders of the maps that are sent as JSON. */
object JsonBuilder {

    /** A read-only map of the one [pair]. */
    @JvmStatic
    fun <K, V> singletonMap(pair: Pair<K, V>): Map<K, V> = java.util.Collections.singletonMap(pair.first, pair.second)

    @JvmStatic
    fun <K, V> mapOf(pair: Pair<K, V>): Map<K, V> = singletonMap(pair)

    /** The initial capacity of a hash map that holds [expectedSize] entries without growing. */
    @JvmStatic
    fun mapCapacity(expectedSize: Int): Int = CollectionUtil.mapCapacity(expectedSize)
}
