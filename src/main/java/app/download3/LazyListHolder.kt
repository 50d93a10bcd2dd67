package app.download3

/**
 * Creates one shared ArrayList<Any> on the first read of lazyList.
 */
object LazyListHolder {

    val lazyList: Lazy<ArrayList<Any>> = lazy { ArrayList<Any>() }
}
