package app.live.ui4;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.core.app.NotificationCompat;
import androidx.fragment.app.FragmentActivity;

import logging.Logger;
import app.activity.MomentVideoHelper;
import eventbus.Subscribable;
import app.audit.ScreenRecordTask;
import org.greenrobot.eventbus.Subscribe;
import app.callbacks4.PlayerInitTask;
import app.camera.layout.MessageFormatter;
import app.compat.ChannelFactory;
import app.compat.ChannelSetup;
import app.config6.DefaultConfig;
import app.device.KeyValueStore;
import app.di.FlagHelpers;
import app.dispatch3.DelayedRunnable;
import app.format.MapFieldFormatter;
import app.offline.GarveFenHelper;
import app.live.features.TaggedValue;
import app.live.room.LiveRoomBase;
import app.message.GiftMsgAttachment;
import app.room.query.BoolFormatter;
import app.strings.StringTable;
import app.text.ViewLogHelper;
import app.ui5.BaseActivity;
import app.user.UserRepository;
import analytics.AnalyticsTracker;
import media.source2.IntPair;
import unnamed.LogAppender;

import com.syradex.lite.vibe.app.lib_commons.services.live.MediaProjectionService;
import com.syradex.lite.vibe.app.live.liveroom.data.LiveRoomInfo;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Drives screen recording through a bound MediaProjectionService. Recording starts after
 * projection consent, or on a qualifying gift event.
 */
@Subscribable
public final class ScreenCaptureFragment extends LiveRoomBase {
    /**
     * Cleared at the end of the first onRoomInfo, so the permission dialog is offered at most once
     * from there.
     */
    public boolean pendingAutoStart = true;
    public boolean permissionGranted;
    /**
     * True until the first startScreenCapture call ends, whichever path it takes.
     */
    public boolean projectionFresh = true;
    public Intent projectionIntent;
    public boolean serviceBound;
    public MediaProjectionService service;
    /**
     * Filled from getGiftCbRecordDuration() before a gift-triggered start.
     */
    public int streamId;
    public final MediaServiceConnection serviceConnection = new MediaServiceConnection(this);

    public ScreenCaptureFragment(View view, androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super(view, lifecycleOwner, true);
    }

    /**
     * Reads a stored int under an encoded key, defaulting to 0. Values 0 and 2 schedule different
     * tasks 3000 ms later; any other value does nothing.
     */
    public final void showPermissionDialog() {
        KeyValueStore prefs = DefaultConfig.INSTANCE;
        // Decodes the obfuscated preference key.
        char[] permName = new char[21];
        for (int i = 0; i < 21; i++) {
            int c = "pmzicvigsvhceyxlsvm~i".charAt(i);
            if (c <= 127 && c >= 33) {
                c -= 37;
                int shifted = c % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            permName[i] = (char) c;
        }
        int permission = prefs.getInt(new String(permName), 0);
        Logger logger = Logger.INSTANCE;
        String tag = StringTable.ReviewConfig.decodeString("QihmeTvsnigxmsrGsrxvsppiv");
        LogAppender.logLabelAndInt("gligoVigsvhmrkTivqmwwmsr wxexywA", new StringBuilder(), permission, tag);

        switch (permission) {
            case 0: {
                this.rootView.postDelayed(new PlayerInitTask(this, 11), 3000L);
                break;
            }
            case 2: {
                this.rootView.postDelayed(new DelayedRunnable(this, 5), 3000L);
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public void bindView(View view) {
    }

    public final void startScreenCapture(boolean autoStart) {
        Logger logger = Logger.INSTANCE;
        String tag = StringTable.ReviewConfig.decodeString("QihmeTvsnigxmsrGsrxvsppiv");

        StringBuilder builder = new StringBuilder();
        builder.append(StringTable.ReviewConfig.decodeString("wxevxVigsvhiv WHOcMRXA"));
        int sdkVer = Build.VERSION.SDK_INT;
        LogAppender.appendIntAndLabel(builder, sdkVer, " vigsvhHyvexmsrA");
        LogAppender.appendIntAndLabel(builder, this.streamId, " mwJmvwxVigsvhmrkA");
        Logger.info(tag, builder.append(this.projectionFresh)
                .append(StringTable.ReviewConfig.decodeString(" mwEgxmzmx}ViwypxA")).append(autoStart).toString());

        // On Android 14 (API 34) and later, each consent result can create only one
        // MediaProjection. A later manual start therefore asks again instead of reusing
        // projectionIntent. autoStart is true only when called straight from a fresh result.
        if (sdkVer >= 34 && !this.projectionFresh && !autoStart) {
            this.showPermissionDialog();
            return;
        }
        Intent intent = this.projectionIntent;
        if (intent != null) {
            MediaProjectionService mediaProjectionService = this.service;
            // If the service is not bound yet, nothing is recorded. projectionFresh is still
            // cleared below.
            if (mediaProjectionService != null) {
                int streamId = this.streamId;
                String videoPath = StringTable.ReviewConfig.decodeString("vigsvhcpmzic") + System.currentTimeMillis() + StringTable.ReviewConfig.decodeString("2qt8");
                DisplayMetrics dm = mediaProjectionService.getResources().getDisplayMetrics();
                mediaProjectionService.screenDensity = dm.densityDpi;
                int widthDm = dm.widthPixels;
                int heightDm = dm.heightPixels;
                IntPair videoSize = mediaProjectionService.videoSize;
                // The target size is clamped to the display. For example, a 1280×720 target on a
                // 1080×2400 display becomes 1080×720.
                int targetWidth = mediaProjectionService.screenWidth = videoSize.major;
                int targetHeight = mediaProjectionService.screenHeight = videoSize.minor;
                if (targetWidth > widthDm) {
                    mediaProjectionService.screenWidth = widthDm;
                }
                if (targetHeight > heightDm) {
                    mediaProjectionService.screenHeight = heightDm;
                }
                // Scale the screen size to fit the target size, rounding odd sizes up to even.
                double scale = Math.min(mediaProjectionService.screenWidth * 1.0 / ((double) widthDm),
                        mediaProjectionService.screenHeight * 1.0 / ((double) heightDm));
                // Continuing that example: scale = min(1080/1080, 720/2400) = 0.3, giving 324×720
                // at the display's aspect ratio. An odd result such as 325 becomes 326, because
                // YUV 4:2:0 video needs even dimensions.
                int wd = (int) (((double) widthDm) * scale);
                mediaProjectionService.screenWidth = (wd & 1) == 1 ? wd + 1 : wd;
                int hd = (int) (((double) heightDm) * scale);
                mediaProjectionService.screenHeight = (hd & 1) == 1 ? hd + 1 : hd;

                StringBuilder sizeBuilder = new StringBuilder();
                sizeBuilder.append(StringTable.ReviewConfig.decodeString("kixZmhisWm~i xevkix[mhxlA"));
                LogAppender.appendIntAndLabel(sizeBuilder, mediaProjectionService.screenWidth, "0xevkixLimklxA");
                sizeBuilder.append(mediaProjectionService.screenHeight);
                sizeBuilder.append(StringTable.ReviewConfig.decodeString("0svmkmr[mhxlA"));
                sizeBuilder.append(widthDm);
                sizeBuilder.append(StringTable.ReviewConfig.decodeString("0svmkmrLimklxA"));
                LogAppender.appendIntAndLabel(sizeBuilder, heightDm, "0hirwmx}HtmA");
                Logger.info(StringTable.ReviewConfig.decodeString("QihmeTvsnigxmsrWivzmgi"),
                        sizeBuilder.append(mediaProjectionService.screenDensity)
                                .append(StringTable.ReviewConfig.decodeString(" xevkixViwspyxmsrA")).append(videoSize).toString());
                // From API 26 on, the notification channel must exist and the service must be in
                // the foreground before getMediaProjection is called below. Keep this block ahead
                // of that call.
                if (sdkVer >= 26) {
                    PendingIntent pendingIntent = PendingIntent.getActivity(mediaProjectionService, 0, new Intent(mediaProjectionService, MediaProjectionService.class), 335544320);
                    String channelId = MediaProjectionService.logTagSuffix;
                    NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(mediaProjectionService, channelId);
                    notificationBuilder.setContentTitle(StringTable.ReviewConfig.decodeString("Wxevx Vigsvhmrk"));
                    notificationBuilder.setContentIntent(pendingIntent);
                    Notification notification = notificationBuilder.build();
                    ChannelSetup.prepare();
                    NotificationChannel channel = ChannelFactory.create(channelId, MediaProjectionService.logTag);
                    ((NotificationManager) mediaProjectionService.getSystemService(StringTable.ReviewConfig.decodeString("rsxmjmgexmsr")))
                            .createNotificationChannel(channel);
                    logger.debug(StringTable.ReviewConfig.decodeString("QihmeTvsnigxmsrWivzmgi"), StringTable.ReviewConfig.decodeString("wxevxJsvikvsyrh"));
                    // startForeground needs a non-zero notification id.
                    mediaProjectionService.startForeground(1003, notification);
                }

                // -1 is Activity.RESULT_OK, the only result code onActivityResult stores an intent
                // for.
                mediaProjectionService.mediaProjection = ((MediaProjectionManager) mediaProjectionService.getSystemService(StringTable.ReviewConfig.decodeString("qihmectvsnigxmsr")))
                        .getMediaProjection(-1, intent);
                logger.debug(StringTable.ReviewConfig.decodeString("QihmeTvsnigxmsrWivzmgi"), MessageFormatter.format("wxevxVigsvhiv vigsvhHyvexmsrA", new StringBuilder(), streamId, "0 jmpiReqiA", videoPath));
                ScreenRecordTask task = new ScreenRecordTask(mediaProjectionService, videoPath, streamId);
                // The recording task runs 400 ms after the projection is obtained.
                mediaProjectionService.handler.postDelayed(task, 400L);
            }
        } else {
            Logger.info(StringTable.ReviewConfig.decodeString("QihmeTvsnigxmsrGsrxvsppiv"), StringTable.ReviewConfig.decodeString("vigsvhHexe mw rypp"));
        }
        // Cleared on every path, including when the intent is missing.
        this.projectionFresh = false;
    }

    @Override
    public void onInitData() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRoomEvent(final TaggedValue taggedValue) {
        // Code 4109 stops an active recording. Code 4105 with a GiftMsgAttachment payload may
        // start one. All other codes are ignored.
        final int code = taggedValue.getCode();
        if (code != 4105) {
            if (code != 4109) {
                return;
            }

            ViewLogHelper.appendBoolAndLog(new StringBuilder().append(StringTable.ReviewConfig.decodeString("srVssqIzirx IZIRXcPMZIcIRH mwVigsvhmrkA")), MomentVideoHelper.recording, Logger.INSTANCE, StringTable.ReviewConfig.decodeString("QihmeTvsnigxmsrGsrxvsppiv"));
            if (MomentVideoHelper.recording) {
                MediaProjectionService service = this.service;
                if (service != null) {
                    service.stopRecording(false);
                }
            }
        } else {
            final Object payload = taggedValue.getPayload();
            if (payload instanceof GiftMsgAttachment) {
                final GiftMsgAttachment giftMsgAttachment = (GiftMsgAttachment) payload;
                Logger.INSTANCE.debug(StringTable.ReviewConfig.decodeString("QihmeTvsnigxmsrGsrxvsppiv"), StringTable.ReviewConfig.decodeString("srVssqIzirx IZIRXcVIGIMZIcGLEXcVSSQcKMJX kixXevkixYmhA") + giftMsgAttachment.getTargetUid() + StringTable.ReviewConfig.decodeString("0kixEyxsVigsvhmrkA") + (giftMsgAttachment.getGiftCbRecordDuration() > 0));
                // A start needs all of: a positive duration, a consent already granted,
                // isInterviewee(), and the target-uid check.
                if (giftMsgAttachment.getGiftCbRecordDuration() > 0 && this.permissionGranted && GarveFenHelper.isInterviewee()) {
                    final String targetUid = giftMsgAttachment.getTargetUid();
                    if (BoolFormatter.check(UserRepository.INSTANCE, targetUid)) {
                        // Set before the start call, because startScreenCapture reads streamId.
                        this.streamId = giftMsgAttachment.getGiftCbRecordDuration();
                        // autoStart is false here, so on API 34+ any start after the first shows
                        // the permission dialog instead.
                        this.startScreenCapture(false);
                    }
                }
            }
        }
    }

    @Override
    public void onRelease() {
        Logger logger = Logger.INSTANCE;
        String tag = StringTable.ReviewConfig.decodeString("QihmeTvsnigxmsrGsrxvsppiv");
        ViewLogHelper.appendBoolAndLog(new StringBuilder().append(StringTable.ReviewConfig.decodeString("srHiwxvs} mwFmrhivA")), this.serviceBound, logger, tag);

        // Unbinds only when bound, so a second release does not call unbindService again.
        if (this.serviceBound) {
            Context context = this.host;
            if (context == null) {
                context = null;
            }
            context.unbindService(this.serviceConnection);
            this.service = null;
            this.serviceBound = false;
        }
        // These are static, so clearing them also affects other readers of MomentVideoHelper.
        MomentVideoHelper.pendingMoments.clear();
        MomentVideoHelper.recording = false;
    }

    public final void onActivityResult(final int requestCode, final int resultCode, final Intent resultIntent) {
        final Logger logger = Logger.INSTANCE;
        final String s = StringTable.ReviewConfig.decodeString("QihmeTvsnigxmsrGsrxvsppiv");
        final StringBuilder sb = new StringBuilder();
        MapFieldFormatter.MapFieldAppender.append("srEgxmzmx}Viwypx viuyiwxGshiA", sb, requestCode, "0 viwypxGshiA", resultCode);
        logger.debug(s, sb.append(StringTable.ReviewConfig.decodeString("0 hexeA")).append(resultIntent).toString());
        // Only request 102 with RESULT_OK and non-null data is accepted. Anything else leaves
        // state unchanged and sends no analytics.
        if (resultCode == -1 && requestCode == 102 && resultIntent != null) {
            this.projectionIntent = resultIntent;
            // The first success only binds the service, because the service connects
            // asynchronously. Later successes start capture at once with autoStart true.
            if (this.permissionGranted) {
                this.startScreenCapture(true);
            } else {
                if (!this.serviceBound) {
                    final Intent intent = new Intent(this.host, MediaProjectionService.class);
                    FragmentActivity host;
                    if ((host = this.host) == null) {
                        host = null;
                    }
                    // Flag 1 is BIND_AUTO_CREATE, so binding also creates the service.
                    host.bindService(intent, this.serviceConnection, 1);
                    // Set right after bindService, before the connection callback, so onRelease
                    // unbinds even if connection never completes.
                    this.serviceBound = true;
                    logger.debug(StringTable.ReviewConfig.decodeString("QihmeTvsnigxmsrGsrxvsppiv"), StringTable.ReviewConfig.decodeString("fmrhWivzmgi"));
                }
                this.permissionGranted = true;
            }
            final String decodeString = StringTable.ReviewConfig.decodeString("wyggiww");
            final AnalyticsTracker analyticsTracker = new AnalyticsTracker(StringTable.ReviewConfig.decodeString("qsqirxcpmzicvigsvhctstytcvixyvr"));
            analyticsTracker.putParam(StringTable.ReviewConfig.decodeString("viwypx"), decodeString);
            FlagHelpers.DefaultFlags.applyFlag(analyticsTracker, false, 3);
        }
    }

    @Override
    public final void onRoomInfo(final LiveRoomInfo liveRoomInfo) {
        // The screen counts as active when the room is valid and either live, or private and owned
        // by this user.
        final boolean b = (liveRoomInfo.isLiving() || (liveRoomInfo.isPrivate() && isOwnerRoom())) && liveRoomInfo.isValid();
        if (this.pendingAutoStart && b) {
            this.showPermissionDialog();
        }
        FragmentActivity activity;
        if ((activity = this.host) == null) {
            activity = null;
        }
        BaseActivity baseActivity = null;
        if (activity instanceof BaseActivity) {
            baseActivity = (BaseActivity) activity;
        }
        if (baseActivity != null) {
            // The secure-screen flag follows this on every room update. A host that is not a
            // BaseActivity is left unchanged.
            baseActivity.setSecureScreen(b);
        }

        this.pendingAutoStart = false;
    }
}
