package app.avatar2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api3.AssetsApi
import app.event2.BaseResourceModel
import app.net5.GsonFactory
import app.util.AppUtils
import com.syradex.lite.vibe.app.lib_commons.model.VipCardPromotion
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

/**
 * The monthly VIP card promotion (AssetsApi.getMonthlyCardConfig) for the pay dialogs. The server
 * answers for the signed-in user: an empty card type means no promotion for them.
 */
class VipCardPromotionViewModel : ViewModel() {

    private val api by lazy { GsonFactory.getInstance(AssetsApi::class.java, true, true) }

    /** The promotion of [cardType] for [scene], collected in this model's scope; callers observe its events. */
    fun fetchPromotions(cardType: String, scene: String): BaseResourceModel<VipCardPromotion> =
        BaseResourceModel.collectWith(
            AppUtils.wrapFlow(api.getMonthlyCardConfig(cardType, CHECK_USER, scene)),
            viewModelScope
        )

    /** The promotion the server picks for [source] (no card type given); null when the request fails. */
    fun loadPromotion(source: String): LiveData<VipCardPromotion?> {
        val result = MutableLiveData<VipCardPromotion?>()
        viewModelScope.launch {
            result.value = runCatching {
                api.getMonthlyCardConfig("", CHECK_USER, source).firstOrNull()
            }.getOrNull()
        }
        return result
    }

    private companion object {
        /** Both callers treat the answer as per-user (an empty card type shows nothing). */
        const val CHECK_USER = "1"
    }
}
