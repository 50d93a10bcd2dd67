package app.common

/** Looks up a map entry by a key given as characters. */
object MapLookup {
    /** The value under the key in [map] (a Map); null when there is none. */
    @JvmStatic
    fun getByChars(key: CharArray, map: Any): Any? = (map as Map<*, *>)[String(key)]
}
