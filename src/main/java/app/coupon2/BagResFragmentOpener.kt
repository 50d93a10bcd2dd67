/*
 * Opens a tagged dialog fragment for a bag resource item. A null item, or an activity that is
 * finishing or destroyed, stops here. Otherwise a transaction is built from the activity's
 * fragment manager. Either the fragment already registered under the tag or a new SelriLioFragment
 * is handed to it. The new fragment gets a bundle that a helper receives together with the item's
 * url and type.
 */
package app.coupon2

import android.os.Bundle
import androidx.appcompat.widget.DB
import app.selrilio.SelriLioFragment
import app.strings.ReviewConfig
import com.syradex.lite.vibe.app.lib_commons.model.bag.BagResItem

class BagResFragmentOpener(private val host: BagItemsFragment) : Function1<BagResItem?, Unit> {
    override fun invoke(p1: BagResItem?) {
        val fragment = host
        val item = p1 ?: return
        val activity = fragment.requireActivity()
        // A missing url or type is passed on as an empty string.
        val rscUrl = item.getRscUrl() ?: ""
        val rscType = item.getRscType() ?: ""
        if (!activity.isFinishing && !activity.isDestroyed) {
            val supportFragmentManager = activity.supportFragmentManager
            val transaction = androidx.fragment.app.g(supportFragmentManager)
            // The same tag is passed along with a new fragment below, so a later call can find
            // that fragment here.
            val existing = supportFragmentManager.findFragmentByTag(ReviewConfig.decode("IrxivGevTvizmi{Hmepsk"))
            if (existing != null) {
                transaction.kJ(existing)
            } else {
                val dialog = SelriLioFragment()
                val bundle = Bundle()
                DB.cN("oi}cermqcyvp", bundle, rscUrl, "oi}cermqcx}ti", rscType)
                dialog.arguments = bundle
                transaction.eI(0, dialog, ReviewConfig.decode("IrxivGevTvizmi{Hmepsk"), 1)
            }
            transaction.i5(true, true)
        }
    }
}
