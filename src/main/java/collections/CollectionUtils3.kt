package collections

/** List sorting under its shrunk name. */
object CollectionUtils3 {
    /** Sorts [list] in place by [comparator]. */
    @JvmStatic
    fun <T> sortWith(list: MutableList<T>, comparator: Comparator<in T>) = list.sortWith(comparator)
}
