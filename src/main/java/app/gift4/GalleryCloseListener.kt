/*
 * Click handler that passes its stored gallery view to UserGiftGalleryView.openGiftWall and
 * ignores the clicked view.
 */
package app.gift4

import android.view.View
import com.syradex.lite.vibe.app.internal.widget.user.UserGiftGalleryView

class GalleryCloseListener(private val view: UserGiftGalleryView) : (View) -> Unit {
    override fun invoke(it: View) {
        UserGiftGalleryView.openGiftWall(view)
    }
}
