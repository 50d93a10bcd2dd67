/*
 * Handles each login status change from the NIM SDK observer callback. Every event first stores
 * the raw status value in ConfigHolder and logs it. If a persisted kicked flag is already true,
 * the event only records an analytics event. Otherwise, a status that will not auto login,
 * combined with a failed review-version check, persists the flag, tracks the user id, calls the
 * reset helper and invokes the kick callback. Every other status is only logged and tracked with
 * its string form.
 */
package app.msg.signal;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;

import app.core2.ConfigHolder;

import logging.Logger;

import app.strings.ReviewConfig;

import app.fragment.PrefsStore;

import app.di.FlagHelpers;

import analytics.AnalyticsTracker;

import app.user.UserRepository;

import app.block.AppResetHelper;

import unnamed.LogHelper;

import kotlin.Unit;

public final class LoginStateObserver implements Observer {
    public static final int $stable = 0;
    /**
     * Supplied by the owner and run on the kick path, after the flag is persisted and the reset
     * request is made.
     */
    private final kotlin.jvm.functions.Function0<Unit> onKick;
    private static final String TAG = "LoginStateObserver";
    public static final Companion Companion = new Companion();

    public LoginStateObserver(kotlin.jvm.functions.Function0<Unit> kick) {
        this.onKick = kick;
    }

    @Override
    public final void onEvent(Object param) {
        StatusCode statusCode = (StatusCode) param;
        ConfigHolder configHolder = ConfigHolder.INSTANCE;
        int value = statusCode.getValue();
        configHolder.getClass();
        // Written before any early return, so the stored status reflects every event, including
        // those the branches below ignore.
        ConfigHolder.lastLoginStatus = value;
        Logger logger = Logger.LoggerInstance;
        Logger.info(ReviewConfig.decodeString("PskmrWxexiSfwivziv"), ReviewConfig.decodeString("PskmrWxexiSfwivziv gshiA") + statusCode);
        PrefsStore prefsStore = PrefsStore.instance;
        String kickedKey = ReviewConfig.decodeString("rmqcpskmrcwxexicomgoih");
        Boolean bool = Boolean.FALSE;
        prefsStore.getClass();
        // While the stored flag stays true, every later event takes this branch, so the kick path
        // cannot run again.
        if (PrefsStore.getBooleanOrDefault(kickedKey, bool)) {
            AnalyticsTracker tracker = new AnalyticsTracker(
                    ReviewConfig.decodeString("rmqclewcomgoih"));
            FlagHelpers.DefaultFlags.applyFlag(tracker, false, 3);
            return;
        }
        boolean wontAutoLogin = statusCode.wontAutoLogin();
        boolean reviewVersionOk = ReviewConfig.checkReviewVersion();
        Logger.info(ReviewConfig.decodeString("PskmrWxexiSfwivziv"), LogHelper.buildFlagString("{srxEyxsPskmrA", new StringBuilder(),
                wontAutoLogin, "0vizmi{ZivwmsrA", reviewVersionOk));
        // Both conditions are needed. A status that will not auto login while the review check
        // passes falls through to the plain logging branch below.
        if (wontAutoLogin && !reviewVersionOk) {
            // Uses the same key as the check above. Setting it before onKick runs means any event
            // that arrives during or after the kick stops at that check.
            PrefsStore.putBoolean2(ReviewConfig.decodeString("rmqcpskmrcwxexicomgoih"), true);
            AnalyticsTracker tracker = new AnalyticsTracker(
                    ReviewConfig.decodeString("rmqc{srxceyxscpskmr"));
            String paramKey = ReviewConfig.decodeString("jvsqymh");
            UserRepository.INSTANCE.getClass();
            tracker.putParam(paramKey, UserRepository.getUid());
            tracker.putParam(ReviewConfig.decodeString("i|x4"), ReviewConfig.decodeString("qemr"));
            FlagHelpers.DefaultFlags.applyFlag(tracker, false, 3);
            Logger.info(ReviewConfig.decodeString("PskmrWxexiSfwivziv"), ReviewConfig.decodeString("hu1psksyx viwxevx"));
            AppResetHelper.launchRequest(ReviewConfig.decodeString("rmqcrsxcpskmr"));
            // The callback runs last, after the analytics event and the reset request have been
            // issued.
            this.onKick.invoke();
            return;
        }
        Logger.info(ReviewConfig.decodeString("PskmrWxexiSfwivziv"), ReviewConfig.decodeString("hu1psksyx mkrsvih"));
        AnalyticsTracker tracker = new AnalyticsTracker(
                ReviewConfig.decodeString("rmqcpskmrcwxexi"));
        // The status is recorded in string form, so every non-kick status is tracked individually.
        tracker.putParam(ReviewConfig.decodeString("i|x4"), statusCode.toString());
        FlagHelpers.DefaultFlags.applyFlag(tracker, false, 3);
    }

    public static final class Companion {
    }
}
