/*
 * Exposes, as a Java static field, a lazy that gets the data source from the DataSourceProvider on
 * the resolved application.
 */
package app.remote3

import app.config3.AppProvider
import app.game.findApplicationOf
import com.syradex.lib.ralratia.RalraTia

object SeptenaryServiceHolder {
    @JvmField
    val lazyInstance = lazy { (RalraTia.RalraTiaCompanion.resolveInstance(AppProvider::class.java).application.findApplicationOf(DataSourceProvider::class.java)).getDataSource() }
}
