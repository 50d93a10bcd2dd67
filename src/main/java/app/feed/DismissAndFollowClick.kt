/*
 * Dialog button callback that first dismisses the dialog, then asks TraderListAdapter to contact
 * the given trader through the owning adapter.
 */
package app.feed

import app.ui5.FullBleedDialog
import com.syradex.lite.vibe.app.lib_commons.model.TraderInfo

class DismissAndFollowClick(
    private val dialog: FullBleedDialog,
    private val owner: TraderListAdapter,
    private val trader: TraderInfo
) : Function1<Any?, Unit> {
    override fun invoke(v: Any?) {
        dialog.dismiss()

        TraderListAdapter.contactTrader(owner, trader)
    }
}
