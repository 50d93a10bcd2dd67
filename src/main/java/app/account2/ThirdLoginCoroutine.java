/*
 * Binds a third-party account through LoginAccountApi.bindPhone as a resumable suspend body. The
 * first pass builds the arguments and may suspend; the resumed pass (label 1) reads the
 * ApiResponse. Success stores the returned user info in UserSession and broadcasts the login
 * through AccountEvents. A missing user info, a failed response or an exception each go to
 * AccountEvents.reportError and send an error request carrying a message and the AppConfigResolver
 * value. Status 4009 also clears the session's user info first.
 */
package app.account2;

import app.activity.AppLog;
import logging.Logger;
import app.api3.LoginAccountApi;
import app.config3.MapStore;
import app.core2.AppConfigResolver;
import app.service2.ApiLocator;
import app.net5.GsonFactory;
import app.response.ApiResponse;
import app.session.UserSession;
import app.strings.ReviewConfig;
import app.tracking3.RequestParams;

import com.syradex.lite.vibe.app.lib_commons.model.FastLoginUserData;
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;

public final class ThirdLoginCoroutine extends quN.g2 implements qFu.pw_2 {

    public final String $accessToken;
    public final String $avatarUrl;
    public final String $nickname;
    public final String $openId;
    public int label;
    public final AccountEvents this$0;

    /**
     * The parameter order differs from the field order: AccountEvents comes first, then open id,
     * access token, nickname and avatar URL. create passes them in this same order.
     */
    public ThirdLoginCoroutine(AccountEvents accountEvents, String str, String str2, String str3, String str4, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$openId = str;
        this.$accessToken = str2;
        this.$nickname = str3;
        this.$avatarUrl = str4;
        this.this$0 = accountEvents;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ThirdLoginCoroutine(this.this$0, this.$openId, this.$accessToken, this.$nickname, this.$avatarUrl, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((ThirdLoginCoroutine) create((app.utils.Cs) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutine_suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0) {
            // Only labels 0 and 1 are valid; any other value throws with a message rebuilt by the
            // same character rotation used elsewhere.
            if (i != 1) {
                // rotate printable ASCII characters to restore the text
                char[] chars = new char[47];
                for (int j = 0; j < 47; j++) {
                    int ch = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(j);
                    if (ch <= 127 && ch >= 33) {
                        ch -= 37;
                        int shifted = ch % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    chars[j] = (char) ch;
                }
                throw new IllegalStateException(new String(chars));
            }
        } else {
            qp5.mi.u($result);
        }
        try {
            // On resume the bindPhone outcome is already in $result, so the argument building is
            // skipped.
            if (i == 1) {
                qp5.mi.u($result);
            } else {
                LoginAccountApi instance = GsonFactory.getInstance(LoginAccountApi.class, true, true);
                String str2 = this.$openId;
                // The first argument joins the open id and access token with no separator: "ab"
                // and "cd" give "abcd", and a null part is appended as the text "null".
                StringBuilder sb = new StringBuilder();
                sb.append(str2);
                sb.append(this.$accessToken);
                String sb2 = sb.toString();
                String str3 = this.$openId;
                String str4 = this.$nickname;
                // A null nickname or avatar URL is sent as an empty string; the open id is passed
                // as is.
                if (str4 == null) {
                    str4 = "";
                }
                String str5 = this.$avatarUrl;
                if (str5 == null) {
                    str5 = "";
                }
                // The label is set before the call so that a resumed run goes straight to the
                // response handling.
                this.label = 1;
                Object bindPhone = instance.bindPhone(sb2, str3, str4, str5, this);
                if (bindPhone == coroutine_suspended) {
                    return coroutine_suspended;
                }
                $result = bindPhone;
            }
            ApiResponse apiResponse = (ApiResponse) $result;
            if (apiResponse.isSuccess()) {
                FastLoginUserData thirdLoginModel = (FastLoginUserData) apiResponse.getData();
                // isNew is false when the response has no data.
                boolean isNew = thirdLoginModel != null && thirdLoginModel.getIsNew();
                String decodeString3 = ReviewConfig.decodeString("EggsyrxRixMqtp");
                Logger.INSTANCE.debug(decodeString3, ReviewConfig.decodeString("tlsriFmrh mw ri{ ywiv ") + isNew);
                UserInfo userInfo = ((FastLoginUserData) apiResponse.getData()).getUserInfo();
                // A success response without user info is reported as error -1 and an error
                // request is sent. The body then returns without touching the session or
                // broadcasting.
                if (userInfo == null) {
                    AccountEvents.reportError(this.this$0, -1, ReviewConfig.decodeString(""));
                    String decodeString4 = ReviewConfig.decodeString("ywiv rypp");
                    MapStore model = ApiLocator.getService(ReviewConfig.decodeString("tlsricfmrhcivvsv"));
                    String decodeString5 = ReviewConfig.decodeString("qwk");
                    RequestParams requestParams = (RequestParams) model;
                    requestParams.put(decodeString5, decodeString4);
                    requestParams.put(ReviewConfig.decodeString("hmhcgpmirx"), AppConfigResolver.resolveValue());
                    requestParams.send();
                    return kotlin.Unit.INSTANCE;
                }
                UserSession.Holder.INSTANCE.setUserInfo(userInfo);
                this.this$0.getClass();
                String decodeString6 = ReviewConfig.decodeString("EggsyrxRixMqtp");
                Logger.info(decodeString6, ReviewConfig.decodeString("srTlsriFmrhWyg 1B "));
                // The broadcast reads the user info back from the session right after storing it,
                // and passes a decodeString value in place of a user id.
                AccountEvents.broadcastLogin(1, false, isNew, UserSession.Holder.INSTANCE.userInfo, ReviewConfig.decodeString(""));
            } else {
                // Status 4009 clears the session's user info before the error is reported, so
                // later readers see no user.
                if (apiResponse.getStatus() == 4009) {
                    this.this$0.getClass();
                    String decodeString7 = ReviewConfig.decodeString("EggsyrxRixMqtp");
                    AppLog.logWarning(decodeString7, ReviewConfig.decodeString("lerhpi xsoir mrzepmh2"));
                    UserSession.Holder.INSTANCE.setUserInfo(null);
                }
                AccountEvents.reportError(this.this$0, apiResponse.getStatus(), apiResponse.getMsg());
                String msg = apiResponse.getMsg();
                MapStore model2 = ApiLocator.getService(ReviewConfig.decodeString("tlsricfmrhcivvsv"));
                String decodeString8 = ReviewConfig.decodeString("qwk");
                // A null server message is replaced before it goes into the error request, though
                // reportError above received it unchanged.
                if (msg == null) {
                    msg = ReviewConfig.decodeString("");
                }
                RequestParams requestParams2 = (RequestParams) model2;
                requestParams2.put(decodeString8, msg);
                requestParams2.put(ReviewConfig.decodeString("hmhcgpmirx"), AppConfigResolver.resolveValue());
                requestParams2.send();
            }
        } catch (Exception e3) {
            // Catches failures from building the request, the call and response handling. The log
            // tag is rebuilt by rotation, and String.valueOf turns a null exception message into
            // "null".
            Exception e22 = e3;
            // rotate printable ASCII characters to restore the text
            char[] tagChars = new char[14];
            for (int j = 0; j < 14; j++) {
                int ch = "EggsyrxRixMqtp".charAt(j);
                if (ch <= 127 && ch >= 33) {
                    ch -= 37;
                    int shifted = ch % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                tagChars[j] = (char) ch;
            }
            Logger.error(new String(tagChars), String.valueOf(e22.getMessage()));
            AccountEvents accountEvents = this.this$0;
            // errorMessage is computed twice, once for reportError and once for the request; only
            // the request's copy gets a replacement when it is null.
            AccountEvents.reportError(accountEvents, -1, AccountEvents.errorMessage(accountEvents, e22));
            String access$errorMessage2 = AccountEvents.errorMessage(this.this$0, e22);
            MapStore model3 = ApiLocator.getService(ReviewConfig.decodeString("tlsricfmrhcivvsv"));
            String decodeString10 = ReviewConfig.decodeString("qwk");
            if (access$errorMessage2 == null) {
                access$errorMessage2 = ReviewConfig.decodeString("");
            }
            RequestParams requestParams3 = (RequestParams) model3;
            requestParams3.put(decodeString10, access$errorMessage2);
            requestParams3.put(ReviewConfig.decodeString("hmhcgpmirx"), AppConfigResolver.resolveValue());
            requestParams3.send();
        }
        return kotlin.Unit.INSTANCE;
    }
}
