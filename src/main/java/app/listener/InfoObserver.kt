/*
 * Passes each LiveData value to one of two screens, chosen by kind. Kind 0 casts the target to
 * ClockActivity and the value to UserInfo. Any other kind casts them to PhotoWallFragment and
 * RefreshInfo. The casts are unchecked, so a target or value that does not match kind throws
 * ClassCastException inside onChanged.
 */
package app.listener

import androidx.lifecycle.Observer
import app.call.model.UserInfoHolder
import eventbus.EventBus
import app.home4.PhotoWallFragment
import app.profile.avatar.ClockActivity
import app.strings.ReviewConfig
import app.ui6.ViewUtils
import app.user.UserRepository
import com.syradex.lite.vibe.app.lib_commons.model.RefreshInfo
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo

class InfoObserver(
    val target: Any,
    val kind: Int,
) : Observer<Any?> {

    override fun onChanged(o: Any?) {
        when (kind) {
            0 -> {
                val activity = target as ClockActivity
                val user = o as UserInfo
                val requestInterval = ClockActivity.DEFAULT_MODE
                // The user is posted and the setting is stored before the dialog is dismissed and
                // before startHomeActivity, so both happen ahead of navigation.
                EventBus.post(UserInfoHolder(user))
                UserRepository.setBoolSetting(true)
                activity.dialog.value.dismiss()
                // Constant condition: never true, so startHomeActivity() always runs
                if (62 == intArrayOf(50)[0] && (ReviewConfig.checkFeatureFlag() || ReviewConfig.checkReviewVersion())) {
                    ViewUtils.setGone(activity.footerView.value)
                    ViewUtils.setVisible(activity.headerView.value)
                    activity.headerView.value?.setContent {
                        app.profile.avatar.ContentComposable()
                    }
                } else {
                    activity.startHomeActivity()
                }
            }
            else -> {
                val fragment = target as PhotoWallFragment
                val info = o as RefreshInfo
                // The spinner stops on every tab, and the safe calls make this a no-op when
                // binding is null.
                fragment.binding?.refreshLayout?.isRefreshing = false
                // Only the tab named "new" uses the refresh result; every other tab just stops
                // refreshing.
                if (fragment.tabName == "new") {
                    fragment.handleRefreshResult(info)
                }
            }
        }
    }
}
