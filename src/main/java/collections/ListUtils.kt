package collections

/** List lookups that answer null out of range. */
object ListUtils {
    @JvmStatic
    fun <T> getOrNull(index: Int, list: List<T>?): T? = list?.getOrNull(index)
}
