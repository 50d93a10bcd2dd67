package app.camera;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.widget.Toast;

import androidx.webkit.WebViewFeature;

import app.config10.AppConfig;

import digest.FileHashes;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Small helpers that screens and loaders share: web view feature checks, raw resources, assets and
 * asset fonts, file digests and a toast that does not repeat itself.
 */
public final class TextLayoutUtils {

    /** The pay SDK's configuration, set when that SDK starts. */
    public static AppConfig helper;

    private static final Map<String, Typeface> typefaces = new HashMap<>();
    private static String lastToast;
    private static long lastToastTime;

    private TextLayoutUtils() {
    }

    public static boolean isFeatureSupported(String feature) {
        return WebViewFeature.isFeatureSupported(feature);
    }

    public static String computeFileMd5(File file) {
        return FileHashes.computeFileMd5(file);
    }

    public static InputStream openRawResource(Resources resources, int id) {
        return resources.openRawResource(id);
    }

    public static InputStream openAssetStream(AssetManager assets, String name) throws IOException {
        return assets.open(name);
    }

    /** The font at the asset path, loaded once; null when the asset holds no font. */
    public static Typeface loadTypeface(AssetManager assets, String path) {
        synchronized (typefaces) {
            Typeface typeface = typefaces.get(path);
            if (typeface == null) {
                try {
                    typeface = Typeface.createFromAsset(assets, path);
                } catch (RuntimeException e) {
                    return null;
                }
                typefaces.put(path, typeface);
            }
            return typeface;
        }
    }

    /** Shows the text briefly, unless the same text was shown in the last two seconds. */
    public static void showThrottledToast(Context context, String text) {
        long now = SystemClock.elapsedRealtime();
        if (text.equals(lastToast) && now - lastToastTime < 2000) {
            return;
        }
        lastToast = text;
        lastToastTime = now;
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
