/*
 * Sets the checked state of the toolbox item named by resource string nu0, the same row
 * ItemCheckCollector3 writes.
 */
package app.live.ui4

import app.activity.AppResources
import com.syradex.lite.vibe.app.R
import kotlinx.coroutines.flow.FlowCollector

class ItemCheckCollector5(private val fragment: LiveToolboxFragment) :
    FlowCollector<Boolean> {

    override suspend fun emit(isAgency: Boolean) {
        fragment.setItemChecked(AppResources.getStringById(R.string.nu0), isAgency)
    }
}
