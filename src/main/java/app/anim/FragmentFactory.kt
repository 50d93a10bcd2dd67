/*
 * Builds the fragment for one main tab by matching the tab's key against each Config key. The
 * image wall main and message tabs get small argument bundles, and the user's tab config chooses
 * between two game fragments. Each created fragment is logged with its key before it is returned,
 * and a key that matches none of the listed configs falls back to MainTabsFragment.
 */
package app.anim

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.activity.ActivityState
import app.activity.Config
import logging.Logger
import app.banner2.HomeTabsFragment
import app.banner2.WallTabsFragment
import app.bonus.BonusTaskFragment
import app.chat2.MainTabsFragment
import app.chat5.ContentHostFragment as ChatContentHostFragment
import app.follow2.FollowFragment
import app.game4.GameWallFragment2
import app.home4.HomeFragment as MainTabFragment
import app.home4.PhotoWallFragment2
import app.media2.VideoUploadFragment
import app.offline.GarveFenHelper
import app.payment2.VideoTabFragment
import app.profile.AvatarFragment
import app.profile.MeFragment
import app.strings.ReviewConfig
import com.syradex.lite.vibe.app.internal.fragment.game.GameTabsFragment

class FragmentFactory(val tab: Config) : () -> Fragment {

    /**
     * Matching is on the key string, so two configs that share a key resolve to whichever branch
     * is listed first.
     */
    override fun invoke(): Fragment {
        val f:Fragment=when (tab.key) {
            Config.ImageWall.key -> {
                PhotoWallFragment2()
            }

            Config.ImageWallMain.key -> {
                MainTabFragment().apply {
                    arguments = bundleOf(
                        decodeInline("wls{VikmsrwSrp}") to true
                    )
                }
            }

            Config.Message.key ->{
                ChatContentHostFragment().apply {
                    arguments=Bundle().apply {
                        decodeInline("jvsqcqiwweki").let {
                            putString(
                                decodeInline("oi}cjvsq"),
                                it
                            )
                        }
                    }
                }


            }

            Config.Me.key -> MeFragment()
            Config.Edit.key ->AvatarFragment()
            Config.LiveWall.key -> HomeTabsFragment()
            Config.Video.key -> VideoTabFragment()
            // A missing user config or tab config counts as not showing the new lobby.
            // GameTabsFragment is used unless that flag is exactly true or the user is an
            // interviewee.
            Config.GameWall.key -> if (ActivityState.getUserConfig()?.tabConfig?.isShowNewGameLobby != true && !GarveFenHelper.isInterviewee()) {
                GameTabsFragment()
            } else {
                GameWallFragment2()
            }

            Config.LiveAndGameWall.key -> WallTabsFragment()
            Config.AnchorTask.key -> BonusTaskFragment()
            Config.VideoRecordUpload.key -> VideoUploadFragment()
            Config.Follow.key -> FollowFragment()
            else -> MainTabsFragment()
        }
        Logger.d(
            ReviewConfig.decodeString("QemrXefLiptiv"),
            ReviewConfig.decodeString("gviexi jvekqirx ") + tab.key + ReviewConfig.decodeString(" jvekqirx ") + f
        )
        when(tab){
            Config.Invalid ->{

            }
            Config.Me -> f

            Config.Message -> f

            Config.Follow -> f

            Config.GameWall -> f
            Config.ImageWallMain -> f
            Config.Video -> f
            Config.LiveWall -> f
            Config.LiveAndGameWall -> f
            Config.AnchorTask -> f
            Config.VideoRecordUpload -> f
            Config.Edit -> f
            Config.ImageWall -> f
        }
        return f
    }

    // Shifts each printable ASCII character back by 4 within the 94-character range
    private fun decodeInline(source: String): String {
        val chars = CharArray(source.length)
        for (i in source.indices) {
            var code = source[i].code
            // Only codes 33 to 127 are shifted, so spaces, control characters and anything beyond
            // ASCII are copied through unchanged, and the output length always equals the input
            // length.
            if (code <= 127 && code >= 33) {
                code -= 37
                var shifted = code % 94
                // Kotlin's % keeps the sign of the dividend, so low codes need this correction.
                // For example, code 35 becomes -2 after subtracting 37, stays -2 after % 94,
                // becomes 92 here and ends as 125.
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            chars[i] = code.toChar()
        }
        return String(chars)
    }

}
