package app.device4

import app.config3.AppProvider
import app.game.findApplicationOf
import com.syradex.lib.ralratia.RalraTia

/**
 * Lazily resolves the service created by [ServiceFactory] from the application.
 */
object DeviceHolder {
    /**
     * createService runs only on first access, so all callers share one service.
     */
    @JvmField
    val device = lazy {
        (RalraTia.RalraTiaCompanion.resolveInstance(AppProvider::class.java)
            .application.findApplicationOf(ServiceFactory::class.java) as ServiceFactory).createService()
    }
}
