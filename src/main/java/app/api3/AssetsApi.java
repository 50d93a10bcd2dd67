/*
 * Declares the Retrofit endpoints for the VIP and assets service, tied to ServiceType.Assets
 * through the ServiceBinding annotation. Methods that take a Continuation are Kotlin suspend-style
 * calls that return Object and resume with an ApiResponse wrapper, while the monthly card config
 * call returns a kotlinx Flow and takes no Continuation. Requests go out as form-encoded fields or
 * as a FormBody built by the caller. The nested AssetsApiDefaults class fills in arguments that
 * callers leave out, then calls the interface.
 */
package app.api3;

import com.syradex.lite.vibe.app.lib_commons.model.VipCardModel;
import com.syradex.lite.vibe.app.lib_commons.model.VipCardPromotion;
import com.syradex.lite.vibe.app.lib_commons.model.pay.CoinProductsData;
import com.syradex.lite.vibe.app.lib_commons.services.pay.model.ServiceOrderInfo;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import okhttp3.FormBody;


import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import app.response.ApiResponse;
import app.response.ServiceBinding;
import app.response.ServiceLocator;
import app.response.ServiceType;
import app.bootstrap2.CallConstants;

/**
 * VIP/资产服务API
 */
@ServiceBinding(service = ServiceType.Assets)
public interface AssetsApi {
    
    /**
     * 获取VIP商品列表（带支付类型）
     */
    @POST("vip/products_with_pay_type")
    @FormUrlEncoded
    Object getVipProductsWithPayType(
            @Field("has_sim_card") boolean hasSimCard,
            @Field("is_root") boolean isRoot,
            @Field("is_vpn") boolean isVpn,
            @Field("is_server_check") boolean isServerCheck,
            @Field("channel_id") String channelId,
            @Field("evaluation") int evaluation,
            @Field("pay_apps") String payApps,
            @Field("kind") int kind,
            Continuation<? super ApiResponse<CoinProductsData>> continuation
    );
    
    /**
     * 获取VIP卡中心
     */
    @POST("vip/monthly_card_center")
    Object getMonthlyCardCenter(
            @retrofit2.http.Body FormBody body,
            Continuation<? super ApiResponse<VipCardModel>> continuation
    );

    /**
     * 获取月卡配置
     */
    @POST("vip/monthly_card_config")
    @FormUrlEncoded
    Flow<VipCardPromotion> getMonthlyCardConfig(
            @Field("card_type") String cardType,
            @Field("check_user") String checkUser,
            @Field("scene") String scene
    );

    /**
     * 创建VIP订单
     */
    @POST("vip/order")
    @FormUrlEncoded
    Object createVipOrder(
            @Field("product_id") String productId,
            @Field("client_type") String clientType,
            @Field("phone_number") String phoneNumber,
            @Field("pay_type") String payType,
            @Field("pay_channel") String payChannel,
            @Field("token") String token,
            @Field("pay_from") String payFrom,
            @Field("target_id") String targetId,
            @Field("is_server_check") boolean isServerCheck,
            @Field("has_sim_card") boolean hasSimCard,
            @Field("is_root") boolean isRoot,
            @Field("is_vpn") boolean isVpn,
            @Field("channel_id") String channelId,
            @Field("reason") String reason,
            @Field("pay_method") String payMethod,
            @Field("dl_ts") String dlTs,
            @Field("preset_account") String presetAccount,
            @Field("pay_scene") String payScene,
            Continuation<? super ApiResponse<ServiceOrderInfo>> continuation
    );

    /**
     * 领取月卡每日奖励
     */
    @POST("vip/monthly_card_daily_award")
    @FormUrlEncoded
    Object getMonthlyCardDailyAward(
            @Field("card_type") String cardType,
            Continuation<? super ApiResponse<VipCardModel>> continuation
    );

    /**
     * 默认参数辅助方法
     */
    final class AssetsApiDefaults {

        /**
         * Callers pass only the API instance and continuation; the request body comes from
         * ServiceLocator.getFormBody, and the continuation resumes with ApiResponse<VipCardModel>.
         */
        public static Object getMonthlyCardCenterDefault(AssetsApi assetsApi, Continuation continuation) {
            // No caller data goes into this request; the fields in the shared form body are the
            // whole body.
            return assetsApi.getMonthlyCardCenter(ServiceLocator.getFormBody(), continuation);
        }

        /**
         * Takes seventeen values plus the continuation and forwards them to createVipOrder with
         * two of them fixed. str through str8 map in order to productId, clientType, phoneNumber,
         * payType, payChannel, token, payFrom and targetId, and z, z2 and z3 become hasSimCard,
         * isRoot and isVpn.
         */
        public static Object createVipOrderDefault(AssetsApi assetsApi, String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8, boolean z, boolean z2, boolean z3, String str9, String str10, String str11, String str12, String str13, Continuation continuation) {
            // isServerCheck is always sent as true and dlTs is always CallConstants.emptyText.
            // str9, str10 and str11 fill channelId, reason and payMethod, and str12 and str13 fill
            // presetAccount and payScene, so every argument keeps its place.
            return assetsApi.createVipOrder(str, str2, str3, str4, str5, str6, str7, str8, true, z, z2, z3, str9, str10, str11, CallConstants.emptyText, str12, str13, continuation);
        }
    }
}
