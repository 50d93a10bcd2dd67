/*
 * getInstance builds the API from ApiProvider on the resolved application at its first call and
 * returns that same instance afterwards.
 */
package app.rpc3

import app.config3.AppProvider
import app.game.findApplicationOf
import com.syradex.lib.ralratia.RalraTia

object PrimaryServiceHolder {
    private val lazyInstance = lazy { (RalraTia.RalraTiaCompanion.resolveInstance(AppProvider::class.java).application.findApplicationOf(ApiProvider::class.java)).provideApi() }
    fun getInstance() = lazyInstance.value
}
