/*
 * Immutable settings for the lifecycle module; every field has a default, so both monitors and the
 * lifecycle logger stay off unless turned on.
 */
package gartatia.lifecycle

import app.supervisor.SupervisorConfig

data class GartaTiaLifecycleConfig(
        val supervisorConfig: SupervisorConfig = SupervisorConfig(),
        val enableFgServiceMonitor: Boolean = false,
        val enableOverlayWindowMonitor: Boolean = false,
        val lifecycleThreadConfig: BannerHost = BannerHost(),
        val enableLifecycleLogger: Boolean = false
)
