/*
 * Decides whether anchors should get a live-streaming popup and runs a background loop that
 * requests its data. shouldPrompt combines the TrackingState flag, the foreground activity and a
 * UserRepository check. checkAndPrompt logs that state and filters on the user info. It may store
 * a PromptLoopJob in pendingJob. That job re-checks shouldPrompt, throttles on lastPromptTime
 * against AppConfig.refreshIntervalMs, and asks LiveApi for popup data, with DeepLinkHandler
 * registered as receiver. cancelPrompt cancels and clears pendingJob, and the loop calls it itself
 * once it finishes; the two static fields are shared by every caller and by the job.
 */
package app.guide;

import android.app.Activity;

import app.activity.ActivityTracker2;
import logging.Logger;
import app.bootstrap2.AppConfig;
import app.core2.TrackingState;
import app.event2.FlowResourceModel;
import app.fragment.DeviceUtils;
import app.live.api.LiveApi;
import app.live.room.ui.entry.LiveEntryActivity;
import app.live.room.ui.main.LiveRoomActivity;
import app.net5.GsonFactory;
import app.response.ServiceLocator;
import app.strings.ReviewConfig;
import app.user.UserRepository;
import app.util.AppUtils;
import request.RequestTracker;

import com.syradex.lite.vibe.app.lib_commons.model.UserProperties;

public final class AnchorPopupChecker {

    /**
     * Job of the current prompt loop, or null. checkAndPrompt returns early while it is active,
     * and cancelPrompt cancels it and resets it to null.
     */
    public static kotlinx.coroutines.Job pendingJob;
    /**
     * Wall-clock millis of the last time the loop was scheduled or a popup was requested. A new
     * request needs more than AppConfig.refreshIntervalMs since then: with an interval of 60000
     * and a last time of t, a check at t + 60000 waits, and one at t + 60001 proceeds.
     */
    public static long lastPromptTime;

    /**
     * Returns true only when tracking is inactive, UserRepository.shouldShowPrompt() holds, and
     * the foreground activity is neither LiveRoomActivity nor LiveEntryActivity. A null current
     * activity fails both instanceof tests, so it does not block the prompt.
     */
    public static boolean shouldPrompt() {
        if (!TrackingState.getInstance().isActive()) {
            // No prompt while one of the live room screens is in front
            if (!(ActivityTracker2.currentActivity instanceof LiveRoomActivity)) {
                if (UserRepository.shouldShowPrompt()) {
                    if (!(ActivityTracker2.currentActivity instanceof LiveEntryActivity)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static void checkAndPrompt() {
        // May be null, and null is handled like an anchor in the checks below; the log line prints
        // null for the level in that case.
        UserProperties userinfo = UserRepository.getUserInfo2();
        final Logger logger = Logger.INSTANCE;
        logger.d(ReviewConfig.decodeString("|lw1psk"),
                new StringBuilder().append(ReviewConfig.decodeString("tviWxevxXewo pizipA"))
                        .append(userinfo != null ? Integer.valueOf(userinfo.getLevel()) : null)
                        .append(ReviewConfig.decodeString(" gsrhmxmsrA")).append(shouldPrompt()).append(' ').toString());
        // Unless the user is unknown or an anchor and shouldPrompt holds, the method returns
        // without touching pendingJob or lastPromptTime.
        if ((userinfo == null || userinfo.isAnchor()) && shouldPrompt()) {
            int i = 0;
            int[] codes = {8, 7, 0, 9};
            // The prompt loop is only scheduled when one of these codes matches
            while (true) {
                if (i >= 4) {
                    return;
                }
                if (62 == codes[i]) {
                    if (ActivityTracker2.isForeground && (userinfo == null || !userinfo.isLiveShowAnchor())) {
                        String tag = ReviewConfig.decodeString("|lw1psk");
                        StringBuilder builder = new StringBuilder().append(ReviewConfig.decodeString("nsf egxmzi "));
                        kotlinx.coroutines.Job job = pendingJob;
                        logger.d(tag, builder.append(job != null ? Boolean.valueOf(job.isActive()) : null).toString());
                        kotlinx.coroutines.Job current = pendingJob;
                        // An active job means a loop is already polling, and starting a second one
                        // would send duplicate popup requests.
                        if (current != null && current.isActive()) {
                            return;
                        }
                        // The timestamp is set before the loop starts, so the loop's first popup
                        // request waits more than refreshIntervalMs from now. cancelPrompt then
                        // drops any inactive job still held in pendingJob.
                        lastPromptTime = System.currentTimeMillis();
                        cancelPrompt();
                        logger.d(ReviewConfig.decodeString("|lw1psk"), ReviewConfig.decodeString("wxevxXewo"));
                        // Kotlin suspend state machine: label 0 is the first entry, and label 1
                        // means the body was resumed and continues in the polling loop.
                        final class PromptLoopJob extends quN.g2 implements qFu.pw_2 {
                            public int label;

                            public PromptLoopJob(int arity, kotlin.coroutines.Continuation continuation) {
                                super(arity, continuation);
                            }

                            @Override
                            public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
                                return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new PromptLoopJob(2, continuation);
                            }

                            @Override
                            public final Object invoke(Object value, Object continuation) {
                                return ((PromptLoopJob) (Object) create((app.utils.Cs) value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
                            }

                            @Override
                            public final Object invokeSuspend(Object result) {
                                kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                                int state = this.label;
                                // A label other than 0 or 1 is an impossible resume state, so the
                                // body throws IllegalStateException with a message built by the
                                // loop below.
                                if (state != 0) {
                                    if (state != 1) {
                                        char[] chars = new char[47];
                                        // Each char code in 33..127 is moved down by 4 and wrapped
                                        // so it stays in 33..126; for example 33 becomes -4, then
                                        // 90, then 123. Codes outside that range are copied
                                        // unchanged.
                                        for (int index = 0; index < 47; index++) {
                                            int c = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(index);
                                            if (c <= 127 && c >= 33) {
                                                c -= 37;
                                                int shifted = c % 94;
                                                if (shifted < 0) {
                                                    shifted += 94;
                                                }
                                                c = shifted + 33;
                                            }
                                            chars[index] = (char) c;
                                        }
                                        String message = new String(chars);
                                        throw new IllegalStateException(message);
                                    }
                                    qp5.mi.u(result);
                                } else {
                                    qp5.mi.u(result);
                                    // Label 1 is stored before the call, so a resumption skips
                                    // this first-entry branch and goes straight into the polling
                                    // loop.
                                    this.label = 1;
                                    if (app.utils.It.aK(2000L, this) == suspended) {
                                        return suspended;
                                    }
                                }
                                while (true) {
                                    // Both conditions must hold on the same pass. The timestamp is
                                    // refreshed right away, so a re-entry within the interval
                                    // cannot issue a second request.
                                    if (AnchorPopupChecker.shouldPrompt() && System.currentTimeMillis() - AnchorPopupChecker.lastPromptTime > AppConfig.refreshIntervalMs) {
                                        AnchorPopupChecker.lastPromptTime = System.currentTimeMillis();
                                        Activity currentActivity = ActivityTracker2.currentActivity;
                                        // Only a FragmentActivity that is not finishing gets the
                                        // request, because its Lifecycle is used below as the
                                        // scope for the request; the LifecycleOwner cast depends
                                        // on FragmentActivity.
                                        if (currentActivity != null && !DeviceUtils.isFinishing(currentActivity) && currentActivity instanceof androidx.fragment.app.FragmentActivity) {
                                            // Builds the popup call from LiveApi with
                                            // ServiceLocator's form body and wraps it.
                                            // DeepLinkHandler is registered on its dataEvent, the
                                            // call is launched against the activity's lifecycle,
                                            // and RequestTracker records it.
                                            FlowResourceModel dialog = AppUtils.wrapFlow(GsonFactory.getInstance(LiveApi.class, true, true).requestPopup(ServiceLocator.getFormBody()));
                                            DeepLinkHandler handler = DeepLinkHandler.INSTANCE;
                                            dialog.dataEvent.register(null, handler);
                                            dialog.launch(androidx.lifecycle.p7.u(((androidx.lifecycle.LifecycleOwner) currentActivity).getLifecycle()),
                                                    app.utils.DB.DEFAULT);
                                            RequestTracker.track(dialog);
                                        }
                                        // After one request attempt, including when no suitable
                                        // activity was found, the loop cancels itself and ends.
                                        AnchorPopupChecker.cancelPrompt();
                                        Logger.INSTANCE.d(ReviewConfig.decodeString("|lw1psk"), ReviewConfig.decodeString("wls{Hmepsk"));
                                    } else {
                                        if (AnchorPopupChecker.shouldPrompt()) {
                                            this.label = 1;
                                            if (app.utils.It.aK(2000L, this) == suspended) {
                                                break;
                                            }
                                            continue;
                                        }
                                        // Once prompting is no longer allowed, the loop stops
                                        // itself without requesting anything.
                                        AnchorPopupChecker.cancelPrompt();
                                        Logger.INSTANCE.d(ReviewConfig.decodeString("|lw1psk"), ReviewConfig.decodeString("rsx gsrhmxmsr"));
                                    }
                                    return kotlin.Unit.INSTANCE;
                                }
                                return suspended;
                            }
                        }
                        // The Job returned for the new PromptLoopJob, which has arity 2 and no
                        // parent continuation, is kept so that later calls can detect or cancel
                        // it.
                        pendingJob = qOz.gK.fg(kotlinx.coroutines.GlobalScope.INSTANCE, null, null, new PromptLoopJob(2, null), 3);
                        return;
                    }
                    return;
                }
                i++;
            }
        }
    }

    /**
     * Does nothing when no job is held, so repeated calls are harmless and log only once.
     */
    public static void cancelPrompt() {
        kotlinx.coroutines.Job job = pendingJob;
        if (job != null) {
            job.cancel(null);
            pendingJob = null;
            Logger.INSTANCE.d(ReviewConfig.decodeString("|lw1psk"), ReviewConfig.decodeString("gergip"));
        }
    }
}
