/*
 * Casts the event to RankInfo and, when it is not null, shows its formatted score and passes it to
 * the rank adapter if one exists.
 */
package app.live.ui4

import common.CommonUtil
import model.RankInfo

class InfoTextUpdater(private val owner: FansRankFragment) : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        (event as RankInfo?)?.let { rank ->
            owner.rankTextView.text = CommonUtil.formatNumber(rank.score)
            owner.rankAdapter?.update(rank)
        }
    }
}
