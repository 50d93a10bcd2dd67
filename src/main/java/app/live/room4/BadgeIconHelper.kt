/*
 * Works out which rank badges a user holds from a JSON record in preferences and shows up to two
 * of them in image views. getBadgeResIds parses the stored record and looks for the user among the
 * first three entries of its daily and weekly lists. Each hit's position maps to a primary or
 * secondary icon. showBadges turns the size of that list into the visibility and images of the two
 * views.
 */
package app.live.room4

import android.widget.ImageView
import app.json3.JsonUtil
import app.live.model2.DailyCoinInfo
import app.prefs.PrefsAccess
import app.strings.ReviewConfig
import app.ui6.ViewUtils
import com.syradex.lite.vibe.app.R

object BadgeIconHelper {

    /**
     * Keys are zero-based positions 0 to 2; getBadgeResIds uses these icons for daily ranks and
     * the secondary map for weekly ranks.
     */
    val primaryBadgeIcons: HashMap<Int, Int> = hashMapOf(
        0 to R.mipmap.m_s,
        1 to R.mipmap.m_y,
        2 to R.mipmap.m_v
    )

    val secondaryBadgeIcons: HashMap<Int, Int> = hashMapOf(
        0 to R.mipmap.m_z,
        1 to R.mipmap.m_0,
        2 to R.mipmap.m_w
    )

    val badgeConfig by lazy(LazyThreadSafetyMode.NONE) { PrefsAccess }

    /**
     * badgeType is one-based, so 2 looks up key 1. Values above 3 return 0 at once, and 0 or below
     * look up a missing key such as -1, which also gives 0.
     */
    fun getBadgeResource(badgeType: Int, isPrimary: Boolean): Int {
        if (badgeType > 3) return 0
        return if (isPrimary) {
            primaryBadgeIcons[badgeType - 1] ?: 0
        } else {
            secondaryBadgeIcons[badgeType - 1] ?: 0
        }
    }

    fun showBadges(primaryView: ImageView, secondaryView: ImageView, userId: String?) {
        val badgeResIds = getBadgeResIds(userId)
        // If the user appears more than once in the top three of a list, the list can hold more
        // than two ids; then no branch matches and both views keep their previous state.
        when (badgeResIds.size) {
            0 -> {
                ViewUtils.setVisible(primaryView, false)
                ViewUtils.setVisible(secondaryView, false)
            }
            1 -> {
                ViewUtils.setVisible(primaryView, true)
                primaryView.setImageResource(badgeResIds[0])
                ViewUtils.setVisible(secondaryView, false)
            }
            2 -> {
                ViewUtils.setVisible(primaryView, true)
                primaryView.setImageResource(badgeResIds[0])
                ViewUtils.setVisible(secondaryView, true)
                secondaryView.setImageResource(badgeResIds[1])
            }
        }
    }

    fun getBadgeResIds(userId: String?): ArrayList<Int> {
        val resIds = ArrayList<Int>()
        // A null or empty user id returns an empty list without reading preferences.
        if (userId != null && userId.isNotEmpty()) {
            val json = badgeConfig.prefs.getString(ReviewConfig.decodeString("jerwcverocmrjs"), ReviewConfig.decodeString(""))
            // If parsing yields null, both lists below are skipped and no badges are added.
            val dailyCoinInfo = JsonUtil.fromJson2(DailyCoinInfo::class.java, json) as DailyCoinInfo?
            val daily = dailyCoinInfo?.daily
            if (daily != null) {
                // Only the first three entries count: a user at daily index 1 gets
                // primaryBadgeIcons[1], while index 3 or later gets nothing. Daily hits are added
                // before weekly ones, which decides which view each icon lands in.
                for ((index, value) in daily.withIndex()) {
                    if (index > 2) break
                    if (value == userId) {
                        resIds.add(primaryBadgeIcons[index] ?: 0)
                    }
                }
            }
            val weekly = dailyCoinInfo?.weekly
            if (weekly != null) {
                for ((index, value) in weekly.withIndex()) {
                    if (index > 2) break
                    if (value == userId) {
                        resIds.add(secondaryBadgeIcons[index] ?: 0)
                    }
                }
            }
        }
        return resIds
    }

}
