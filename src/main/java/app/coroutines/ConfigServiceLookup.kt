/*
 * Supplies the application Context of the AppProvider resolved through RalraTia, throwing
 * IllegalStateException when none is registered; AttributionTracker reads it lazily.
 */
package app.coroutines

import android.content.Context
import app.config3.AppProvider
import com.syradex.lib.ralratia.RalraTia

object ConfigServiceLookup : Function0<Context> {
    override fun invoke(): Context {
        val provider = RalraTia.RalraTiaCompanion.resolveInstance(AppProvider::class.java)
            ?: throw IllegalStateException("Riih mqtp ${AppProvider::class.java} mrxivjegi")
        return (provider as AppProvider).application
    }
}
