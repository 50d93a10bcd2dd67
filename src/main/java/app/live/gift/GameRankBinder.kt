/*
 * Binds the RankPopup payload to the host's game-rank view; returns null, binding nothing, if that
 * view isn't a GameRankFloatAnimView.
 */
package app.live.gift

import app.live.model2.RankPopup
import com.syradex.lite.vibe.app.live.view.GameRankFloatAnimView

class GameRankBinder(val host: LiveFloatManager, val data: Any) : Function0<Any?> {
    override fun invoke(): Any? {
        val view = host.gameRankView as? GameRankFloatAnimView ?: return null
        view.setData(data as RankPopup)
        return Unit
    }

}
