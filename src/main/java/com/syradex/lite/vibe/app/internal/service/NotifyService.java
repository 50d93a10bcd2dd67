/*
 * Runs a foreground service that shows a notification under id 1002. The notification is built one
 * way for anchor users and another way for everyone else. The channel id and name are fixed once,
 * in a static initializer, when the class loads. onCreate registers the channel before its first
 * startForeground call, and every start command rebuilds and reposts the notification.
 * ForegroundHelper.start asks isAllowed, which looks at the stored user record, a preference and
 * the OS version, before it launches the service. onDestroy, onTaskRemoved and the notification
 * branches record analytics events or preference markers.
 */
package com.syradex.lite.vibe.app.internal.service;

import app.strings.ReviewConfig;

import androidx.core.content.ContextCompat;

import logging.ErrorLogHelper;

import app.text.BooleanAppender;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.widget.RemoteViews;

import app.notify.CallBizInfo;
import app.notify.Keyframe;

import app.model.AnimationUtils2;

import app.account.ExtractorLogHelper;

import app.notification.InputFragment;

import app.experience.AnchorOfflineActivity;
import app.experience.SplashActivity;

import com.syradex.lite.vibe.app.DatingApplication;
import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.internal.receiver.NotifyReceiver;
import com.syradex.lite.vibe.app.lib_commons.model.UserProperties;

import app.analytics3.CommonUtils;

import app.diag.PayReturnTracker;

import logging.Logger;
import app.activity.AppInfo;
import app.activity.ActivityTracker2;

import unnamed.GlideOptionsFactory;

import app.user.UserRepository;

import app.stats4.StatsReporter;

import app.fragment.PrefsStore;

import app.core3.BooleanConstants;

import app.di.FlagHelpers;

import analytics.AnalyticsTracker;

public final class NotifyService extends Service {

    public final static String channelName;
    public final static String channelId;

    static {
        DatingApplication app = DatingApplication.instance;
        String appName = AppInfo.getAppName(app == null ? null : app);
        if (appName == null) {
            appName = decode("gsqqcglerrip");
        }
        channelName = appName;
        StringBuilder builder = BooleanAppender.builderFor(channelName);
        channelId = GlideOptionsFactory.appendAndBuild(decode("csrpmri").toCharArray(), builder);
    }

    // Reverses the character shift applied to the embedded strings
    private static String decode(String encoded) {
        char[] chars = new char[encoded.length()];
        for (int i = 0; i < chars.length; i++) {
            int c = encoded.charAt(i);
            if (c <= 127 && c >= 33) {
                int shifted = (c - 37) % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        return new String(chars);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * The branch follows the stored user record. A missing record, or one whose isAnchor is false,
     * takes the non-anchor path.
     */
    public Notification createNotification() {
        UserProperties properties = UserRepository.getUserInfo2();
        boolean isAnchor = properties != null && properties.isAnchor();

        Notification notification;
        if (isAnchor) {
            String title;
            if (CommonUtils.isPackageMatched()) {
                title = getString(R.string.syg, getString(R.string.m0z));
            } else {
                title = getString(R.string.sym, getString(R.string.m0z));
            }
            InputFragment builder = new InputFragment(this, channelId);
            builder.baseNotification.icon = R.mipmap.mem;
            builder.title = InputFragment.fromText(title);
            builder.priority = 0;
            builder.ticker = ReviewConfig.decodeString("wivzmgi");

            builder.showWhen = false;
            builder.setFlag(2, true);
            builder.setStyle(null);

            // With no tracked active activities, the anchor notification uses a custom layout with
            // a tap target. Otherwise it falls back to a plain title and text.
            boolean isBackground = ActivityTracker2.activeCount == 0;
            if (isBackground) {
                RemoteViews view = new RemoteViews(getPackageName(), R.layout.puh);
                String subtitle;
                if (CommonUtils.isPackageMatched()) {
                    subtitle = getString(R.string.ssw, getString(R.string.m0z));
                } else {
                    subtitle = getString(R.string.sy2, getString(R.string.m0z));
                }

                view.setTextViewText(R.id.i1o, title);
                view.setTextViewText(R.id.ijy, subtitle);

                Intent openIntent = new Intent(this, AnchorOfflineActivity.class);
                openIntent.putExtra(ReviewConfig.decodeString("rsxmj}ci|xve"), AnimationUtils2.AnchorOffline.ordinal());
                openIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

                // The request code is a random number from 0 to 9999, so successive builds usually
                // get separate PendingIntents instead of sharing one.
                PendingIntent openIntentPendingIntent = PendingIntent.getActivity(
                        this,
                        (int) (Math.random() * 10000),
                        openIntent, PendingIntent.FLAG_IMMUTABLE);

                view.setOnClickPendingIntent(R.id.im9, openIntentPendingIntent);
                builder.baseNotification.contentView = view;
                // The two anchor paths send different analytics events, so it can be told whether
                // the notification was built in the background or the foreground.
                FlagHelpers.DefaultFlags.applyFlag(new AnalyticsTracker(ReviewConfig.decodeString("erglsvcsjjpmrifevcwls{")), false, 3);
            } else {
                // In the foreground case no custom view is set, so the standard title and content
                // text are shown.
                builder.title = InputFragment.fromText(title);
                builder.contentText = InputFragment.fromText(getString(R.string.syl));
                FlagHelpers.DefaultFlags.applyFlag(new AnalyticsTracker(ReviewConfig.decodeString("erglsvcsrpmrifevcwls{")), false, 3);
            }
            Logger.info(ReviewConfig.decodeString("Rsxmj}Wivzmgi"), ReviewConfig.decodeString("vixyvr rsxmjmgexmsr fymph"));
            notification = builder.build();
        } else {
            int appState = PayReturnTracker.appState;

            RemoteViews view = new RemoteViews(getPackageName(), R.layout.pnh);

            PendingIntent deletePendingIntent;
            // From Android 12 (S), an activity may not be started from a receiver that a
            // notification tap launched. Below S the tap goes to NotifyReceiver; from S on it
            // opens SplashActivity directly. Both paths carry the same source extras.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                Intent deleteIntent = new Intent(this, NotifyReceiver.class);
                deleteIntent.putExtra(ReviewConfig.decodeString("rsxmjmgexmsrcjvsq"), ReviewConfig.decodeString("oiit1epmzi"));
                deleteIntent.putExtra(ReviewConfig.decodeString("rsxmjmgexmsrcjvsqcym"), ReviewConfig.decodeString("sph"));
                // The fixed request code 10001 together with FLAG_UPDATE_CURRENT reuses one
                // PendingIntent and replaces its extras on each rebuild. FLAG_IMMUTABLE meets the
                // Android 12 rule that every PendingIntent must declare whether it can be changed.
                deletePendingIntent = PendingIntent.getBroadcast(
                        this,
                        10_000 + 1,
                        deleteIntent,
                        PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
                );
            } else {
                Intent deleteIntent = new Intent(this, SplashActivity.class);
                deleteIntent.setFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                deleteIntent.putExtra(ReviewConfig.decodeString("rsxmjmgexmsrcjvsq"), ReviewConfig.decodeString("oiit1epmzi"));
                deleteIntent.putExtra(ReviewConfig.decodeString("i|xvecwmkrcmr"), ReviewConfig.decodeString("i|xvecwmkrcmr"));
                deleteIntent.putExtra(ReviewConfig.decodeString("rsxmjmgexmsrcjvsqcym"), ReviewConfig.decodeString("sph"));
                deletePendingIntent = PendingIntent.getActivity(
                        this,
                        10_000 + 1,
                        deleteIntent,
                        PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
                );
            }

            InputFragment builder = new InputFragment(this, channelId);
            builder.baseNotification.icon = R.mipmap.mem;
            builder.priority = 1;

            String important = decode("wivzmgi");

            builder.ticker = important;

            // One RemoteViews fills every content slot, so the collapsed, expanded and heads-up
            // forms all look the same.
            builder.bigContentView = view;
            builder.headsUpContentView = view;
            builder.contentView = view;
            builder.baseNotification.contentView = view;

            builder.visibility = 1;

            // The intent built above fires when the user taps the notification. No separate delete
            // intent is set.
            builder.contentIntent = deletePendingIntent;
            builder.setFlag(2, true);
            builder.setDeleteIntent(null);
            builder.showWhen = false;
            builder.setStyle(null);

            builder.autoCancel = true;

            notification = builder.build();
        }
        return notification;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The channel must exist before startForeground on Android O and later, or posting the
        // notification fails. startForeground must also be called soon after
        // startForegroundService, or the system stops the app.
        try {
            Logger.info(ReviewConfig.decodeString("Rsxmj}Wivzmgi"), ReviewConfig.decodeString("srGviexi ") + this);
            createNotificationChannel2();

            startForeground(1002, createNotification());

            // Tracking is switched on only after startForeground returns without throwing. Any
            // failure leaves it as it was and is only logged.
            StatsReporter.trackingEnabled = true;
        } catch (Exception e) {
            String tag = ReviewConfig.decodeString("Rsxmj}Wivzmgi");
            ErrorLogHelper.logException("srGviexi i|g ", new StringBuilder(), e, tag);
        }
    }

    @Override
    public void onDestroy() {
        // Teardown sends an analytics event, removes the notification through
        // stopForeground(true), and switches tracking off.
        FlagHelpers.DefaultFlags.applyFlag(new AnalyticsTracker(decode("erglsvcfevcgpswi")), false, 3);
        stopForeground(true);
        StatsReporter.trackingEnabled = false;
        super.onDestroy();
    }


    /**
     * Each start command posts the notification again under the same id 1002. This replaces the
     * shown one with a fresh build that reflects the current anchor and foreground state.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            startForeground(1002, createNotification());
        } catch (Exception e) {
            String tag = ReviewConfig.decodeString("Rsxmj}Wivzmgi");
            ErrorLogHelper.logException("srWxevxGsqqerh i|g ", new StringBuilder(), e, tag);
        }
        // START_NOT_STICKY keeps the system from recreating the service after it kills it. It
        // comes back only through a new start call.
        return START_NOT_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);

        Logger.info(ReviewConfig.decodeString("GpswiEttVitsvxiv"), ReviewConfig.decodeString("srYwivViqsziXewo"));

        String value = ReviewConfig.decodeString("gpswicettcx}tic494:");
        String key = ReviewConfig.decodeString("ywivcviqszicxewo");
        PrefsStore.put(key, value);
        StatsReporter.report(ReviewConfig.decodeString("ywivcviqszicxewo"), ReviewConfig.decodeString("xvmkkiv"));
    }

    /**
     * Channels exist only from Android O, so older versions skip this. Creating a channel whose id
     * already exists does not recreate it; the platform only updates its name and description.
     * That lets onCreate call this on every start.
     */
    public void createNotificationChannel2() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Logger.info(ReviewConfig.decodeString("Rsxmj}Wivzmgi"), ReviewConfig.decodeString("gviexi rsxmjmgexmsr glerrip"));
            Keyframe.prepare();
            NotificationChannel notificationChannel = CallBizInfo.createChannel(channelId, channelName);
            notificationChannel.setDescription(ReviewConfig.decodeString(""));

            NotificationManager notificationManager = (NotificationManager) getSystemService(ReviewConfig.decodeString("rsxmjmgexmsr"));
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    public final static class ForegroundHelper {

        /**
         * A non-anchor user is refused unless the stored preference is true, and the default is
         * false. An anchor user skips that check. From Android 14 both kinds are refused when
         * BooleanConstants.TRUE_VALUE is true. For example, a non-anchor user with the preference
         * unset gets false, while an anchor user on Android 13 gets true.
         */
        public static boolean isAllowed() {
            UserProperties properties = UserRepository.getUserInfo2();
            boolean isAnchor = properties != null && properties.isAnchor();
            if (!isAnchor) {
                int appState = PayReturnTracker.appState;
                if (!PrefsStore.getBooleanOrDefault(decode("mwcwls{crsxmj}"), Boolean.FALSE)) {
                    return false;
                }
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                Boolean isChinaSKU = BooleanConstants.TRUE_VALUE;
                if (isChinaSKU != null && isChinaSKU) {
                    return false;
                }
            }
            return true;
        }

        public static void start(Context context) {
            boolean allowedToStartForegroundService = isAllowed();
            String tag = ReviewConfig.decodeString("Rsxmj}Wivzmgi");
            ExtractorLogHelper.logValue("wls{ rsxmjmgexmsrA ", new StringBuilder(), allowedToStartForegroundService, tag);

            if (allowedToStartForegroundService) {
                Logger.info(ReviewConfig.decodeString("Rsxmj}Wivzmgi"), ReviewConfig.decodeString("hu1oiit wxevx rsxmjmgexmsr"));
                // Starting a foreground service can throw, for example when the app is in the
                // background on Android 12 or later. The failure is logged, and the service simply
                // does not run.
                try {
                    ContextCompat.startForegroundService(context, new Intent(context, NotifyService.class));
                } catch (Exception e) {
                    String errorTag = ReviewConfig.decodeString("Rsxmj}Wivzmgi");
                    ErrorLogHelper.logException("wxevx ivvsv iA", new StringBuilder(), e, errorTag);
                }
            }
        }
    }
}
