/*
 * Publicly exposes a lazy that gets the balance source from the BalanceSourceProvider on the
 * resolved application, computed once on first read.
 */
package app.service.senary

import app.config3.AppProvider
import app.game.findApplicationOf
import com.syradex.lib.ralratia.RalraTia

object SenaryServiceHolder {
    val lazyInstance = lazy { (RalraTia.RalraTiaCompanion.resolveInstance(AppProvider::class.java).application.findApplicationOf(BalanceSourceProvider::class.java)).getSource() }
}
