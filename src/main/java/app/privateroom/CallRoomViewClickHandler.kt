/*
 * On any click, launches a PrivateRoomBottomLoader for the fragment in the fragment's lifecycle
 * scope, which is cancelled when that lifecycle is destroyed.
 */
package app.privateroom

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class CallRoomViewClickHandler(private val fragment: PrivateRoomFragment2) : (View) -> Unit {
    override fun invoke(view: View) {
        val fragment = fragment.apply {}
        fragment.lifecycleScope.launch(block = PrivateRoomBottomLoader(fragment))
    }
}
