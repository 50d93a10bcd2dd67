/*
 * Click handler that reads the mic user's income type and calls the presenter's onWinGemClick or
 * onGoldenBeansClick with that user. A type matching neither constant, or an unset callback, does
 * nothing.
 */
package app.home.gamelist

import android.view.View
import app.live.model2.MicIncomeType
import com.syradex.lite.vibe.app.live.data.LiveMicUserInfo

class MicUserTypeDispatchLambda(
    private val owner: MicPresenter,
    private val userInfo: LiveMicUserInfo,
) : (View) -> Unit {
    override fun invoke(v: View) {
        val type = userInfo.micIncomeInfo?.getType()
        when (type) {
            MicIncomeType.WIN_GEM.type -> owner.onWinGemClick?.invoke(userInfo)
            MicIncomeType.GOLDEN_BEANS.type -> owner.onGoldenBeansClick?.invoke(userInfo)
        }
    }
}
