/*
 * Picks a cache directory once per process, opens a Session on it, and turns a measured transfer
 * into a CacheTaskConfig that it submits to that session. The constructor falls back to the
 * internal cache directory and reports that fallback, or any failure, as an analytics event. If
 * Session construction throws, diskCache stays null. startCaching derives a value from 4 to 100
 * from throughput, copies the config's range onto the session and submits a request. With a null
 * diskCache it only stores pendingTask. cacheDirPath and pendingReports are static, so every
 * instance shares them.
 */
package app.cache.disk;

import android.content.Context;

import analytics.AnalyticsTracker;

import logging.Logger;
import app.di.FlagHelpers;
import app.game.MotionUtilsKt;
import app.offline.GarveFenHelper;
import app.room.LogUtils;
import app.strings.ReviewConfig;
import app.transcode.Session;

import audio.timing.TimeStamp;

import FormatUtil.CharLoopHelper;

import animation.Animation2;

import unnamed.LogHelper;
import unnamed.StringHelper;

import java.io.File;

public final class DiskCacheManager {
    public static String cacheDirPath;
    /**
     * 180 * 1024 = 184,320. startCaching multiplies it by 100 before dividing by the measured
     * rate.
     */
    public static final int SIZE_LIMIT;
    public CacheTaskConfig pendingTask;
    public static int pendingReports;
    public final Context context;
    public Session diskCache;

    static {
        // getExternalCacheDir may return null, which leaves cacheDirPath null so that the
        // constructor falls back.
        File externalCacheDir = GarveFenHelper.appContext.getExternalCacheDir();
        cacheDirPath = externalCacheDir == null ? null : externalCacheDir.toString();
        SIZE_LIMIT = 180 * 1024;
    }

    public DiskCacheManager(Context context) {
        this.context = context;
        try {
            // Runs for a null or empty path and overwrites the static field, so later instances
            // skip it and reuse the internal directory.
            if (cacheDirPath == null || cacheDirPath.length() == 0) {
                cacheDirPath = GarveFenHelper.appContext.getCacheDir().toString();
                AnalyticsTracker tracker = new AnalyticsTracker(ReviewConfig.decodeString("egxmsrcytpsehczmhis"));
                tracker.putParam(ReviewConfig.decodeString("texl"), cacheDirPath);
                tracker.putParam(ReviewConfig.decodeString("wyfcegxmsr"), ReviewConfig.decodeString("hmvciqtx}"));
                FlagHelpers.DefaultFlags.applyFlag(tracker, false, 3);
                Logger.INSTANCE.debug(ReviewConfig.decodeString("hu1ZmhisXverwgshi"), new StringBuilder().append(ReviewConfig.decodeString("iqtx} gegliHmvTexlA")).append(cacheDirPath).toString());
            }
            this.diskCache = new Session(cacheDirPath);
            Logger.INSTANCE.debug(ReviewConfig.decodeString("hu1ZmhisXverwgshi"), ReviewConfig.decodeString("gegliHmvTexlA") + cacheDirPath);
        } catch (Exception e) {
            try {
                Logger.INSTANCE.debug(ReviewConfig.decodeString("hu1ZmhisXverwgshi"), ReviewConfig.decodeString("i|gitxmsr gegliHmvTexlA") + cacheDirPath);
                File cacheDir = new File(cacheDirPath);
                if (!cacheDir.exists()) {
                    cacheDir.mkdirs();
                }
                AnalyticsTracker tracker = new AnalyticsTracker(ReviewConfig.decodeString("egxmsrcytpsehczmhis"));
                tracker.putParam(ReviewConfig.decodeString("ivvsv"), String.valueOf(e.getMessage()));
                tracker.putParam(ReviewConfig.decodeString("texl"), cacheDirPath);
                tracker.putParam(ReviewConfig.decodeString("i|mwx"), String.valueOf(cacheDir.exists()));
                tracker.putParam(ReviewConfig.decodeString("wyfcegxmsr"), ReviewConfig.decodeString("hmvcivvsv"));
                FlagHelpers.DefaultFlags.applyFlag(tracker, false, 3);
            } catch (Exception e2) {
                Logger.error(ReviewConfig.decodeString("hu1ZmhisXverwgshi"), ReviewConfig.decodeString("iA") + e2);
                AnalyticsTracker tracker = new AnalyticsTracker(ReviewConfig.decodeString("egxmsrcytpsehczmhis"));
                tracker.putParam(ReviewConfig.decodeString("ivvsv"), String.valueOf(e2.getMessage()));
                tracker.putParam(ReviewConfig.decodeString("texl"), cacheDirPath);
                tracker.putParam(ReviewConfig.decodeString("wyfcegxmsr"), ReviewConfig.decodeString("ivvsv"));
                FlagHelpers.DefaultFlags.applyFlag(tracker, false, 3);
            }
        }
    }

    /**
     * Logs the shared counter and then resets it to zero, so each call reports only what
     * accumulated since the last one.
     */
    public static void flushReport() {
        String tag = ReviewConfig.decodeString("hu1ZmhisXverwgshi");
        LogUtils.logInt(new StringBuilder().append(ReviewConfig.decodeString("gyvWxexiA")), pendingReports, tag);

        pendingReports = 0;
    }

    public final void startCaching(long totalDurationMicros, long totalBytesRead, String url) {
        // The duration is divided by 1000 as a float. A zero duration makes speed Infinity, or NaN
        // when no bytes were read.
        float f = totalDurationMicros / 1000.0f;
        float speed = totalBytesRead / f;
        Logger.info(ReviewConfig.decodeString("hu1ZmhisXverwgshi"), ReviewConfig.decodeString("svmWigsrhWm~iA") + speed + ReviewConfig.decodeString("0SRIcWIGSRHcWM^IA") + SIZE_LIMIT + ReviewConfig.decodeString("0hyvexmsrA") + totalDurationMicros);
        // SIZE_LIMIT * 100 / speed is truncated and then clamped to 4..100. Example: 1,000,000,000
        // bytes over 1,000,000 gives speed 1,000,000, and 18,432,000 / 1,000,000 = 18.4, so 18.
        // Infinity and NaN both become 0 and are raised to 4. A speed of 0 gives Infinity, which
        // casts to Integer.MAX_VALUE and is capped at 100.
        int p = (int) (((int) (SIZE_LIMIT * 100) / speed));
        int i = p <= 4 ? 4 : p;
        int p2 = i <= 100 ? i : 100;

        Logger.info(ReviewConfig.decodeString("hu1ZmhisXverwgshi"), ReviewConfig.decodeString("xvegrwgshiVexms>") + p2);
        // The clamped value becomes the config's threadCount, which its getSize returns.
        this.pendingTask = new CacheTaskConfig(p2, this.context, url, cacheDirPath);
        String tag = ReviewConfig.decodeString("hu1ZmhisXverwgshi");
        StringHelper.logLabeledInt("xevkixUyepmx}A", new StringBuilder(), p2, tag);
        CacheTaskConfig cacheTaskConfig = this.pendingTask;
        if (cacheTaskConfig != null) {
            Session cacheWriter = this.diskCache;
            if (cacheWriter != null) {
                MotionUtilsKt.logInfo(cacheWriter.sessionTag, ReviewConfig.decodeString("tvitevi,- geppih"));
                Animation2 range = cacheTaskConfig.getMetadata();
                Animation2 range2 = cacheTaskConfig.getExtras();
                MotionUtilsKt.logInfo(cacheWriter.sessionTag, ReviewConfig.decodeString("wixTpe}Verki,-> wxevxXmqi A ") + ((TimeStamp) range.value).toMillis() + ReviewConfig.decodeString("0 irhXmqi A ") + ((TimeStamp) range2.value).toMillis());
                // A start below zero or after the end throws IllegalArgumentException before any
                // session field is changed.
                if (((TimeStamp) range.value).isNegative() || ((TimeStamp) range.value).isAfter((TimeStamp) range2.value)) {
                    StringBuilder builder = new StringBuilder();
                    builder.append(ReviewConfig.decodeString("Mppikep verki> wxevx A "));
                    LogHelper.append(builder, ((TimeStamp) range.value).value, "rw0 irh A ");
                    String message = CharLoopHelper.appendLongAndBuild(builder, ((TimeStamp) range2.value).value, "rw");
                    throw new IllegalArgumentException(message);
                }
                TimeStamp mediaStart = cacheWriter.startTime;
                TimeStamp sourceStart = (TimeStamp) range.value;
                // Both bounds are written into the session's existing TimeStamp objects in place,
                // so any holder of those references sees the new range.
                mediaStart.value = sourceStart.value;
                // The end is the smaller of the two values in milliseconds from toMillis. That
                // minimum is multiplied by 1000 before it is stored in the raw value field.
                long minEnd = Math.min(((TimeStamp) range2.value).toMillis(), cacheWriter.maxDuration.toMillis());
                TimeStamp mediaEnd = cacheWriter.durationLimit;
                mediaEnd.value = minEnd * 1000L;
                cacheWriter.submit(new Session.Request2(cacheWriter, cacheTaskConfig));
            }
        }
    }
}
