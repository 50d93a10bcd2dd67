/*
 * Applies a loaded party profile to LiveRoomFragment4. It stores the profile on the fragment,
 * fills the header title and cover image through the fragment's view helper, shows the subtitle
 * and sends display tracking events.
 */
package app.live.room3

import app.image3.ImageLoader
import app.strings.StringTable
import app.ui6.ViewUtils
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.live.data.PartyProfileInfo

class PartyProfileBinder(private val fragment4: LiveRoomFragment4) : Function1<PartyProfileInfo?, Unit> {
    override fun invoke(profileInfo: PartyProfileInfo?) {
        // A null profile changes nothing, so the earlier partyProfile and header stay on screen.
        if (profileInfo != null) {
            this.fragment4.partyProfile = profileInfo

            val viewHelper = this.fragment4.viewHelper
            viewHelper.avatarUrl = profileInfo.cover ?: ""
            viewHelper.titleView.text = profileInfo.title

            val imageLoader = ImageLoader
            val context = viewHelper.context
            val crossImageView = viewHelper.avatarView
            val cover = profileInfo.cover
            // The loader gets the raw cover, which may be null, plus a corner value and
            // R.mipmap.px4.
            imageLoader.loadWithTransforms(context, crossImageView, cover, 8.0f, R.mipmap.px4)

            ViewUtils.setVisible(viewHelper.subtitleView)

            LiveRoomFragment4.trackEvent(
                this.fragment4,
                StringTable.decode("xmxpi"),
                StringTable.decode("wls{")
            )
            LiveRoomFragment4.trackEvent(
                this.fragment4,
                StringTable.decode("gsziv"),
                StringTable.decode("wls{")
            )
            // The first two tracking events are always sent; this third one only when themeList is
            // non-null and has at least one entry.
            val themeList = profileInfo.themeList
            if (themeList != null && !themeList.isEmpty()) {
                LiveRoomFragment4.trackEvent(
                    this.fragment4,
                    StringTable.decode("xliqi"),
                    StringTable.decode("wls{")
                )
            }
        }
    }
}
