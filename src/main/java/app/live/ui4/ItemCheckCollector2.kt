/*
 * Mirrors each emitted boolean into the checked state of the toolbox item named by resource string
 * s_t.
 */
package app.live.ui4

import app.activity.AppResources
import com.syradex.lite.vibe.app.R
import kotlinx.coroutines.flow.FlowCollector

class ItemCheckCollector2(private val fragment: LiveToolboxFragment) :
    FlowCollector<Boolean> {

    override suspend fun emit(ready: Boolean) {
        fragment.setItemChecked(AppResources.getStringById(R.string.s_t), ready)
    }
}
