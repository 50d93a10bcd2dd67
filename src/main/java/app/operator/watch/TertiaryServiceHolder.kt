/*
 * Holds a private lazy that, when read, takes repository3 from the WatchGateway on the application
 * resolved through AppProvider.
 */
package app.operator.watch

import app.config3.AppProvider
import app.game.findApplicationOf
import com.syradex.lib.ralratia.RalraTia

object TertiaryServiceHolder {
    private val lazyInstance = lazy { (RalraTia.RalraTiaCompanion.resolveInstance(AppProvider::class.java).application.findApplicationOf(WatchGateway::class.java)).repository3 }
}
