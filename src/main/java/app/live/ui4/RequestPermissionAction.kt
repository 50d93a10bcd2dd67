/*
 * Asks the host activity for the permission named by panel.sessionTag, passing 5007.
 */
package app.live.ui4

import app.permission.PermissionRequester as PermissionLauncher

class RequestPermissionAction(private val panel: MusicPanel) : () -> Unit {
    override fun invoke() {
        PermissionLauncher.request(panel.host, arrayOf(panel.sessionTag), 5007)
    }
}
