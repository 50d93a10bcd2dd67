/*
 * Feeds picture URLs from each update into the fragment's adapter and keeps refreshing it every
 * three seconds.
 */
package app.live.ui2

import androidx.lifecycle.coroutineScope
import com.syradex.lite.vibe.app.lib_commons.model.MatchBaseInfo
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.utils.Q5

class PhotoTabPicsObserver(val fragment: MatchCardFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        fragment.adapter?.let {
            (p1 as MatchBaseInfo?)?.let { info ->
                it.urls.addAll(info.picsOnEarth)
                it.notifyDataSetChanged()
            }
            fragment.lifecycle.coroutineScope.launch(Q5.u) {
                // A null value skips the append but still starts a loop; each call starts another
                // one, which runs until the lifecycle scope is cancelled.
                while(true) {
                    it.notifyDataSetChanged()
                    delay(3000)
                }
            }
        }
    }
}
