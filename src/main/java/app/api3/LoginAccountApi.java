/*
 * Declares the login and profile endpoints as suspend-style Retrofit POSTs tagged
 * ServiceType.LoginAccount. Parameters arrive as @Field values, @FieldMap maps or caller-built
 * bodies. LoginAccountApiDefaults mirrors Kotlin default-argument dispatch.
 * sendSmsCodeWithDefaults reads a bitmask whose set bits replace arguments with defaults before it
 * calls sendSmsCode. updateAvatarDefault fixes the scene field before it calls updateAvatar.
 */
package app.api3;

import com.syradex.lite.vibe.app.lib_commons.model.RecaptchaModel;
import com.syradex.lite.vibe.app.lib_commons.model.FastLoginUserData;
import com.syradex.lite.vibe.app.lib_commons.model.UploadAvatarModel;
import com.syradex.lite.vibe.app.lib_commons.model.UserData;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import app.response.ApiResponse;
import app.response.ServiceBinding;
import app.response.ServiceType;
import kotlin.coroutines.Continuation;

import okhttp3.FormBody;
import okhttp3.RequestBody;

@ServiceBinding(service = ServiceType.LoginAccount)
public interface LoginAccountApi {
    final class LoginAccountApiDefaults {
        public static Object updateAvatarDefault(LoginAccountApi instance,
                                                 String token, String avatar_b64,
                                                 Continuation<? super ApiResponse<UploadAvatarModel>> $completion) {
            // Passing "" still sends the scene key with an empty value, whereas null would omit
            // it.
            return instance.updateAvatar( token, avatar_b64, "", $completion);
        }


        /**
         * i is a bitmask: 1 selects phone, 2 nationalCode, 4 recaptchaToken, 8 recaptcha and 16
         * smsHash. For example, i=5 blanks phone and recaptchaToken to "" but keeps the caller's
         * nationalCode and recaptcha.
         */
        public static Object sendSmsCodeWithDefaults(LoginAccountApi instance,
                                                     String phone,
                                                     String nationalCode,
                                                     String recaptchaToken,
                                                     String recaptcha,
                                                     Continuation<? super ApiResponse<FastLoginUserData>> continuation,
                                                     int i) {

            String phone$default;
            // A set bit means the argument was not supplied, so the passed value is ignored even
            // when it is non-null.
            if ((i & 1) != 0) {
                phone$default = "";
            } else {
                phone$default = phone;
            }
            String nationalCode$default;
            if ((i & 2) != 0) {
                nationalCode$default = "";
            } else {
                nationalCode$default = nationalCode;
            }
            String recaptchaToken$default;
            if ((i & 4) != 0) {
                recaptchaToken$default = "";
            } else {
                recaptchaToken$default = recaptchaToken;
            }
            String recaptcha$default;
            if ((i & 8) != 0) {
                recaptcha$default = "";
            } else {
                recaptcha$default = recaptcha;
            }

            String smsHash;
            // This bit works inversely to the others. When set it yields a computed one-character
            // value; when clear it yields null, which drops sms_hash from the form. Callers cannot
            // pass their own value.
            if ((i & 16) != 0) {
                // the value is stored shifted within the printable ASCII range and shifted back here
                char[] chars = new char[1];
                int code = "5".charAt(0);
                if (code <= 127 && code >= 33) {
                    // This is the same shift-and-wrap into 33..126 that followUserDefault uses;
                    // the +94 corrects Java's negative remainders.
                    code -= 37;
                    int rest = code % 94;
                    code = (rest < 0 ? rest + 94 : rest) + 33;
                }
                chars[0] = (char) code;
                smsHash = new String(chars);
            } else {
                smsHash = null;
            }
            // All five resolved values are forwarded in the declared field order: phone,
            // national_code, recaptcha_token, recaptcha, sms_hash.
            return instance.sendSmsCode(phone$default, nationalCode$default, recaptchaToken$default, recaptcha$default, smsHash, continuation);
        }

    }
    /**
     * 获取人机验证
     */
    @POST("recaptcha/get_recaptcha")
    Object getRecaptcha(
            @Body FormBody action,
            Continuation<? super ApiResponse<RecaptchaModel>> $completion
    );

    @FormUrlEncoded
    @POST("sms/send_code")
    Object sendSmsCode(
            @Field("phone") String phone,
            @Field("national_code") String nationalCode,
            @Field("recaptcha_token") String recaptchaToken,
            @Field("recaptcha") String recaptcha,
            @Field("sms_hash") String smsHash,
            Continuation<? super ApiResponse<FastLoginUserData>> $completion
    );

    /**
     * This posts to the same path as updateAccount, but form-encoded with only install_time, a
     * long sent as decimal text.
     */
    @FormUrlEncoded
    @POST("account/update")
    Object updateInstallTime(
            @Field("install_time") long installTime,
            Continuation<? super ApiResponse<UserData>> continuation
    );

    /**
     * The parameter named server is sent under the key switch_from.
     */
    @FormUrlEncoded
    @POST("account/detail")
    Object getAccountDetail(@Field("switch_from") String server,
                            Continuation<? super ApiResponse<UserData>> continuation);

    @FormUrlEncoded
    @POST("account/guest_login")
    Object guestLogin(@Field("scene") String scene, @Field("did_client") String didClient,
                      Continuation<? super ApiResponse<UserData>> continuation);


    /**
     * This takes a raw RequestBody with no form encoding, so the body object decides the content
     * type and the layout of the fields.
     */
    @POST("account/update")
    Object updateAccount(
            @Body RequestBody body,
            Continuation<? super ApiResponse<UserData>> continuation);

    @POST("account/set_phone")
    Object setPhone(@Body RequestBody body,
                    Continuation<? super ApiResponse<UserData>> continuation);

    @FormUrlEncoded
    @POST("account/update_avatar")
    Object updateAvatar(@Field("token") String token,
                        @Field("avatar_b64") String avatar_b64,
                        @Field("scene") String scene,
                        Continuation<? super ApiResponse<UploadAvatarModel>> continuation);


    /**
     * The phone, national_code, sms_code and token values go out as separate form fields, and null
     * values drop their keys.
     */
    @FormUrlEncoded
    @POST("account/bind_phone")
    Object bindPhone(@Field("phone") String phone,
                     @Field("national_code") String nationalCode,
                     @Field("sms_code") String smsCode,
                     @Field("token") String token,
                     Continuation<? super ApiResponse<FastLoginUserData>> continuation);

    /**
     * The payload is typed Object, so any logout result must be inspected by the caller.
     */
    @FormUrlEncoded
    @POST("account/logout")
    Object logoutAccount(@Field("token") String token, @Field("uid") String uid,
                         Continuation<? super ApiResponse<Object>> continuation);


    /**
     * Each map entry becomes one form field. Retrofit throws IllegalArgumentException for a null
     * map, a null key or a null value.
     */
    @FormUrlEncoded
    @POST("account/third_login")
    Object thirdLogin(@FieldMap HashMap<String, String> params,
                      Continuation<? super ApiResponse<FastLoginUserData>> continuation);

    /**
     * This takes the same FieldMap form as thirdLogin, so the caller's map decides every field
     * sent to account/login.
     */
    @FormUrlEncoded
    @POST("account/login")
    Object loginAccount(@FieldMap HashMap<String, String> params,
                        Continuation<? super ApiResponse<FastLoginUserData>> continuation);

}
