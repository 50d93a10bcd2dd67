/*
 * Sends a call request to the content service as a form POST and unwraps the reply for
 * CallManager. CallApiProvider maps the typed CallType and CallScene to their wire values and
 * calls the CallService proxy built by GsonFactory. Every outcome ends as a CallData or null: a
 * refusal and a thrown exception are both logged under one tag. Coroutine cancellation is passed
 * on. The single instance lives in lazyApi and is made on its first read.
 */
package app.api

import app.bootstrap2.CallScene
import app.bootstrap2.CallType
import logging.Logger
import app.net5.GsonFactory
import app.response.ApiResponse
import app.response.ServiceBinding
import app.response.ServiceType
import com.syradex.lite.vibe.app.lib_commons.model.CallData
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The call endpoints of the content service, in the form-field style of the other APIs. */
@ServiceBinding(service = ServiceType.Content)
interface CallService {
    @FormUrlEncoded
    @POST("call/request_call")
    suspend fun requestCallData(
        @Field("call_type") callType: Int,
        @Field("target_uid") peerId: String,
        @Field("is_caller") caller: Boolean,
        @Field("call_id") callId: String?,
        @Field("call_tag_id") callTagId: String,
        @Field("call_scene") callScene: String,
        @Field("token") token: String?,
        @Field("channel_key") channelKey: String?,
        @Field("search_type") searchType: Boolean,
        @Field("match_tag") matchTag: String?,
        @Field("source") source: String?,
        @Field("use_auth") useAuth: Boolean,
        @Field("tag_enum") tagEnum: String?,
        @Field("extra") extra: String?,
        @Field("extra_filter") extraFilter: String?,
    ): ApiResponse<CallData>
}

/**
 * The calls' server side, built on first use (CallManager.requestCallData): asks for a call's
 * channel and answers null when the request fails or the server refuses it.
 */
class CallApiProvider private constructor(private val service: CallService) {

    suspend fun requestCallData(
        callType: CallType,
        peerId: String,
        caller: Boolean,
        callId: String?,
        callTagId: String,
        callScene: CallScene,
        token: String?,
        channelKey: String?,
        searchType: Boolean,
        matchTag: String?,
        source: String?,
        useAuth: Boolean,
        tagEnum: String?,
        extra: String?,
        extraFilter: String?,
    ): CallData? = try {
        // The arguments go out in the same order as CallService declares them; callType.value
        // becomes the Int call_type field and callScene.value the call_scene string.
        val response = service.requestCallData(
            callType.value, peerId, caller, callId, callTagId, callScene.value, token, channelKey,
            searchType, matchTag, source, useAuth, tagEnum, extra, extraFilter,
        )
        // A success response can still carry null data, and that null is returned as it is.
        if (response.isSuccess) response.data else {
            Logger.info(TAG, "call data refused: ${response.status} ${response.msg}")
            null
        }
    } catch (e: CancellationException) {
        // Rethrown so a cancelled coroutine stops instead of counting as a failed request; the
        // broader catch below would otherwise swallow it.
        throw e
    } catch (e: Exception) {
        // Any other exception, such as a network or parsing error, is logged and becomes null, the
        // same as a refusal.
        Logger.info(TAG, "call data failed: $e")
        null
    }

    companion object {
        private const val TAG = "CallApi"

        @JvmField
        val lazyApi: Lazy<CallApiProvider> = lazy {
            CallApiProvider(GsonFactory.getInstance(CallService::class.java, true, true))
        }
    }
}
