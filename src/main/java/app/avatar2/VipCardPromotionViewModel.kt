package app.avatar2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api3.AssetsApi
import app.event2.FlowResourceModel
import app.event2.LifecycleAwareEvent
import app.net5.GsonFactory
import app.util.AppUtils
import app.utils.Coroutines
import com.syradex.lite.vibe.app.lib_commons.model.VipCardPromotion

/**
 * The monthly (VIP) card promotion offered beside the coin store: AssetsApi's monthly card config
 * for a card type and the scene that asks for it, collected in this view model's scope.
 */
class VipCardPromotionViewModel : ViewModel() {

    /**
     * Requests the promotion of [cardType] (empty for any) for [scene]; the result comes as the
     * model's dataEvent, a failure as its errorEvent. The callers give no check_user value, so the
     * field goes empty and the server applies its own default.
     */
    fun fetchPromotions(cardType: String, scene: String): FlowResourceModel<VipCardPromotion> {
        val api = GsonFactory.getInstance(AssetsApi::class.java, true, true)
        val model = AppUtils.wrapFlow(api.getMonthlyCardConfig(cardType, "", scene))
        model.collectInScope(viewModelScope, Coroutines.CoroutineDispatchers.DEFAULT)
        return model
    }

    /** The promotion of any card type for [source], as the event its callers observe. */
    fun loadPromotion(source: String): LifecycleAwareEvent<VipCardPromotion> =
        fetchPromotions("", source).dataEvent
}
