package app.notify4

import android.view.View
import com.syradex.lite.vibe.app.internal.activity.VipCardActivity

/** The VIP card page's close button: closes the screen. */
class VipCardCloseAction(private val activity: VipCardActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.finish()
    }
}
