package app.defaults2

/**
 * Shared values of the anchor's beauty pipeline: whether the camera last saw a face (set by the push
 * fragment's face detection), and the empty values the room reports with its face-beauty and make-up
 * signals.
 */
object DefaultValues {
    @JvmField
    var enabled: Boolean = false

    const val emptyText: String = ""

    const val emptyLabel: String = ""
}
