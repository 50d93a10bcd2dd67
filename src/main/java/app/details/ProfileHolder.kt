/*
 * Caches the application's ProviderHolder.provider on first read of profile.
 */
package app.details

import app.config3.AppProvider
import app.game.findApplicationOf
import com.syradex.lib.ralratia.RalraTia

/**
 * Lazily resolves [ProviderHolder.provider] from the application.
 */
object ProfileHolder {
    /**
     * The cast throws if the lookup yields no ProviderHolder; the next read then retries.
     */
    val profile = lazy {
        ((RalraTia.RalraTiaCompanion.resolveInstance(AppProvider::class.java).application.findApplicationOf(ProviderHolder::class.java) as ProviderHolder).provider)
    }
}
