/*
 * getInstance returns the service from the ServiceProvider on the resolved application; it is
 * created on the first call and cached after.
 */
package app.rpc4

import app.config3.AppProvider
import app.game.findApplicationOf
import com.syradex.lib.ralratia.RalraTia

object OctonaryServiceHolder {
    private val lazyInstance = lazy { (RalraTia.RalraTiaCompanion.resolveInstance(AppProvider::class.java).application.findApplicationOf(ServiceProvider::class.java)).getService() }
    fun getInstance() = lazyInstance.value
}
