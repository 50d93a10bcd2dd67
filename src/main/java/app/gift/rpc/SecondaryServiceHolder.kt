/*
 * Caches, on first read of lazyInstance, the gift service obtained from the GiftServiceOwner
 * located on the resolved application.
 */
package app.gift.rpc

import app.config3.AppProvider
import app.game.findApplicationOf
import com.syradex.lib.ralratia.RalraTia

object SecondaryServiceHolder {
    @JvmField
    val lazyInstance = lazy { (RalraTia.RalraTiaCompanion.resolveInstance(AppProvider::class.java).application.findApplicationOf(GiftServiceOwner::class.java)).getGiftService() }
}
