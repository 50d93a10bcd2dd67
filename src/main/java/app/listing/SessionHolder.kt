/*
 * Caches service2 of the application's ServiceProvider, looked up on the first read of session.
 */
package app.listing

import app.config3.AppProvider
import app.game.findApplicationOf
import com.syradex.lib.ralratia.RalraTia

object SessionHolder {
    val session = lazy {
        ((RalraTia.RalraTiaCompanion.resolveInstance(AppProvider::class.java)
            .application.findApplicationOf(ServiceProvider::class.java) as ServiceProvider).service2)
    }
}
