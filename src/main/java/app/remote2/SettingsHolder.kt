/*
 * Caches repository5 of the application's RepositoryProvider on the first read of settings.
 */
package app.remote2

import app.config3.AppProvider
import app.game.findApplicationOf
import com.syradex.lib.ralratia.RalraTia

/**
 * Lazily resolves [RepositoryProvider.repository5] from the application.
 */
object SettingsHolder {
    /**
     * Default lazy is synchronized, so concurrent first reads run the lookup once.
     */
    val settings = lazy {
        ((RalraTia.RalraTiaCompanion.resolveInstance(AppProvider::class.java)
            .application.findApplicationOf(RepositoryProvider::class.java) as RepositoryProvider).repository5)
    }
}
