package app.api3;

import com.syradex.lite.vibe.app.lib_commons.model.MeetMatchAnchorData;
import com.syradex.lite.vibe.app.lib_commons.model.MeetMatchData;

import kotlin.coroutines.Continuation;

import okhttp3.FormBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import app.response.ApiResponse;
import app.response.ServiceBinding;
import app.response.ServiceType;

/**
 * 牵线服务API
 */
@ServiceBinding(service = ServiceType.MeetMatch)
public interface MeetMatchApi {
    
    /**
     * 根据标签获取主播
     */
    @FormUrlEncoded
    @POST("meet_match/get_anchor_by_tag")
    Object getAnchorByTag(
        @Field("tag") String tag,
        Continuation<? super ApiResponse<MeetMatchAnchorData>> continuation
    );
    
    /**
     * 获取牵线匹配信息
     */
    @POST("meet_match/info")
    Object getMeetMatchInfo(
        @retrofit2.http.Body FormBody body,
        Continuation<? super ApiResponse<MeetMatchData>> continuation
    );
}
