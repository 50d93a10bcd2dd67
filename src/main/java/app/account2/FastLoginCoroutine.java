/*
 * Runs a fast login as a resumable suspend body. The first pass sends a tracking request with the
 * user id, logs the ConfigSource locale, then calls AccountApi.fastLogin and may suspend there.
 * The resumed pass (label 1) reads the ApiResponse. On success it stores the user info in
 * UserSession, adjusts a UserRepository setting, broadcasts the login through AccountEvents and
 * reports an analytics event chosen by identity type. On failure it broadcasts the failure, shows
 * a toast and sends an error request. Any exception on either pass is handled as a failure, with
 * status 0 in the broadcast and -1 in the error request.
 */
package app.account2;

import analytics.AnalyticsTracker;

import app.activity.AppResources;
import logging.Logger;
import app.activity.ToastUtils;
import app.api3.AccountApi;
import app.config3.ConfigSource;
import app.config3.MapStore;
import app.core2.AppConfigResolver;
import app.service2.ApiLocator;
import app.net5.GsonFactory;
import app.analytics.EventLogger;
import app.response.ApiResponse;
import app.session.UserSession;
import app.strings.ReviewConfig;
import app.tracking3.RequestParams;
import app.user.UserRepository;

import com.syradex.lib.ralratia.RalraTia;
import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.model.FastLoginUserData;
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;

public final class FastLoginCoroutine extends quN.g2 implements qFu.pw_2 {

    /**
     * Holds the resume point: 0 before the network call, 1 once fastLogin has been invoked.
     */
    public int label;
    /**
     * May be null. Where it goes into a request it is replaced by a decodeString value, but
     * fastLogin and the broadcasts receive it unchanged.
     */
    public final String $userId;
    public final AccountEvents this$0;

    public FastLoginCoroutine(String str, AccountEvents accountEvents, kotlin.coroutines.Continuation<? super FastLoginCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.$userId = str;
        this.this$0 = accountEvents;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        // Builds a fresh instance with the same user id and AccountEvents, so each launch starts
        // at label 0.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new FastLoginCoroutine(this.$userId, this.this$0, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Casts the first argument to app.utils.Cs, so any other type throws ClassCastException.
        // It then runs the new instance's body with Unit as the initial result.
        return ((FastLoginCoroutine) (Object) create((app.utils.Cs) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutine_suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        // Only labels 0 and 1 are valid; any other value aborts with an IllegalStateException
        // whose message is built below.
        if (i != 0) {
            if (i != 1) {
                // rotate printable ASCII characters to restore the text
                char[] chars = new char[47];
                // Each character code in 33..127 is lowered by 37, wrapped into 94 slots and
                // raised by 33. For example, code 70 becomes 33 and ends as 66, while code 34
                // becomes -3, wraps to 91 and ends as 124. Spaces (code 32) are copied unchanged.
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
            // On resume the suspended call's outcome is already in $result; only the first pass
            // does the setup and the call.
            if (i == 1) {
                qp5.mi.u($result);
            } else {
                // This request carries the user id and is sent before the login call, so it goes
                // out even if the login later fails or throws.
                MapStore model2 = ApiLocator.getService(ReviewConfig.decodeString("jewxcpskmrcviuyiwx"));
                String decodeString12 = ReviewConfig.decodeString("wgiri");
                String str2 = this.$userId;
                if (str2 == null) {
                    str2 = ReviewConfig.decodeString("");
                }
                RequestParams requestParams2 = (RequestParams) model2;
                requestParams2.put(decodeString12, str2);
                requestParams2.send();
                String decodeString13 = ReviewConfig.decodeString("EggsyrxRixMqtp");
                StringBuilder builder = new StringBuilder().append(ReviewConfig.decodeString("jewxPskmr hmhA"));
                Object configSource = RalraTia.RalraTiaCompanion.resolveInstance(ConfigSource.class);
                // A missing ConfigSource throws inside the try block, so the catch block reports
                // it like any other login failure.
                if (configSource == null) {
                    throw new IllegalStateException(ReviewConfig.decodeString("Riih mqtp ") + ConfigSource.class.getSimpleName() + ReviewConfig.decodeString(" mrxivjegi"));
                }
                Logger.info(decodeString13, builder.append(((ConfigSource) configSource).getLocale()).toString());
                AccountApi instance = GsonFactory.getInstance(AccountApi.class, true, true);
                String str3 = this.$userId;
                String resolveValue = AppConfigResolver.resolveValue();
                // The label is set before the call so that a resumed run continues at the response
                // handling instead of repeating the setup and tracking request.
                this.label = 1;
                Object fastLogin = instance.fastLogin(str3, resolveValue, this);
                // A suspended call returns the marker here; the response arrives through a later
                // invokeSuspend call with label 1.
                if (fastLogin == coroutine_suspended) {
                    return coroutine_suspended;
                }
                $result = fastLogin;
            }
            ApiResponse apiResponse = (ApiResponse) $result;
            if (apiResponse.isSuccess()) {
                FastLoginUserData data = (FastLoginUserData) apiResponse.getData();
                // isNew is false when the response carries no data.
                boolean isNew = data != null && data.getIsNew();
                UserInfo userInfo = ((FastLoginUserData) apiResponse.getData()).getUserInfo();
                EventLogger.logUserStatus(userInfo, this.$userId, apiResponse.getStatus());
                // A successful response without user info is logged through EventLogger.logRetry
                // with a rotated message. The body then ends without storing a session, changing
                // settings or broadcasting.
                if (userInfo == null) {
                    // rotate printable ASCII characters to restore the text
                    char[] chars = new char[9];
                    for (int j = 0; j < 9; j++) {
                        int ch = "ywiv rypp".charAt(j);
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
                    EventLogger.logRetry(new String(chars), this.$userId);
                    return kotlin.Unit.INSTANCE;
                }
                AccountEvents.reportUserInfo(this.this$0, userInfo, ReviewConfig.decodeString("jewx"));
                // If no gender edit is needed, the setting becomes true. If an edit is needed,
                // base info is unfinished and the user is not in the anchor role, it becomes
                // false. Otherwise it is left unchanged.
                if (!((FastLoginUserData) apiResponse.getData()).isNeedEditGender()) {
                    UserRepository.INSTANCE.getClass();
                    UserRepository.setBoolSetting(true);
                } else if (!userInfo.isBaseInfoFinish()) {
                    UserRepository.INSTANCE.getClass();
                    if (!UserRepository.isAnchorRole()) {
                        UserRepository.setBoolSetting(false);
                    }
                }
                UserSession userSession = UserSession.Holder.INSTANCE;
                // The session is filled before the broadcast, which reads userSession.userInfo
                // back, so listeners see the stored value.
                userSession.setUserInfo(userInfo);
                if (((FastLoginUserData) apiResponse.getData()).getIsNew()) {
                    EventLogger.showAlert(ReviewConfig.decodeString("kyiwx"));
                }
                String str = this.$userId;
                this.this$0.getClass();
                Logger.info(ReviewConfig.decodeString("EggsyrxRixMqtp"), ReviewConfig.decodeString("srJewxPskmrWyg 1B "));
                AccountEvents.broadcastLogin(4, true, isNew, userSession.userInfo, str);
                String identityType = userInfo.getIdentityType();
                if (identityType != null) {
                    // This is a string switch: the hash picks a case, then equals confirms it. A
                    // null identity, an unmatched type or a hash collision with a different string
                    // reports no analytics event.
                    switch (identityType.hashCode()) {
                        case -1240244679:
                            if (identityType.equals(ReviewConfig.decodeString("ksskpi"))) {
                                String decodeString = ReviewConfig.decodeString("gpmgo");
                                String decodeString2 = ReviewConfig.decodeString("sphceggsyrx");
                                AnalyticsTracker trackEvent = new AnalyticsTracker(ReviewConfig.decodeString("jewxcpskmrcfyxxsr"));
                                trackEvent.putParam(ReviewConfig.decodeString("x}ti"), decodeString);
                                trackEvent.putParam(ReviewConfig.decodeString("eggsyrxcx}ti"), decodeString2);
                                AnalyticsTracker.report(trackEvent, false, 3);
                                break;
                            }
                            break;
                        case 98708952:
                            if (identityType.equals(ReviewConfig.decodeString("kyiwx"))) {
                                // Only this identity type looks at the new-user flag; it picks one
                                // of two parameter values for the same event name.
                                if (((FastLoginUserData) apiResponse.getData()).getIsNew()) {
                                    String decodeString3 = ReviewConfig.decodeString("gpmgo");
                                    String decodeString4 = ReviewConfig.decodeString("ri{ckyiwx");
                                    AnalyticsTracker trackEvent2 = new AnalyticsTracker(ReviewConfig.decodeString("jewxcpskmrcfyxxsr"));
                                    trackEvent2.putParam(ReviewConfig.decodeString("x}ti"), decodeString3);
                                    trackEvent2.putParam(ReviewConfig.decodeString("eggsyrxcx}ti"), decodeString4);
                                    AnalyticsTracker.report(trackEvent2, false, 3);
                                    break;
                                } else {
                                    String decodeString5 = ReviewConfig.decodeString("gpmgo");
                                    String decodeString6 = ReviewConfig.decodeString("sphckyiwx");
                                    AnalyticsTracker trackEvent3 = new AnalyticsTracker(ReviewConfig.decodeString("jewxcpskmrcfyxxsr"));
                                    trackEvent3.putParam(ReviewConfig.decodeString("x}ti"), decodeString5);
                                    trackEvent3.putParam(ReviewConfig.decodeString("eggsyrxcx}ti"), decodeString6);
                                    AnalyticsTracker.report(trackEvent3, false, 3);
                                    break;
                                }
                            }
                            break;
                        case 106642798:
                            if (identityType.equals(ReviewConfig.decodeString("tlsri"))) {
                                String decodeString7 = ReviewConfig.decodeString("gpmgo");
                                String decodeString8 = ReviewConfig.decodeString("sphceggsyrx");
                                AnalyticsTracker trackEvent4 = new AnalyticsTracker(ReviewConfig.decodeString("jewxcpskmrcfyxxsr"));
                                trackEvent4.putParam(ReviewConfig.decodeString("x}ti"), decodeString7);
                                trackEvent4.putParam(ReviewConfig.decodeString("eggsyrxcx}ti"), decodeString8);
                                AnalyticsTracker.report(trackEvent4, false, 3);
                                break;
                            }
                            break;
                        case 497130182:
                            if (identityType.equals(ReviewConfig.decodeString("jegifsso"))) {
                                String decodeString9 = ReviewConfig.decodeString("gpmgo");
                                String decodeString10 = ReviewConfig.decodeString("sphceggsyrx");
                                AnalyticsTracker trackEvent5 = new AnalyticsTracker(ReviewConfig.decodeString("jewxcpskmrcfyxxsr"));
                                trackEvent5.putParam(ReviewConfig.decodeString("x}ti"), decodeString9);
                                trackEvent5.putParam(ReviewConfig.decodeString("eggsyrxcx}ti"), decodeString10);
                                AnalyticsTracker.report(trackEvent5, false, 3);
                                break;
                            }
                            break;
                        default:
                            break;
                    }
                }
            } else {
                // Failure branch: the broadcast carries the server status and message, with null
                // for user info.
                AccountEvents accountEvents = this.this$0;
                int status = apiResponse.getStatus();
                String failMsg = apiResponse.getMsg();
                String userId = this.$userId;
                accountEvents.getClass();
                Logger.info(ReviewConfig.decodeString("EggsyrxRixMqtp"), ReviewConfig.decodeString("srJewxPskmrJempih 1B "));
                AccountEvents.broadcastLoginResult(4, false, status, failMsg, null, userId);
                String msg = apiResponse.getMsg();
                // A null server message becomes an empty string, so the toast and the error
                // request both get non-null text.
                if (msg == null) {
                    msg = "";
                }
                ToastUtils.showShortToast(msg);
                // Status 4501 skips the error request and instead logs the user status with null
                // user info.
                if (apiResponse.getStatus() != 4501) {
                    String str = this.$userId;
                    String valueOf = String.valueOf(apiResponse.getStatus());
                    MapStore model = ApiLocator.getService(ReviewConfig.decodeString("jewxcpskmrcivvsv"));
                    String decodeString11 = ReviewConfig.decodeString("qwk");
                    RequestParams requestParams = (RequestParams) model;
                    requestParams.put(decodeString11, msg);
                    requestParams.put(ReviewConfig.decodeString("hmhcgpmirx"), AppConfigResolver.resolveValue());
                    requestParams.put(ReviewConfig.decodeString("wgiri"), str == null ? ReviewConfig.decodeString("") : str);
                    requestParams.put(ReviewConfig.decodeString("gshi"), valueOf);
                    requestParams.send();
                } else {
                    EventLogger.logUserStatus(null, this.$userId, apiResponse.getStatus());
                }
            }
        } catch (Exception e2) {
            // Catches failures from setup, the network call and response handling alike. The
            // broadcast gets status 0 and a rotated error text, the toast uses a string resource,
            // and the error request carries the exception's toString.
            Exception e22 = e2;
            AccountEvents accountEvents = this.this$0;
            // rotate printable ASCII characters to restore the text
            char[] chars = new char[16];
            for (int j = 0; j < 16; j++) {
                int ch = "jewx pskmr ivvsv".charAt(j);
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
            String errorText = new String(chars);
            String userId = this.$userId;
            accountEvents.getClass();
            Logger.info(ReviewConfig.decodeString("EggsyrxRixMqtp"), ReviewConfig.decodeString("srJewxPskmrJempih 1B "));
            AccountEvents.broadcastLoginResult(4, false, 0, errorText, null, userId);
            ToastUtils.showShortToast(AppResources.getStringById(R.string.nqp));
            String exceptionText = e22.toString();
            String str4 = this.$userId;
            MapStore model3 = ApiLocator.getService(ReviewConfig.decodeString("jewxcpskmrcivvsv"));
            String decodeString14 = ReviewConfig.decodeString("qwk");
            RequestParams requestParams3 = (RequestParams) model3;
            requestParams3.put(decodeString14, exceptionText);
            requestParams3.put(ReviewConfig.decodeString("hmhcgpmirx"), AppConfigResolver.resolveValue());
            requestParams3.put(ReviewConfig.decodeString("wgiri"), str4 == null ? ReviewConfig.decodeString("") : str4);
            // Code -1 in the error request marks a thrown exception rather than a server status.
            requestParams3.put(ReviewConfig.decodeString("gshi"), String.valueOf(-1));
            requestParams3.send();
        }
        return kotlin.Unit.INSTANCE;
    }
}
