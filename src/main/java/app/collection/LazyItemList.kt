package app.collection

/**
 * A growable list over a backing array, as the layout code keeps its delegate stacks and pending
 * queues: the first [count] slots of [content] hold the items in the order they were added.
 */
class LazyItemList<T>(@JvmField var content: Array<T?>) {
    @JvmField
    var count: Int = 0

    /** Appends [item], doubling the backing array first when it is full. */
    fun add(item: T) {
        if (count == content.size) {
            content = content.copyOf(maxOf(1, count * 2))
        }
        content[count++] = item
    }
}
