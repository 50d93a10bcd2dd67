/*
 * Loads the user's own profile and the peer's profile into the host chat fragment. If the peer
 * profile is non-null, it then fills the avatar, name, chat frame and level badge. It also shows
 * or hides the report button and resizes the bottom bar based on follow status or an interview
 * scene. Finally, it passes the peer to a gift panel fragment if one is attached under a fixed
 * tag. Both profiles are stored on the host before any view work, so peerUserInfo is set when
 * ArgumentsBuilder later reads it.
 */
package app.call6

import app.activity.LevelConfigs
import app.block.UserInfoRepository
import app.bootstrap2.CallScene
import app.chat7.GiftPanelFragment
import app.image3.ImageLoader
import app.user.UserRepository
import app.ext.dipScale
import app.ext.setVisible
import com.syradex.lite.vibe.app.live.data.MicGiftUserInfo

class UserInfoLoader(private val host: CallChatFragment) {

    suspend fun load() {
        host.selfUserInfo = UserRepository.getUserInfo2()
        host.peerUserInfo = UserInfoRepository.loadUser(host.callRecord?.contactName)
        // If the peer profile is null, no view is touched and the method ends after the two
        // assignments.
        host.peerUserInfo?.let { user ->
            val activity = host.activity
            val avatarView = host.micButton
            // The image is loaded only when the activity and avatar view both exist and the
            // activity is not destroyed.
            if (activity != null && avatarView != null && !activity.isDestroyed) {
                ImageLoader.loadUrlWithDefaults(
                    activity,
                    avatarView,
                    user.avatarUrl
                )
            }
            host.messageAdapter.chatFrame = user.chatFrame
            host.countdownText?.text = user.getNickNameForShow()
            val closeView = host.closeButton
            if (closeView != null) {
                // The view is visible exactly when the level is 0 or higher.
                setVisible(closeView, user.getLevelV2() >= 0)
            }
            // Runs even when closeButton is null; what happens then depends on loadLevelIcon.
            LevelConfigs.loadLevelIcon(user.getLevelV2(), host.closeButton, user.isAnchor)
            val followStatus = user.followStatus
            // Yields null when callViewModel is null, which never matches Interview.
            val callScene = host.callViewModel?.callInfo.callScene
            // Either follow status literal or the interview scene hides the report button and
            // narrows the bar to 110 dip. Any other case shows the button and widens the bar to
            // 146 dip.
            if (followStatus == "->" || followStatus == "<>" || callScene == CallScene.Interview) {
                host.reportButton?.let { setVisible(it, false) }
                host.bottomBar?.let { it.layoutParams?.width = dipScale(110).toInt() }
            } else {
                host.reportButton?.let { setVisible(it, true) }
                host.bottomBar?.let { it.layoutParams?.width = dipScale(146).toInt() }
            }
            if (activity != null) {
                // Printable characters are shifted back within the printable ASCII range
                val tagChars = CharArray(9)
                // The fragment tag is rebuilt with the same subtract-37, modulo-94, add-33
                // arithmetic used for the log message in LiveCallProvider.
                for (i in 0 until 9) {
                    var c = "kmjxcjvek"[i].code
                    if (c <= 127 && c >= 33) {
                        c -= 37
                        var shifted = c % 94
                        if (shifted < 0) {
                            shifted += 94
                        }
                        c = shifted + 33
                    }
                    tagChars[i] = c.toChar()
                }
                val fm = activity.getSupportFragmentManager()
                // The safe cast yields null for a fragment of another type under this tag, which
                // is then skipped.
                val giftPanelFragment = fm.findFragmentByTag(String(tagChars)) as? GiftPanelFragment
                if (giftPanelFragment != null) {
                    // One MicGiftUserInfo instance is shared by the fragment and its presenter, if
                    // a presenter is present.
                    val giftUserInfo = MicGiftUserInfo(user)
                    giftPanelFragment.micUser = giftUserInfo
                    giftPanelFragment.presenter?.micUser = giftUserInfo
                }
            }
        }
    }
}
