/*
 * Lazily reads repository4 from the MissedCallGateway found on the application that the
 * AppProvider exposes.
 */
package app.missedcall

import app.config3.AppProvider
import app.game.findApplicationOf
import com.syradex.lib.ralratia.RalraTia

object QuaternaryServiceHolder {
    val lazyInstance = lazy { (RalraTia.RalraTiaCompanion.resolveInstance(AppProvider::class.java).application.findApplicationOf(MissedCallGateway::class.java)).repository4 }
}
