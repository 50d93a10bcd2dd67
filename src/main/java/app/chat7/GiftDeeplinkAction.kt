/*
 * Opens the gift activity's deeplink through ChatLinkOpener with the fragment's context when
 * clicked; a null or blank deeplink does nothing, and the view is ignored.
 */
package app.chat7

import android.view.View
import app.guide.ChatLinkOpener
import com.syradex.lite.vibe.app.lib_commons.model.GiftActivityInfo

internal class GiftDeeplinkAction(
    private val info: GiftActivityInfo,
    private val db: GiftPanelFragment,
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        info.deeplink?.takeIf { it.isNotBlank() }?.let { link ->
            ChatLinkOpener.instance.open(db.getContext(), link)
        }
    }
}
