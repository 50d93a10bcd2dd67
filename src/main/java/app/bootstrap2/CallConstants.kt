package app.bootstrap2

object CallConstants {
    /** The empty value that the API services send in place of an optional text field. */
    @JvmField
    val emptyText: String = ""
}
