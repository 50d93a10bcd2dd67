/*
 * Holds a private lazy that, on first read, calls getApi on the ServiceProvider found on the
 * application resolved through AppProvider.
 */
package app.remote4

import app.config3.AppProvider
import app.game.findApplicationOf
import com.syradex.lib.ralratia.RalraTia

object NonaryServiceHolder {
    private val __lazy_instance = lazy {
        RalraTia.RalraTiaCompanion.resolveInstance(AppProvider::class.java).application.findApplicationOf(ServiceProvider::class.java).getApi()
    }
}
