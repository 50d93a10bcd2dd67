/*
 * Applies a carousel refresh result to FollowWallHolder. On failure or an empty list it hides
 * loading and shows a toast; otherwise it appends the users, moves curPos forward by one when that
 * index exists, and invokes scrollAction.
 */
package app.live.ui5

import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.RefreshInfo
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo
import logging.Logger as AppLogger
import app.activity.ToastUtils
import app.strings.ReviewConfig

class RefreshResultHandler(
    val panel: FollowWallHolder,
) : (Boolean, RefreshInfo<UserInfo>?) -> Unit {

    override fun invoke(success: Boolean, info: RefreshInfo<UserInfo>?) {
        val gameView = panel.carouselView
        if (!success) {
            gameView.setLoadingVisible(false)
            ToastUtils.showShortRes(R.string.sst)
            return
        }

        // Reached only on success; an empty or null list gets the same outcome as a failure, so no
        // data is added.
        if (info?.list.isNullOrEmpty()) {
            gameView.setLoadingVisible(false)
            ToastUtils.showShortRes(R.string.sst)
            return
        }

        val newData = info?.list ?: emptyList()

        AppLogger.debug(ReviewConfig.decodeString("|lw1FpyvJveqiPe}syx"), ReviewConfig.decodeString("hexe wm~iA ") + newData.size + ReviewConfig.decodeString("  pmwx wm~iA") + gameView.data.size)
        gameView.data.addAll(newData)
        // Example: curPos 4 and 5 items, plus 3 new ones, gives size 8, so curPos becomes 5; when
        // the next index is past the end, curPos stays.
        val to = gameView.curPos + 1
        if (to < gameView.data.size) {
            gameView.curPos = to
            AppLogger.debug(ReviewConfig.decodeString("|lw1FpyvJveqiPe}syx"), ReviewConfig.decodeString("eyxs wipTswA") + gameView.curPos)
        }
        // Invoked even when curPos did not move; a null scrollAction is skipped.
        gameView.scrollAction?.invoke(ReviewConfig.decodeString("wipigx"))
    }
}
