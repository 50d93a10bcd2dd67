package app.api3

import app.response.ApiResponse
import app.response.ServiceBinding
import app.response.ServiceType
import com.syradex.lite.vibe.app.lib_commons.model.GiftModel
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The gift list of the content service (GiftRepository.loadGifts), in the form style of LiveApi. */
@ServiceBinding(service = ServiceType.Content)
interface GiftApi {
    /** One gift group; [withGroups] 1 asks for the panel's tab groups too. */
    @FormUrlEncoded
    @POST("gift/list")
    suspend fun fetchGifts(
        @Field("gift_group") giftGroup: String,
        @Field("query") query: String,
        @Field("with_groups") withGroups: Int,
    ): ApiResponse<GiftModel>
}
