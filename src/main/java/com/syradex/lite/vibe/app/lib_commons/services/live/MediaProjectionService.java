/*
 * Bound service that owns a screen-recording session: a MediaRecorder writing to outputFile, the
 * MediaProjection feeding it and a VirtualDisplay, alongside the shared
 * MomentVideoHelper.recording flag. Clients bind in-process and reach the service through
 * LocalBinder. Unbinding clears pending handler work and stops recording without notification.
 * stopRecording stops and then releases the recorder, stops the projection and leaves the
 * foreground state. When asked to notify, it also posts a BoolValue(false) event, runs
 * onStopCallback, publishes the output path and schedules a media scan one second later.
 */
package com.syradex.lite.vibe.app.lib_commons.services.live;

import app.strings.ReviewConfig;

import text.BooleanAppender;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.os.Binder;
import android.os.IBinder;

import androidx.appcompat.widget.DB;

import java.io.File;

import app.core3.AppApplication;

import app.bootstrap2.AppConfig;

import app.call.model.BoolValue;

import app.audit.MediaScanTask;

import logging.Logger;
import app.activity.MomentVideoHelper;
import app.activity.AppInfo;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import unnamed.GlideOptionsFactory;

import media.source2.IntPair;

import app.handler.WeakHandler;

import eventbus.AppEventBus;


public final class MediaProjectionService extends Service {
    public static final String logTag;
    public static final String logTagSuffix;
    /**
     * Handler tied to this service. onUnbind removes every pending callback and message on it,
     * which also drops a MediaScanTask still waiting out its one-second delay.
     */
    public final WeakHandler<MediaProjectionService> handler = new WeakHandler<>(null, this);
    /**
     * Its absolute path is published on a notified stop; if it is unset, null is published
     * instead.
     */
    public File outputFile;
    public MediaRecorder mediaRecorder;
    public MediaProjection mediaProjection;
    public VirtualDisplay virtualDisplay;
    /**
     * Invoked once per notified stop, after the BoolValue event and before the file is published.
     */
    public Function0<Unit> onStopCallback;
    public int screenWidth = AppConfig.getMinWidth();
    public int screenHeight = AppConfig.getMaxWidth();
    public int screenDensity;
    public final IntPair videoSize = new IntPair(AppConfig.getMinWidth(), AppConfig.getMaxWidth());
    public String filePath = "";

    public final class LocalBinder extends Binder {
        public LocalBinder() {
        }

        /** The bound service itself (the binder is handed out only in-process). */
        public MediaProjectionService getService() {
            return MediaProjectionService.this;
        }
    }

    /**
     * Each bind returns a new LocalBinder, but every binder leads to this same service instance.
     */
    public IBinder onBind(Intent intent) {
        return new LocalBinder();
    }

    public void onDestroy() {
        super.onDestroy();
        Logger.INSTANCE.debug(ReviewConfig.decodeString("QihmeTvsnigxmsrWivzmgi"), ReviewConfig.decodeString("srHiwxvs}"));
    }

    public boolean onUnbind(Intent intent) {
        // Any exception during cleanup is printed and swallowed so that super.onUnbind still runs.
        try {
            this.handler.removeCallbacksAndMessages(null);
            // Passing false keeps unbinding silent: no event, callback, publish or scan.
            stopRecording(false);
            Logger.INSTANCE.debug(ReviewConfig.decodeString("QihmeTvsnigxmsrWivzmgi"), ReviewConfig.decodeString("srYrfmrh"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.onUnbind(intent);
    }

    public final void stopRecording(boolean notify) {
        // Returns early only when the shared flag is false and no recorder is held; either one
        // alone is enough to go on stopping.
        if (!MomentVideoHelper.recording && this.mediaRecorder == null) {
            Logger.INSTANCE.debug(ReviewConfig.decodeString("QihmeTvsnigxmsrWivzmgi"), ReviewConfig.decodeString("wxstVigsvhiv rs vigsvhmrk"));
            return;
        }
        try {
            // The flag is cleared before stop(). If stop() throws, the catch skips release and the
            // null assignment, so mediaRecorder stays set and a later call will try again.
            MomentVideoHelper.recording = false;
            MediaRecorder recorder = this.mediaRecorder;
            if (recorder != null) {
                recorder.stop();
            }
            // Release comes after stop and frees the recorder's native resources.
            MediaRecorder recorderToRelease = this.mediaRecorder;
            if (recorderToRelease != null) {
                recorderToRelease.release();
            }
            // Stays null, so publishLocalVideo receives null when outputFile was never set.
            String path = null;
            this.mediaRecorder = null;
            MediaProjection projection = this.mediaProjection;
            if (projection != null) {
                // Ends the capture; the projection reference itself stays in the field.
                projection.stop();
            }
            // Passing true also removes the foreground notification.
            stopForeground(true);
            if (notify) {
                AppEventBus.post(new BoolValue(false));
                Function0<Unit> callback = this.onStopCallback;
                if (callback != null) {
                    callback.invoke();
                }
                File file = this.outputFile;
                MomentVideoHelper.publishLocalVideo(file != null ? file.getAbsolutePath() : path);
                // The 1000 ms delay means an unbind within that second cancels the scan.
                this.handler.postDelayed(new MediaScanTask(), 1000L);
            }
            Logger.INSTANCE.debug(ReviewConfig.decodeString("QihmeTvsnigxmsrWivzmgi"), ReviewConfig.decodeString("wxstVigsvhiv"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static {
        // The app name is looked up once, at class load, from AppApplication.instance; the
        // fallback tag is built only if it comes back null.
        Application application = AppApplication.instance;
        String appName = AppInfo.getAppName(application);
        if (appName == null) {
            // Shifts each printable ASCII character to build the fallback tag.
            char[] chars = new char[24];
            for (int i = 0; i < 24; i++) {
                int charAt = "qihmectvsnigxmsrcglerrip".charAt(i);
                // Only characters 33 through 127 are transformed; any other character is copied
                // unchanged. A negative result from DB.hW is raised by 94 before 33 is added back.
                if (charAt <= 127 && charAt >= 33) {
                    int shifted = DB.hW(charAt, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    charAt = shifted + 33;
                }
                chars[i] = (char) charAt;
            }
            appName = new String(chars);
        }
        logTag = appName;
        // logTagSuffix is built from a builder seeded with logTag, together with the seven
        // characters transformed below.
        StringBuilder builder = BooleanAppender.letterParse(logTag);
        char[] suffixChars = new char[7];
        // Applies the same character transform as the fallback tag, here to a seven-character
        // string.
        for (int i = 0; i < 7; i++) {
            int charAt = "cvigsvh".charAt(i);
            if (charAt <= 127 && charAt >= 33) {
                int shifted = DB.hW(charAt, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                charAt = shifted + 33;
            }
            suffixChars[i] = (char) charAt;
        }
        logTagSuffix = GlideOptionsFactory.appendAndBuild(suffixChars, builder);
    }
}
