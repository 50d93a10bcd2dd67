package app.collection

/** The shared empty, read-only list. */
object NoItems {
    @JvmField
    val INSTANCE: List<Nothing> = emptyList()
}
