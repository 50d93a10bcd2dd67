/*
 * Forwards each emitted boolean to the toolbox fragment as the checked state of the item named by
 * resource string nc9.
 */
package app.live.ui4

import app.activity.AppResources
import com.syradex.lite.vibe.app.R
import kotlinx.coroutines.flow.FlowCollector

class ItemCheckCollector(private val fragment: LiveToolboxFragment) :
    FlowCollector<Boolean> {

    override suspend fun emit(frontState: Boolean) {
        fragment.setItemChecked(
            AppResources.getStringById(R.string.nc9),
            frontState,
        )
    }
}
