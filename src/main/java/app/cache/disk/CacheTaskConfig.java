/*
 * Adapts one cache request (a context, a URL string, a directory path and an integer computed by
 * DiskCacheManager) to the MediaSource interface. getUri parses the URL again on each call, and
 * getSize returns the integer passed in as maxThreads. The other getters return fixed values.
 */
package app.cache.disk;

import android.content.Context;
import android.net.Uri;

import audio.timing.TimeStamp;

import animation.Animation2;

import media.source2.IntPair;
import media.source2.MediaSource;

public final class CacheTaskConfig implements MediaSource {
    public final Context context;
    public final String url;
    public final String cacheDir;
    public final int threadCount;

    public CacheTaskConfig(int maxThreads, Context appContext, String videoUrl, String cacheDirectory) {
        this.context = appContext;
        this.url = videoUrl;
        this.cacheDir = cacheDirectory;
        this.threadCount = maxThreads;

    }

    @Override
    public Context getContext() {
        return this.context;
    }

    @Override
    public Uri getUri() {
        return Uri.parse(this.url);
    }

    @Override
    public int getSize() {
        return (int) this.threadCount;
    }

    /**
     * Start bound is a TimeStamp of 0. startCaching reads it and getExtras as the start and end of
     * the range that it checks and copies into the session.
     */
    @Override
    public Animation2 getMetadata() {
        return new Animation2(new TimeStamp(0L));
    }

    @Override
    public int getIndex() {
        return 20;
    }

    @Override
    public Animation2 getExtras() {
        return new Animation2(new TimeStamp(Long.MAX_VALUE));
    }

    @Override
    public String getName() {
        return cacheDir;
    }

    @Override
    public IntPair getVersion() {
        return new IntPair(720, 1280);
    }
}
