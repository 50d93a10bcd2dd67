/*
 * Builds ExoPlayer data sources that read through one on-disk cache shared by every factory
 * instance. The constructor prepares the network-side DefaultDataSource once. Each
 * createDataSource call creates the static SimpleCache on first use. It then wraps that cache, the
 * upstream source, a FileDataSource for cache reads and a CacheDataSink for cache writes in a new
 * CacheDataSource.
 */
package app.media4;

import android.app.Application;
import android.content.Context;

import com.google.android.exoplayer2.database.StandaloneDatabaseProvider;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSink;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.util.Util;

import java.io.File;

import unnamed.GlideOptionsFactory;

public final class CacheDataSourceFactory implements DataSource.Factory {
    
    /**
     * Static, so every factory and every source it creates writes into the same cache instance and
     * directory.
     */
    public static volatile SimpleCache simpleCache;
    public final DefaultDataSource upstreamFactory;
    public final Context context;
    
    public CacheDataSourceFactory(Application context) {
        this.context = context;
        // The user agent comes from the package name. The two 60000 values are the connect and
        // read timeouts in milliseconds, and true allows redirects that change protocol.
        this.upstreamFactory = new DefaultDataSource(context, Util.getUserAgent(context, context.getPackageName()),
                60000, 60000, true);
    }
    
    @Override
    public final DataSource createDataSource() {
        if (simpleCache == null) {
            StringBuilder sb = new StringBuilder();
            File externalCacheDir = this.context.getExternalCacheDir();
            sb.append(externalCacheDir != null ? externalCacheDir.getAbsolutePath() : null);
            // Each character of the literal in the printable range 33..127 is moved back 37
            // places, wrapping modulo 94 inside that range, and other characters are kept. The
            // resulting characters are combined with the builder to form the cache directory path.
            char[] chars = new char[7];
            for (int i = 0; i < 7; i++) {
                int code = "3zmhisw".charAt(i);
                if (code <= 127 && code >= 33) {
                    code -= 37;
                    int shifted = code % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                chars[i] = (char) code;
            }
            File file = new File(GlideOptionsFactory.charsToBuilder(chars, sb));
            // The evictor caps the cache at 512 MiB (536870912 = 512 * 1024 * 1024) and drops the
            // least recently used content first.
            simpleCache = new SimpleCache(file, new LeastRecentlyUsedCacheEvictor(536870912L), new StandaloneDatabaseProvider(this.context));
        }
        // The sink splits cached data into files of at most 50 MiB (52428800 bytes). Flags 3 is
        // FLAG_BLOCK_ON_CACHE (1) plus FLAG_IGNORE_CACHE_ON_ERROR (2), so reads wait while another
        // writer holds a cache span, and the cache is bypassed after a cache error.
        return new CacheDataSource(simpleCache, this.upstreamFactory, new FileDataSource(), new CacheDataSink(simpleCache, 52428800L), 3, null);
    }
}
