/*
 * Static helpers for a repeating timer and an analytics event. startTimer logs a count from the
 * anchor live config, or 5 when that config is absent. It then records the type, resets attempts
 * and replaces any running timer with one that fires every minute. cancelTimer logs attempts and
 * stops the timer. All fields are static and shared across callers.
 */
package app.live.room4;

import logging.Logger;
import app.di.FlagHelpers;
import app.strings.ReviewConfig;
import app.util4.AppUtils;
import analytics.AnalyticsTracker;
import unnamed.TextHelper;

import com.syradex.lite.vibe.app.lib_commons.model.AnchorConfigData;
import com.syradex.lite.vibe.app.lib_commons.model.ClientLiveConfig;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;

import app.utils.acf;
import app.utils.gK;

public final class UploadCheckScheduler {
    public static Timer timer = null;
    public static int attempts = 0;
    /**
     * Stays -1 until startTimer is first called.
     */
    public static int scheduledType = -1;
    public static final CopyOnWriteArrayList<Integer> pendingIds = new CopyOnWriteArrayList<>();

    public static void startTimer(final int type) {
        String tag = ReviewConfig.decodeString("|lw1VxgWxexwVitsvx");
        StringBuilder builder = new StringBuilder().append(ReviewConfig.decodeString("wxevxXmqiv "));
        AnchorConfigData anchorConfig = AppUtils.anchorConfig;
        ClientLiveConfig liveConfig;
        int counts;
        if (anchorConfig != null && (liveConfig = anchorConfig.getLiveConfig()) != null) {
            counts = liveConfig.getCounts();
        } else {
            counts = 5;
        }
        TextHelper.appendAndLog(builder, counts, Logger.INSTANCE, tag);
        scheduledType = type;
        attempts = 0;
        // Cancelling the old timer before replacing it keeps two schedules from running at once.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        // The first run comes one minute after scheduling and later runs every 60000 ms on the
        // Timer's own thread. Each tick creates a new ViewerCountCoroutine with argument 2.
        timer.schedule(new TimerTask() {
            @Override public void run() {
                gK.fg(acf.u, null, null, new ViewerCountCoroutine(2, null), 3);
            }
        }, 1 * 60 * 1000, 1 * 60 * 1000);
    }

    public static void cancelTimer() {
        String tag = ReviewConfig.decodeString("|lw1VxgWxexwVitsvx");
        TextHelper.appendAndLog(new StringBuilder().append(ReviewConfig.decodeString("hiwxvs} qmwwGsyrxA")), attempts, Logger.INSTANCE, tag);
        if (timer != null) {
            timer.cancel();
        }
        // A cancelled Timer cannot be rescheduled, so clearing the field makes the next startTimer
        // build a new one.
        timer = null;
    }

    public static final void reportEvent(String event, String message) {
        AnalyticsTracker mAnalyticsTracker = new AnalyticsTracker(ReviewConfig.decodeString("egxmsrcfmxvexicvitsvx"));
        mAnalyticsTracker.putParam(ReviewConfig.decodeString("wyfcegxmsr"), event);
        // The second parameter is added only for a non-null, non-empty message, so the event may
        // carry the first parameter alone.
        if (message != null && !message.isEmpty()) mAnalyticsTracker.putParam(ReviewConfig.decodeString("qwk"), message);
        FlagHelpers.DefaultFlags.applyFlag(mAnalyticsTracker, false, 3);
    }
}
