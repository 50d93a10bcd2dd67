package collections

/** Maps built from pairs. */
object PairMaps {
    /** A map of [pairs] in their order; a later pair replaces an earlier one of the same key. */
    @JvmStatic
    fun <K, V> toMap(vararg pairs: Pair<K, V>): Map<K, V> = linkedMapOf(*pairs)
}
