package app.collections

/** The shared empty, read-only list. */
object EmptyItems : List<Nothing> by emptyList()
