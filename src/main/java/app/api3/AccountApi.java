/*
 * Declares the account endpoints as Retrofit POST calls: account binding, follow and block
 * relations with paged lists, quick login, greetings, token checks and charge details. Most
 * methods return Object and take a trailing Continuation, which is the Java form of a Kotlin
 * suspend function whose result is an ApiResponse wrapper around the typed payload. The nested
 * AccountApiDefaults helpers fill in fixed arguments or prebuilt bodies and then delegate to the
 * interface methods, so they need only an instance of the interface.
 */
package app.api3;

import com.syradex.lite.vibe.app.lib_commons.model.BindGoogleAccountResult;
import com.syradex.lite.vibe.app.lib_commons.model.BlockInfo;
import com.syradex.lite.vibe.app.lib_commons.model.FastLoginUserData;
import com.syradex.lite.vibe.app.lib_commons.model.FollowInfo;
import com.syradex.lite.vibe.app.lib_commons.model.SayHiData;
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import app.response.ApiResponse;
import app.response.ServiceBinding;
import app.response.ServiceLocator;
import app.response.ServiceType;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import okhttp3.FormBody;

@ServiceBinding(service = ServiceType.Account)
public interface AccountApi {

    @FormUrlEncoded
    @POST("login/bind_account")
    public Object bindGoogleAccount(@Field("email") String email,
                                    @Field("info_json") String info_json,
                                    @Field("auth_type") String auth_type,
                                    @Field("third_token") String third_token,
                                    Continuation<? super ApiResponse<BindGoogleAccountResult>> $completion);





    /**
     * is_spec is a free String here; followUserDefault fills it with a fixed one-character value
     * computed at call time.
     */
    @FormUrlEncoded
    @POST("user_relation/follow")
    public Object followUser(@Field("target_uid") String target_uid,
                             @Field("is_spec") String is_spec, @Field("scene") String scene,
                             @Field("from") String from,
                             Continuation<? super ApiResponse<Void>> $completion);

    //block/unblock/blocklist
    @FormUrlEncoded
    @POST("user_relation/block")
    Object blockUser(
            @Field("target_uid") String targetUid,
            Continuation<? super ApiResponse<Void>> $completion
    );

    /**
     * Has the same single-field shape as blockUser; the Void payload means success can only be
     * read from the ApiResponse wrapper.
     */
    @FormUrlEncoded
    @POST("user_relation/unblock")
    Object unblockUser(
            @Field("target_uid") String targetUid,
            Continuation<? super ApiResponse<Void>> $completion
    );

    /**
     * size is an int sent as its decimal text. lastItem is sent as given, and null drops the
     * last_item key entirely.
     */
    @FormUrlEncoded
    @POST("user_relation/block_list")
    Object getBlockList(
            @Field("size") int size,
            @Field("last_item") String lastItem,
            Continuation<? super ApiResponse<List<BlockInfo>>> $completion
    );

    /**
     * Follower, following and friend lists all share the size/last_item paging fields and the
     * FollowInfo payload.
     */
    @FormUrlEncoded
    @POST("user_relation/follower_list")
    Object getFollowerList(
            @Field("size") int size,
            @Field("last_item") String lastItem,
            Continuation<? super ApiResponse<List<FollowInfo>>> $completion
    );

    @FormUrlEncoded
    @POST("user_relation/following_list")
    Object getFollowingList(
            @Field("size") int size,
            @Field("last_item") String lastItem,
            Continuation<? super ApiResponse<List<FollowInfo>>> $completion
    );

    @FormUrlEncoded
    @POST("user_relation/friend_list")
    Object getFriendList(
            @Field("size") int size,
            @Field("last_item") String lastItem,
            Continuation<? super ApiResponse<List<FollowInfo>>> $completion
    );


    @FormUrlEncoded
    @POST("login/fast_login")
    Object fastLogin(
            @Field("scene") String scene, @Field("did_client") String didClient,
            Continuation<? super ApiResponse<FastLoginUserData>> continuation);


    /**
     * The Java parameter request_uid is sent under the key anchor_uid, and isClientSend goes out
     * as decimal text.
     */
    @FormUrlEncoded
    @POST("yun_xin/send_greeting")
    Object sendGreeting(@Field("from") String from, @Field("anchor_uid") String request_uid,
                        @Field("is_client_send") int isClientSend,
                        Continuation<? super ApiResponse<SayHiData>> continuation);


    /**
     * This method returns a Flow rather than taking a Continuation, so Retrofit needs a call
     * adapter for Flow return types in order to build it.
     */
    @FormUrlEncoded
    @POST("login/check_token")
    Flow<FastLoginUserData> checkToken(@Field("check_token") String checkToken,
                                       @Field("target_uid") String target_uid// 用户的uid

    );

    @FormUrlEncoded
    @POST("user_relation/unfollow")
    Object unfollowUser(
            @Field("target_uid") String targetUid,
            Continuation<? super ApiResponse<Void>> $completion
    );

    @POST("yun_xin/access_token")
    Object getYunXinAccessToken(
         @Body FormBody body,
            Continuation<? super ApiResponse<UserInfo>> continuation

    );

    /**
     * sendWelcomeDefault supplies this body from ServiceLocator, so callers of the helper never
     * build it themselves.
     */
    @POST("yun_xin/send_welcome")
    Object sendWelcome(
            @Body FormBody body,
            Continuation<? super ApiResponse<Void>> $completion
    );

    /**
     * Static helpers nested in the interface, which makes them implicitly public and static.
     */
    final class AccountApiDefaults {

        /**
         * A new FormBody is fetched from ServiceLocator on every call, and its content decides
         * what sendWelcome posts.
         */
        public static Object sendWelcomeDefault(AccountApi instance, Continuation<? super ApiResponse<Void>> $completion) {
            FormBody msg_key = ServiceLocator.getFormBody();
            return instance.sendWelcome(msg_key, $completion);
        }

        public static Object followUserDefault(AccountApi accountApi, String target_uid,
                                               String scene,
                                               String from,
                                               Continuation<? super ApiResponse<Void>> $completion) {
            // is_spec is stored shifted within the printable ASCII range and shifted back here
            char[] isSpec = new char[1];
            // Only codes from 33 to 127 are shifted; any other code passes through unchanged.
            int code = "4".charAt(0);
            if (code <= 127 && code >= 33) {
                // Subtract 37, wrap modulo 94, then add 33, which keeps the result in 33..126.
                // Java % can be negative, hence the +94: for code 34, 34-37=-3, -3%94=-3,
                // -3+94=91, and 91+33=124.
                code -= 37;
                int rest = code % 94;
                code = (rest < 0 ? rest + 94 : rest) + 33;
            }
            // The shifted code is cast back to a char, which becomes the one-character is_spec
            // string.
            isSpec[0] = (char) code;
            return accountApi.followUser(target_uid, new String(isSpec), scene, from, $completion);
        }

    }

    /**
     * The payload is typed Object, so callers must inspect the returned structure themselves.
     */
    @FormUrlEncoded
    @POST("charging/pull_charge_detail")
    Object getChargeDetail(@Field("channel_id") String channel_id,
                           Continuation<? super ApiResponse<Object>> $completion);


}
