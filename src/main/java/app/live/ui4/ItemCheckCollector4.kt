/*
 * Forwards each emitted boolean to the fragment as the checked state of the toolbox item named by
 * resource string not.
 */
package app.live.ui4

import app.activity.AppResources
import com.syradex.lite.vibe.app.R
import kotlinx.coroutines.flow.FlowCollector

class ItemCheckCollector4(private val fragment: LiveToolboxFragment) :
    FlowCollector<Boolean> {

    override suspend fun emit(status: Boolean){
        fragment.setItemChecked(
            AppResources.getStringById(R.string.not),
            status,
        )
    }
}
