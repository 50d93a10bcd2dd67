/*
 * Maps a numeric index to the transformed list item at that position.
 */
package app.liveroom.ui

class ListIndexMapper(private val items: List<*>, private val transform: (Any?) -> Any?) : (Any?) -> Any?{
    override fun invoke(p1: Any?): Any? {
        // A non-Number argument fails the cast, and an out-of-range index fails the list lookup.
        val index = (p1 as Number).toInt()
        return transform(items[index])
    }
}
