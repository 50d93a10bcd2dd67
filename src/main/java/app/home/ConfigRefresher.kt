/*
 * Applies a new anchor config: it may reset the chat tab titles to two fixed strings, then stores
 * the config and posts a dialog event.
 */
package app.home

import app.chat2.ChatTabsFragment
import app.platform.view.CallDialogFactory
import app.user.UserRepository
import app.util4.AppUtils
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.AnchorConfigData
import eventbus.EventBus

object ConfigRefresher : (AnchorConfigData) -> Unit{
    override fun invoke(value: AnchorConfigData) {
        if (AppUtils.getAnchorConfig()?.showUseConfig?.imListMerge == true){
            ChatTabsFragment.TAB_TITLE_IDS.run {
                // Clearing first keeps the list at exactly these two titles, however often this
                // runs.
                clear()
                add(R.string.nce)
                add(R.string.ncl)
            }
        }
        UserRepository.anchorConfig = value
        EventBus.post(CallDialogFactory())
    }
}
