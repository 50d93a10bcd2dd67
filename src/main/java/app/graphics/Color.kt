package app.graphics

/**
 * Compose colour values as plain longs, for Java callers: Compose's Color is a value class whose
 * members Java can't name.
 */
object Color {
    /** Compose's Color.Unspecified ("no colour given, use the default"), packed. */
    @JvmField
    val Unspecified: Long = androidx.compose.ui.graphics.Color.Unspecified.value.toLong()
}
