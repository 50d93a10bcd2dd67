/*
 * On first read, account finds the application's ServiceSource and caches what its service()
 * returns; later reads reuse it.
 */
package app.account4

import app.config3.AppProvider
import app.game.findApplicationOf
import com.syradex.lib.ralratia.RalraTia

object AccountHolder {
    val account = lazy {
        ((RalraTia.RalraTiaCompanion.resolveInstance(AppProvider::class.java)
            .application.findApplicationOf(ServiceSource::class.java) as ServiceSource).service())
    }
}
