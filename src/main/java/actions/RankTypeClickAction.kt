package actions

import android.view.View
import com.syradex.lite.vibe.app.internal.activity.user.UserTopFansRankActivity

/**
 * The fans ranking's rank-type label: loads the other of the two rank types (0 and 1); the screen
 * keeps the new type only once its result arrives.
 */
class RankTypeClickAction(private val activity: UserTopFansRankActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.loadRank(activity.page, if (activity.rankType == 0) 1 else 0)
    }
}
