/*
 * Holds a private lazy that calls createSource2 on the ResultFactory found on the application
 * resolved via AppProvider.
 */
package app.service.quinary

import app.config3.AppProvider
import app.game.findApplicationOf
import com.syradex.lib.ralratia.RalraTia

object QuinaryServiceHolder {
    private val lazyInstance = lazy { (RalraTia.RalraTiaCompanion.resolveInstance(AppProvider::class.java).application.findApplicationOf(ResultFactory::class.java)).createSource2() }
}
