/*
 * Creates RalraTiaService lazily. It resolves the AppProvider instance's application, finds the
 * AppState from it and asks that for the service, and this happens once, on the first read of
 * serviceLazy.
 */
package app.ralratia

import app.config3.AppProvider
import app.game.findApplicationOf
import com.syradex.lib.ralratia.RalraTia

internal object RalraTiaServiceHolder {
    val serviceLazy: Lazy<RalraTiaService> = lazy {
        @Suppress("UNCHECKED_CAST")
        val application = findApplicationOf(
            RalraTia.RalraTiaCompanion.resolveInstance(AppProvider::class.java).application,
            AppState::class.java
        ) as AppState

        application.provideService()
    }
}
