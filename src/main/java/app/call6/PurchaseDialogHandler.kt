/*
 * Dismisses the dialog first. Then, only if the owner holds coin product data, it forwards that
 * data through notifyEvent and records a click event with the dialog tag.
 */
package app.call6

import android.app.Dialog
import app.strings.StringTable
import com.syradex.lite.vibe.app.lib_commons.model.pay.CoinProductsData

class PurchaseDialogHandler(private val owner: CallRechargeFragment, private val dialogTag: String) : Function1<Dialog, Unit> {
    override fun invoke(p1: Dialog) {
        p1.dismiss()
        owner.coinProductsData?.let { product: CoinProductsData ->
            owner.notifyEvent(
                StringTable.ReviewConfig.decodeString("te}"),
                StringTable.ReviewConfig.decodeString("te}Tvshygx"),
                product
            )
            // Tracked inside the let block, so nothing is recorded when coinProductsData is null.
            owner.trackClickEvent(
                StringTable.ReviewConfig.decodeString("jeoiczmhiscgeppcjewxcte}chmepsk"),
                StringTable.ReviewConfig.decodeString("gviexicsvhiv"),
                dialogTag
            )
        }
    }
}
