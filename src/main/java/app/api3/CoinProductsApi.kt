package app.api3

import app.response.ApiResponse
import app.response.ServiceBinding
import app.response.ServiceType
import com.syradex.lite.vibe.app.lib_commons.model.TraderModel
import com.syradex.lite.vibe.app.lib_commons.model.pay.CoinProductsData
import kotlinx.coroutines.flow.Flow
import okhttp3.FormBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The coin shop of the assets service (CoinRepository): the coin products with their pay types,
 * under the same device checks as AssetsApi.getVipProductsWithPayType, and the user's trader.
 */
@ServiceBinding(service = ServiceType.Assets)
interface CoinProductsApi {
    @FormUrlEncoded
    @POST("coins/products_with_pay_type")
    suspend fun getCoinProducts(
        @Field("is_coin") isCoin: Boolean,
        @Field("has_sim_card") hasSimCard: Boolean,
        @Field("is_root") isRoot: Boolean,
        @Field("is_vpn") isVpn: Boolean,
        @Field("channel_id") channelId: String,
        @Field("evaluation") evaluation: Int,
        @Field("is_server_check") isServerCheck: Boolean,
        @Field("pay_apps") payApps: String,
        @Field("quantity") quantity: Int,
        @Field("label") label: String?,
    ): ApiResponse<CoinProductsData>

    @POST("trader/trader_info")
    fun getCoinProductsFlow(@Body body: FormBody): Flow<TraderModel>
}
