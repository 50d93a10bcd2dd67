/*
 * Handles a content item tap by asking for confirmation and then showing a message built from the
 * item's id.
 */
package app.dialog3

import app.util.AppUtils
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.ContentData

class ItemClickHandler(
    private val receiver: SummonDialogFragment
) : Function1<ContentData, Unit> {
    override fun invoke(data: ContentData) {
        SummonDialogFragment.currentTimeMillis
        val str = data.itemId
        // If the item has no id, or the fragment has no context because it is detached, the tap
        // does nothing.
        if (str != null) {
            val context = receiver.context
            if (context != null) {
                // Confirm dialog with a resource string as its text. ShowMessageAction keeps the
                // id and shows it through the fragment once a result arrives.
                AppUtils.showConfirmDialog(
                    context,
                    GuideText.ChatTextStyler.getStringById(R.string.sdb),
                    null,
                    null,
                    null,
                    null,
                    ShowMessageAction(receiver, str),
                    124
                )
            }
        }
    }
}
