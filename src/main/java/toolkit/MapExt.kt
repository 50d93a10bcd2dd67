package toolkit

/** Map helpers under their shrunk name. */
object MapExt {
    /** Calls [action] with the key and value of each entry of [map], in its iteration order. */
    @JvmStatic
    fun <K, V> forEachEntry(map: Map<out K, V>, action: (K, V) -> Unit) {
        for ((key, value) in map) action(key, value)
    }
}
