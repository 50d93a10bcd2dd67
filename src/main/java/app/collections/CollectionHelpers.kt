package app.collections

/** List helpers under their shrunk name. */
object CollectionHelpers {
    /** The first item of [list]; throws NoSuchElementException when it is empty. */
    @JvmStatic
    fun <T> firstItem(list: List<T>): T = list.first()
}
