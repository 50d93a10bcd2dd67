/*
 * Click handler for a gift banner that opens the info's deeplink in the banner view's context. A
 * null, empty or whitespace-only deeplink makes the click do nothing.
 */
package app.gift5

import android.view.View
import app.guide.ChatLinkOpener
import com.syradex.lite.vibe.app.internal.widget.gift.GiftFloatingBannerGroupView
import com.syradex.lite.vibe.app.lib_commons.model.GiftActivityInfo

class GiftBannerClickAction(
    val info: GiftActivityInfo,
    val view: GiftFloatingBannerGroupView,
) : Function1<View, Unit> {
    override fun invoke(v: View) {
        info.deeplink
            ?.takeIf { it.isNotBlank() }
            ?.let {
                ChatLinkOpener.openLink(view.context, it)
            }
    }
}
