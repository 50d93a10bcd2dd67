package app.filter

/** How AppLogger tags its lines: with the extended prefix when [extendedTag] is set. */
object TagConfig {
    @JvmField
    var extendedTag: Boolean = false
}
