/*
 * Supplies cache naming and location helpers. CacheKeyResolver turns a media URI into a cache key
 * taken from its path segments, and getCacheDir resolves, creates and remembers a folder under the
 * app's external cache directory. The directory is kept in a static field, so only the first call
 * builds the path and touches the file system.
 */
package app.media4;

import android.app.Application;
import android.net.Uri;
import android.text.TextUtils;

import mediacache.CacheProxyServer;

import resolver.FileNameResolver;

import java.io.File;
import java.util.List;

import unnamed.GlideOptionsFactory;

public final class CacheUtils {
    
    /**
     * Set by getCacheDir on its first call and returned directly on later calls.
     */
    public static File cacheDir;
    public static final CacheUtils cacheUtils = new CacheUtils();
    public static volatile CacheProxyServer cacheInstance;
    
    public static final class CacheKeyResolver implements FileNameResolver {
        
        /**
         * Null or empty URIs map to an empty key. Anything else becomes whatever
         * extractPathSegment returns.
         */
        @Override
        public final String getCacheKey(String uri) {
            String cacheKey;
            if (TextUtils.isEmpty(uri)) {
                cacheKey = "";
            } else {
                cacheKey = extractPathSegment(uri);
            }
            return cacheKey;
        }
    }
    
    // Uses the last path segment of the URI; keeps the input when the URI has no path segments.
    public static String extractPathSegment(String raw) {
        String path;
        if (TextUtils.isEmpty(raw)) {
            path = "";
        } else {
            List<String> pathSegments = Uri.parse(raw).getPathSegments();
            // This is the default result when the parsed URI has no path segments.
            path = raw;
            if (!pathSegments.isEmpty()) {
                // The looked-up segment is never passed on as null: a missing value becomes the
                // empty string.
                String s = (String) androidx.appcompat.view.menu.al_2.fg(pathSegments, 1);
                return s == null ? "" : s;
            }
        }
        return path;
    }
    
    public static File getCacheDir(Application context) {
        StringBuilder sb;
        File dir = cacheDir;
        if (dir != null) {
            return dir;
        }
        sb = new StringBuilder();
        File externalCacheDir = context.getExternalCacheDir();
        sb.append(externalCacheDir != null ? externalCacheDir.getAbsolutePath() : null);
        sb.append(File.separator);
        // This uses the same character shift as the cache factory: printable characters move back
        // 37 places modulo 94 and others are kept. The result is appended after the separator to
        // give the directory path.
        char[] chars = new char[12];
        for (int i = 0; i < 12; i++) {
            int code = "zmhiswcgegli".charAt(i);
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
        String s = GlideOptionsFactory.appendAndBuild(chars, sb);
        File file = new File(s);
        // The directory is created on demand so callers can write into it straight away.
        if (!file.exists()) {
            file.mkdirs();
        }
        cacheDir = file;
        return file;
    }
}
