package app.core2

import java.util.LinkedList

/**
 * The last pages and screens the user went through (their ids, oldest first), which the call
 * reports carry. It keeps at most [CAPACITY] ids.
 */
object BoundedIntLog {

    const val CAPACITY = 20

    @JvmField
    val history = LinkedList<Int>()

    @JvmStatic
    fun add(id: Int) {
        synchronized(history) {
            history.addLast(id)
            while (history.size > CAPACITY) {
                history.removeFirst()
            }
        }
    }
}
