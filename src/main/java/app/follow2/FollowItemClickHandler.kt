/*
 * Handles a click on a row of FollowListFragment's list. It reads the item at the clicked position
 * from the view model, and drops the click if the item cannot be clicked, has no user, or the
 * activity is invalid. A user marked deleted in the cache only gets a toast. Live or Party users
 * open a live room through a LiveRoomController resolved from RalraTia, which also gets the uids
 * of every live user in the list. Any other status starts CoroutineHelper with
 * MatchType.FollowGirls.
 */
package app.follow2

import android.view.View
import app.activation.CoroutineHelper
import app.activity.ToastUtils
import app.audit.EvnoTorState
import app.audit.LiveRoomController
import app.block.UserInfoRepository
import app.bootstrap2.UserStatus2
import app.diag.MatchType
import app.fragment.DeviceUtils
import com.syradex.lib.ralratia.RalraTia
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.followtab.FollowItemInfo
import unnamed.reportTo

internal class FollowItemClickHandler(private val fragment: FollowListFragment) :
    (View, Int) -> Unit {
    override fun invoke(view: View, position: Int) {
        // If the list is not loaded yet, the click is dropped.
        val list =
            fragment.viewModel?.followList?.value?.list ?: return
        // getOrNull turns a position past the current end into a no-op.
        val followItemInfo = list.getOrNull(position)
        if (followItemInfo?.canClick() == true) {
            val userInfo = followItemInfo.userInfo
            if (userInfo != null && !DeviceUtils.isActivityInvalid(fragment.activity)) {
                // Only the cache is checked, so a user missing from the cache goes on as not
                // deleted.
                if (UserInfoRepository.getCachedUser(userInfo.uid)?.isDeleted == true) {
                    ToastUtils.showLongToast(fragment.getString(R.string.sdl))
                    return
                } else {
                    // Type 2 items send an extra report and pass a different source string to the
                    // room.
                    val isTypeTwo = followItemInfo.type == 2
                    if (isTypeTwo) {
                        "pmzickyiww".reportTo()
                    }
                    when (userInfo.userOnlineStatus) {
                        UserStatus2.Live, UserStatus2.Party -> {
                            val fragment = this.fragment
                            val viewModel = fragment.viewModel
                            val list = viewModel?.followList?.value?.list
                            var roomList: ArrayList<FollowItemInfo>? = null
                            // If any part is missing, roomList stays null and no uid list is
                            // passed.
                            if (fragment != null && viewModel != null && list != null) {
                                roomList =
                                    (ArrayList<FollowItemInfo>()).apply {
                                        for (item in list) {
                                            // Collects the Live and Party items in list order,
                                            // including the clicked one. For example, [A Live, B
                                            // Offline, C Party] gives uids [A, C], and a missing
                                            // uid becomes "".
                                            if (item.userInfo?.userOnlineStatus == UserStatus2.Live || item.userInfo?.userOnlineStatus == UserStatus2.Party)
                                                add(item)
                                        }
                                    }
                            }
                            // Fails hard when no implementation is registered.
                            val liveRoomController =
                                RalraTia.RalraTiaCompanion.resolveInstance(LiveRoomController::class.java)
                                    ?: throw IllegalStateException(
                                        "Riih mqtp ${LiveRoomController::class.java} mrxivjegi"
                                    )
                            liveRoomController.openRoomWithDefaults(
                                fragment.requireActivity(),
                                followItemInfo.userInfo,
                                if (isTypeTwo) "ri{cjspps{ckmvpcqe}cpmoi" else "ri{cjspps{ckmvp",
                                userInfo.getRoomType(),
                                roomList?.map { it.userInfo?.uid ?: "" },
                                liveId = userInfo.liveId,
                                auditState = EvnoTorState(
                                    viewerCount = userInfo.operationTag?.operId ?: 0,
                                    reason = userInfo.operationTag?.operTag
                                )
                            )
                        }

                        else -> {
                            CoroutineHelper.launchWithContext(
                                fragment.requireActivity(),
                                userInfo.uid,
                                MatchType.FollowGirls,
                            )
                        }
                    }
                }
            }
        }
    }
}
