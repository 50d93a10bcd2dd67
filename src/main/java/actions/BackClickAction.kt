package actions

import android.view.View
import com.syradex.lite.vibe.app.internal.activity.user.UserTopFansRankActivity

/** The fans ranking's back icon: closes the screen. */
class BackClickAction(private val activity: UserTopFansRankActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.finish()
    }
}
