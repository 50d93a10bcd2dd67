/*
 * Shows a short toast and the fragment's overlay, then compares the saved party profile against
 * what the fragment's views currently hold. It reports one tracking event for each of the title,
 * the cover and the selected theme's game that differs. Checks are independent, so zero to three
 * events may be sent per call.
 */
package app.live.room3

import app.activity.AppResources
import app.activity.ToastUtils
import app.strings.StringTable
import com.syradex.lite.vibe.app.R

class PartyGameValidator(
    val fragment: LiveRoomFragment4,
    val gameId: String
) : (Any?) -> Unit {
    override fun invoke(error: Any?) {
        ToastUtils.showShortToast(AppResources.getStringById(R.string.nkv))
        fragment.showOverlay()

        // Track each field whose current value differs from the saved profile
        if (fragment.partyProfile?.title != fragment.viewHelper?.titleView?.text?.toString()) {
            fragment.trackEvent(StringTable.ReviewConfig.decodeString("xmxpi"), StringTable.ReviewConfig.decodeString("qshmj}"))
        }
        if (fragment.partyProfile?.cover != fragment.viewHelper?.avatarUrl) {
            fragment.trackEvent(StringTable.ReviewConfig.decodeString("gsziv"), StringTable.ReviewConfig.decodeString("qshmj}"))
        }
        // If the profile is null or no theme is selected, the right side is null and the non-null
        // gameId always differs, so this event fires.
        if (gameId != fragment.partyProfile?.themeList?.firstOrNull { it.selected }?.gameId) {
            fragment.trackEvent(StringTable.ReviewConfig.decodeString("xliqi"), StringTable.ReviewConfig.decodeString("qshmj}"))
        }
    }
}
