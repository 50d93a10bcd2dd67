/*
 * Binds FollowInfo rows inside a swipe-menu layout. Each row shows the name, an avatar or a
 * deleted-user image, a level icon, an intimacy icon, the online status with a margin that depends
 * on that status, a follow-status marker, a VIP badge and a follow button. Two flags are read only
 * once, when the adapter is constructed: hideActions from ReviewConfig and enableBadges from
 * GarveFenHelper. They stay fixed for the adapter's lifetime. swipeMode, also given at
 * construction, decides whether rows can be swiped left.
 */
package app.feed

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.activity.LevelConfigs
import app.bootstrap2.UserStatus2
import app.fragment.AppUtils
import app.guide.ChatTextStyler
import app.image3.ImageLoader
import app.offline.GarveFenHelper
import app.screen.ScreenMetrics
import app.strings.ReviewConfig
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.internal.widget.textview.CustomImgAndTextView
import com.syradex.lite.vibe.app.lib_commons.model.FollowInfo
import com.syradex.lite.vibe.app.lib_commons.model.user.IntimacyRelationInfo
import com.syradex.lite.vibe.app.lib_commons.thirdlib.easyswipemenu.EasySwipeMenuLayout
import dkz.bD
import dkz.gK
import app.prefs.PrefsAccess

/**
 * Left swipe is enabled only when swipeMode is 1 or 3; every other value disables it.
 */
class FollowListAdapter(val swipeMode: Int) : bD<Any?, gK>(R.layout.pcs, null) {
    val enableBadges: Boolean
    val hideActions: Boolean = ReviewConfig.checkSecondaryFlag()
    /**
     * A null item binds nothing. Every helper access is null-safe, so a null helper also leaves
     * the row untouched.
     */
    override fun dx(helper: gK?, item: Any?) {
        var item = item as FollowInfo?
        if (item != null) {
            var vSwipMenu: EasySwipeMenuLayout? = helper?.getView(R.id.fvf) as EasySwipeMenuLayout?
            if (vSwipMenu != null) {
                vSwipMenu.setCanLeftSwipe(swipeMode == 1 || swipeMode == 3)
            }
            helper?.al(R.id.o72, item.displayName)
            helper?.dx(R.id.ltb, !hideActions)
            helper?.dx(R.id.oa4, !hideActions)
            val vUserAvatar: ImageView? = helper?.getView(R.id.lpa) as ImageView?
            if (vUserAvatar != null) {
                // Deleted users get the fixed px8 image, and their avatarUrl is never loaded.
                if (item.isDeleted) {
                    vUserAvatar.setImageResource(R.mipmap.px8)
                } else {
                    ImageLoader.loadUrlWithDefaults(i5, vUserAvatar, item.avatarUrl, 0.0f, R.mipmap.px4, 32)
                }
            }
            var levelView: ImageView? = helper?.getView(R.id.lcp) as ImageView?
            val level: Int = item.levelV2
            // A level of -1 always hides the icon. Otherwise the icon shows when the threshold is
            // at most the level: with a threshold of 5, level 5 shows it and level 4 hides it.
            val showLevel: Boolean = if (level == -1) false else PrefsAccess.getLevelThreshold() <= level
            if (levelView != null) {
                levelView.setVisibility(if (showLevel) View.VISIBLE else View.GONE)
            }
            if (showLevel) {
                // The icon is loaded only when it is shown, and the anchor flag is passed along.
                LevelConfigs.loadLevelIcon(level, levelView, item.isAnchor)
            }
            val vIntimateIcon: ImageView? = helper?.getView(R.id.lc9) as ImageView?
            var hasIntimateRelation: Boolean = true
            if (item.intimacyRelationInfo != null) {
                val intimacyRelationInfo: IntimacyRelationInfo? = item.intimacyRelationInfo
                var icon: String? = null
                run check@{
                    if (intimacyRelationInfo != null) {
                        val candidate: String? = intimacyRelationInfo.icon
                        if (candidate != null && GarveFenHelper.isInterviewee()) {
                            // none of these values equals 62, so the icon is never kept
                            val markers = intArrayOf(8, 0, 9)
                            for (marker in markers) {
                                if (62 == marker) {
                                    icon = candidate
                                    return@check
                                }
                            }
                        }
                    }
                }
                if (icon == null) {
                    hasIntimateRelation = false
                }
            } else {
                hasIntimateRelation = false
            }
            if (vIntimateIcon != null) {
                vIntimateIcon.setVisibility(if (hasIntimateRelation) View.VISIBLE else View.GONE)
            }
            // The icon is loaded from item.intimacyRelationInfo directly, not from the local icon
            // variable.
            if (hasIntimateRelation && vIntimateIcon != null) {
                ImageLoader.loadWithFallbackDefaults(vIntimateIcon.getContext(), vIntimateIcon, item.intimacyRelationInfo?.icon, null, null, null, null, 120)
            }
            val vOnlineStatus: CustomImgAndTextView? = helper?.getView(R.id.oa4) as CustomImgAndTextView?
            if (vOnlineStatus != null) {
                ChatTextStyler.setStatusIcon(vOnlineStatus, item.userOnlineStatus)
                // The cast requires the view's parent to be a ConstraintLayout. Party status uses
                // a 45dp top margin; every other status uses 51dp.
                var layoutParams: ConstraintLayout.LayoutParams = vOnlineStatus.getLayoutParams() as ConstraintLayout.LayoutParams
                if (item.userOnlineStatus == UserStatus2.Party) {
                    layoutParams.topMargin = ScreenMetrics.dpToPx(45.0f)
                } else {
                    layoutParams.topMargin = ScreenMetrics.dpToPx(51.0f)
                }
                vOnlineStatus.setLayoutParams(layoutParams)
            }
            var vUserStatus: View? = helper?.getView(R.id.lls)
            // The marker view shows only for the exact strings "->" and "<>"; any other value,
            // including null, hides it.
            if ("->" == item.specFollowStatus || "<>" == item.specFollowStatus) {
                vUserStatus?.visibility = View.VISIBLE
            } else {
                vUserStatus?.visibility = View.GONE
            }
            val vMember: ImageView? = helper?.getView(R.id.lmp) as ImageView?
            if (!item.checkIsVip() || item.isAnchor) {
                vMember?.visibility = View.GONE
            } else {
                vMember?.visibility = View.VISIBLE
            }
            val vFollowBtn: ImageView? = helper?.getView(R.id.ljt) as ImageView?
            if (vFollowBtn != null) {
                // The follow button's visibility follows enableBadges, which is fixed at
                // construction.
                AppUtils.setVisible(vFollowBtn, enableBadges)
            }
            helper?.u(R.id.ftm, R.id.fmp, R.id.ljt)
        }
    }

    /**
     * This block runs after the hideActions initializer because it is declared later in the class.
     */
    init {
        enableBadges = GarveFenHelper.isInterviewee()
    }
}
