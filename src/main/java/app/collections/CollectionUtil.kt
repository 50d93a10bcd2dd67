package app.collections

/** Index lookups that answer null out of range, and map capacities. */
object CollectionUtil {

    @JvmStatic
    fun <T> getOrNull(index: Int, data: List<T>?): T? = data?.getOrNull(index)

    @JvmStatic
    fun <T> getItemSafe(index: Int, data: List<T>?): T? = getOrNull(index, data)

    @JvmStatic
    fun <T> getItem(index: Int, data: List<T>?): T? = getOrNull(index, data)

    @JvmStatic
    fun <T> getItemAt(index: Int, data: List<T>?): T? = getOrNull(index, data)

    @JvmStatic
    fun <T> itemAt(index: Int, data: List<T>?): T? = getOrNull(index, data)

    /** The initial capacity of a hash map that holds [expectedSize] entries without growing. */
    @JvmStatic
    fun mapCapacity(expectedSize: Int): Int = when {
        expectedSize < 0 -> expectedSize
        expectedSize < 3 -> expectedSize + 1
        expectedSize < (1 shl 30) -> ((expectedSize / 0.75f) + 1.0f).toInt()
        else -> Int.MAX_VALUE
    }
}
