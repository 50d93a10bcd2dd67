package app.utils

/** The state a reusable continuation holds while it is active: neither resumed nor cancelled. */
object ActiveMarker {
    override fun toString(): String = "Active"
}
