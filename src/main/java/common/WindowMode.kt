package common

import app.activity.OverlayPermission

/** The overlay ("floating window") permission check, under the name the guide dialog calls it by. */
object WindowMode {
    /**
     * True while the overlay ("floating window") permission is still needed, as
     * [OverlayPermission.needsOverlayPermission] decides; the permission dialog's window row reads
     * its negation.
     */
    @JvmStatic
    fun isFloatingWindow(): Boolean = OverlayPermission.needsOverlayPermission()
}
