/*
 * Coroutine for logging in with a third-party id. It builds a request map from the id, source,
 * claim code, stored preference values, channel and a resolved config value, commits a request
 * event, and calls LoginAccountApi.loginAccount. On success it commits a success event and, when
 * UserInfo is present, updates a UserRepository flag, stores or defers the UserInfo and notifies
 * AccountEvents. An unsuccessful response or an exception is reported through
 * AccountEvents.reportSuccess with a status and message, and is normally also logged through
 * EventLogger.
 */
package app.account2;

import android.text.TextUtils;

import logging.Logger;
import app.analytics.EventLogger;
import app.api3.LoginAccountApi;
import app.core2.AppConfigResolver;
import app.lazy.CommonUtils;
import app.login.Blank;
import app.net5.GsonFactory;
import app.prefs.PrefsAccess;
import app.response.ApiResponse;
import app.service2.ApiLocator;
import app.session.UserSession;
import app.storage.PrefsStore;
import app.strings.ReviewConfig;
import app.tracking3.RequestParams;
import app.user.UserRepository;

import com.syradex.lite.vibe.app.lib_commons.model.FastLoginUserData;
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;

import java.util.HashMap;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ThirdLoginRequest extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AccountEvents $callback;
    /**
     * May be null; a null channel leaves out one map entry and is swapped for a substitute string
     * in the event parameters.
     */
    public final String $channel;
    /**
     * May be null; it is replaced before it goes into the request map.
     */
    public final String $claimChnCode;
    public final String $source;
    public final String $thirdId;
    public int label;

    /**
     * The callback comes first here, even though the fields list it after the strings.
     */
    public ThirdLoginRequest(AccountEvents accountEvents, String thirdId, String channel, String source, String claimChnCode, Continuation continuation) {
        super(2, continuation);
        this.$thirdId = thirdId;
        this.$channel = channel;
        this.$callback = accountEvents;
        this.$source = source;
        this.$claimChnCode = claimChnCode;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        String thirdId = this.$thirdId;
        String channel = this.$channel;
        return (Continuation<Unit>) (Continuation) new ThirdLoginRequest(this.$callback, thirdId, channel, this.$source, this.$claimChnCode, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((ThirdLoginRequest) (Object) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        String thirdId = this.$thirdId;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        AccountEvents accountEvents = this.$callback;
        String channel = this.$channel;
        if (label != 0) {
            // Only labels 0 and 1 are valid; any other value throws IllegalStateException with a
            // message built at runtime.
            if (label != 1) {
                char[] chars = new char[47];
                for (int i = 0; i < 47; i++) {
                    int codePoint = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                    chars[i] = (char) ((codePoint > 127 || codePoint < 33) ? codePoint : ((codePoint - 37) % 94 + 94) % 94 + 33);
                }
                throw new IllegalStateException(new String(chars));
            }
        } else {
            ResultKt.throwOnFailure(result);
        }
        // The try covers building the request, the call and all response handling, so any
        // Exception ends in the -1 report below.
        try {
            Object apiResponse;
            if (label != 0) {
                ResultKt.throwOnFailure(result);
                apiResponse = result;
            } else {
                HashMap hashMap = new HashMap();
                // The first entry joins source and id by plain concatenation, so source "g" with
                // id "123" gives "g123". The next two entries carry each part on its own.
                hashMap.put(ReviewConfig.decodeString("tlsri"), this.$source + thirdId);
                hashMap.put(ReviewConfig.decodeString("rexmsrepcgshi"), this.$source);
                hashMap.put(ReviewConfig.decodeString("tlsric{mxlsyxcgshi"), thirdId);
                String claimChnCode = this.$claimChnCode;
                // This keeps null out of the map for this key.
                if (claimChnCode == null) {
                    claimChnCode = ReviewConfig.decodeString("");
                }
                hashMap.put(ReviewConfig.decodeString("wqwcgshi"), claimChnCode);
                // Both extra entries are added only when the stored preference string and
                // PrefsAccess.readStringValue() are both non-empty. readStringValue is called
                // again to supply the value.
                if (((PrefsStore) PrefsAccess.holder.getValue()).getString(ReviewConfig.decodeString("yxqcgsrxirx"), ReviewConfig.decodeString("")).length() > 0 && PrefsAccess.readStringValue().length() > 0) {
                    hashMap.put(ReviewConfig.decodeString("yxqcwsyvgi"), PrefsAccess.readStringValue());
                    hashMap.put(ReviewConfig.decodeString("yxqcgsrxirx"), ((PrefsStore) PrefsAccess.holder.getValue()).getString(ReviewConfig.decodeString("yxqcgsrxirx"), ReviewConfig.decodeString("")));
                }
                // Without a channel this key is left out of the map, though the event parameters
                // below still get a substitute value.
                if (channel != null) {
                    hashMap.put(ReviewConfig.decodeString("wgiri"), channel);
                }
                hashMap.put(ReviewConfig.decodeString("hmhcgpmirx"), AppConfigResolver.resolveValue());
                Logger.INSTANCE.debug(ReviewConfig.decodeString("EggsyrxRixMqtp"), ReviewConfig.decodeString("hu1tlsri ") + thirdId);
                // A parameter set from ApiLocator is filled with the channel and committed before
                // the request, so it is recorded even if the login then fails.
                RequestParams requestParams = (RequestParams) ApiLocator.getService(ReviewConfig.decodeString("tlsricpskmrcviuyiwx"));
                String decodeString = ReviewConfig.decodeString("wgiri");
                String channelValue = channel == null ? ReviewConfig.decodeString("") : channel;
                requestParams.put(decodeString, channelValue);
                requestParams.commit();
                LoginAccountApi loginAccountApi = GsonFactory.getInstance(LoginAccountApi.class, true, true);
                // label is set before the call, so that if it suspends, the resume skips building
                // the request and goes to response handling.
                this.label = 1;
                apiResponse = loginAccountApi.loginAccount(hashMap, this);
                if (apiResponse == coroutineSingletons) {
                    return coroutineSingletons;
                }
            }
            ApiResponse response = (ApiResponse) apiResponse;
            if (response.isSuccess()) {
                FastLoginUserData data = (FastLoginUserData) response.getData();
                // isNew defaults to false when the response carries no data.
                boolean isNew = data != null && data.getIsNew();
                Logger.INSTANCE.debug(ReviewConfig.decodeString("EggsyrxRixMqtp"), ReviewConfig.decodeString("tlsriPskmr mw ri{ ywiv ") + isNew);
                int status = response.getStatus();
                // A success event records the channel and the numeric response status as a string.
                RequestParams successParams = (RequestParams) ApiLocator.getService(ReviewConfig.decodeString("tlsricpskmrcwyg"));
                successParams.put(ReviewConfig.decodeString("wgiri"), channel == null ? ReviewConfig.decodeString("") : channel);
                successParams.put(ReviewConfig.decodeString("gshi"), String.valueOf(status));
                successParams.commit();
                UserInfo userInfo = ((FastLoginUserData) response.getData()).getUserInfo();
                // A successful response without UserInfo is reported as code -1 through
                // reportSuccess and also logged.
                if (userInfo == null) {
                    AccountEvents.reportSuccess(accountEvents, -1, ReviewConfig.decodeString(""), channel);
                    EventLogger.logStatus(response.getStatus(), ReviewConfig.decodeString("ywiv rypp"), channel);
                } else {
                    // When isNeedEditGender() is false the flag is set true. When it is true, the
                    // flag is set false only for a new user without the anchor role, and is left
                    // unchanged otherwise.
                    if (!((FastLoginUserData) response.getData()).isNeedEditGender()) {
                        UserRepository.setBoolSetting(true);
                    } else if (((FastLoginUserData) response.getData()).getIsNew() && !UserRepository.isAnchorRole()) {
                        UserRepository.setBoolSetting(false);
                    }
                    // For an existing user, when Blank.EMPTY equals the decoded string, applying
                    // the UserInfo is deferred to a LoginSuccessAction registered as a result
                    // callback. In every other case the session gets the UserInfo and the callback
                    // is notified at once.
                    if (!((FastLoginUserData) response.getData()).getIsNew() && TextUtils.equals(Blank.EMPTY, ReviewConfig.decodeString("kyiwx"))) {
                        CommonUtils.getRegisteredService().addResultCallback(new LoginSuccessAction(userInfo, accountEvents, isNew, channel));
                    } else {
                        UserSession.Holder.INSTANCE.setUserInfo(userInfo);
                        AccountEvents.notifyAccountChanged(accountEvents, isNew, channel);
                    }
                    // New users also trigger EventLogger.showAlert.
                    if (((FastLoginUserData) response.getData()).getIsNew()) {
                        EventLogger.showAlert(ReviewConfig.decodeString("tlsri"));
                    }
                    // Runs in both the deferred and the immediate case above.
                    AccountEvents.reportUserInfo(accountEvents, userInfo, ReviewConfig.decodeString("tlsriPskmr"));
                }
            } else {
                int status = response.getStatus();
                String msg = response.getMsg();
                // A null message becomes "" so reportSuccess always receives a string.
                if (msg == null) {
                    msg = "";
                }
                AccountEvents.reportSuccess(accountEvents, status, msg, channel);
                // Status 4501 is committed as the same event used on success, with channel and
                // code, instead of going to EventLogger.logStatus.
                if (response.getStatus() == 4501) {
                    int status2 = response.getStatus();
                    RequestParams requestParams2 = (RequestParams) ApiLocator.getService(ReviewConfig.decodeString("tlsricpskmrcwyg"));
                    String decodeString2 = ReviewConfig.decodeString("wgiri");
                    String channelValue2 = channel == null ? ReviewConfig.decodeString("") : channel;
                    requestParams2.put(decodeString2, channelValue2);
                    requestParams2.put(ReviewConfig.decodeString("gshi"), String.valueOf(status2));
                    requestParams2.commit();
                } else {
                    EventLogger.logStatus(response.getStatus(), response.getMsg(), channel);
                }
            }
        } catch (Exception e) {
            // The log tag is rebuilt here at runtime with the same character rotation. The error
            // is then reported with code -1 and the text from AccountEvents.errorMessage, and
            // logged with -1.
            char[] chars2 = new char[14];
            for (int i2 = 0; i2 < 14; i2++) {
                int codePoint2 = "EggsyrxRixMqtp".charAt(i2);
                chars2[i2] = (char) ((codePoint2 > 127 || codePoint2 < 33) ? codePoint2 : ((codePoint2 - 37) % 94 + 94) % 94 + 33);
            }
            Logger.error(new String(chars2), String.valueOf(e.getMessage()));
            AccountEvents.reportSuccess(accountEvents, -1, AccountEvents.errorMessage(accountEvents, e), channel);
            EventLogger.logStatus(-1, e.getMessage(), channel);
        }
        return Unit.INSTANCE;
    }
}
