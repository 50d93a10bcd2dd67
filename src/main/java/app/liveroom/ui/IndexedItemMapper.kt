/*
 * Turns an index into a mapped list element.
 */
package app.liveroom.ui

class IndexedItemMapper(
    private val items: List<Any?>,
    private val mapper: (Any?) -> Any?,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // An index outside items throws from the list lookup before mapper is called.
        return mapper(items[index])
    }
}
