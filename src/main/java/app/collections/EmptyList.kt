package app.collections

/** The shared empty read-only list; equal to every other empty list. */
object EmptyList : List<Nothing> by emptyList() {
    override fun equals(other: Any?): Boolean = other is List<*> && other.isEmpty()

    override fun hashCode(): Int = 1

    override fun toString(): String = "[]"
}
