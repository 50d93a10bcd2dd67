/*
 * Fills a WelvoBexDialog's VIP card section from a promotion and, for non-anchor users, starts a
 * coin purchase through ThirdPayManager. The card type picks the badge and subtitle and is stored
 * on the fragment, and the reward amounts fill the hint and banner.
 */
package app.welvobex

import androidx.lifecycle.viewModelScope
import app.user.UserRepository
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.VipCardPromotion
import kotlinx.coroutines.launch
import payment.PayOrder2
import payment.PayRequest

class VipCardPromotionHandler(private val fragment: WelvoBexDialog) : (VipCardPromotion?) -> Unit {
    override fun invoke(promotion: VipCardPromotion?) {
        // A null promotion or a null or empty cardType leaves the views untouched and starts no
        // purchase.
        promotion?.takeIf { !it.cardType.isNullOrEmpty() }?.let {
            // Only an exact match selects the luxury badge; every other non-empty type gets the
            // standard one.
            val isLuxury = it.cardType == "luxury_monthly_card"
            if (isLuxury) {
                fragment.vipBadge?.setImageResource(R.mipmap.mmv)
                fragment.subtitleText?.text = unscramble("Py|yv} Qsrxlp} Gevh")
            } else {
                fragment.vipBadge?.setImageResource(R.mipmap.mmt)
                fragment.subtitleText?.text = unscramble("Qsrxlp} Gevh")
            }
            fragment.cardType = it.cardType ?: ""
            fragment.vipHintText?.text = it.instantRewardAmount.toString()
            // For an extra reward of 50 the banner reads "+50".
            fragment.bannerText?.text = "+${it.extraRewardAmount}"
            
            val productCode = fragment.getProductCode()
            val orderInfo = PayOrder2(fragment.sessionId, productCode, null, 12)
            // Pay type is fixed at 0 here rather than taken from getPayType.
            val payRequest = PayRequest(
                orderInfo,
                0, null, 4
            )

            fragment.activity?.apply {
                val viewModel = fragment.viewModel
                val actualUI = unscramble("x}ticzmt")
                // Anchor users still see the promotion, but no purchase is started for them; the
                // purchase result callback does nothing with its outcome.
                if (!UserRepository.isAnchorUser()) {
                    viewModel.viewModelScope.launch {
                        ThirdPayManager.purchaseCoins(
                            viewModelScope = viewModel.viewModelScope,
                            actualUI = actualUI,
                            payRequest = payRequest,
                            activity = this@apply,
                            onPurchaseResult = { }
                        )
                    }
                }
            }
        }
    }
}
