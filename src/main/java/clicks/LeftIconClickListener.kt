package clicks

import android.view.View
import com.syradex.lite.vibe.app.internal.activity.user.UserTopIdolRankActivity

/** The idol ranking's title-bar back icon (left): closes the screen. */
class LeftIconClickListener(private val activity: UserTopIdolRankActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.finish()
    }
}
