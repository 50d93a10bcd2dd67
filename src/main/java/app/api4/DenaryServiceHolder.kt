/*
 * Resolves the AppProvider through RalraTia on first use, looks up the ApiHolder on its
 * application, and caches the ApiService that holder returns.
 */
package app.api4

import app.config3.AppProvider
import app.game.findApplicationOf
import com.syradex.lib.ralratia.RalraTia

object DenaryServiceHolder {
    private val lazyInstance = lazy { (RalraTia.RalraTiaCompanion.resolveInstance(AppProvider::class.java).application.findApplicationOf(ApiHolder::class.java)).getApiService() }
    @JvmStatic
    fun getInstance(): ApiService { return lazyInstance.value }
}
