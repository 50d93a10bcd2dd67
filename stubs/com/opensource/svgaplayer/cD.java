// Stand-in for the SVGA player's parser (the player library is not served). It reads the
// asset, stream or URL off the main thread and hands the callback an SVGAVideoEntity holding
// the bytes, or calls onError when they cannot be read; nothing is decoded or rendered.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class cD {
    /** Counts the parser threads, for their names. */
    public static final AtomicInteger fg = new AtomicInteger(0);
    /** The shared parser; its context is set by the caller. */
    public static final cD al = new cD(null);

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(
            r -> new Thread(r, "SVGAParser-Thread-" + fg.getAndIncrement()));
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public Context u;

    public cD(Context context) {
        this.u = context == null ? null : context.getApplicationContext();
    }

    /** Parses an asset of the parser's context. */
    public static void u(cD parser, String assetName, aK callback) {
        if (parser.u == null) {
            MAIN.post(callback::onError);
            return;
        }
        EXECUTOR.execute(() -> {
            try (InputStream in = parser.u.getAssets().open(assetName)) {
                deliver(read(in), "assets:" + assetName, callback);
            } catch (IOException | RuntimeException e) {
                MAIN.post(callback::onError);
            }
        });
    }

    /** Parses a stream under the given cache key; the stream is closed once read. */
    public static void aK(cD parser, InputStream stream, String cacheKey, aK callback) {
        EXECUTOR.execute(() -> {
            try (InputStream in = stream) {
                deliver(read(in), cacheKey, callback);
            } catch (IOException | RuntimeException e) {
                MAIN.post(callback::onError);
            }
        });
    }

    /** Parses what the URL serves. */
    public static void fg(cD parser, URL url, aK callback) {
        EXECUTOR.execute(() -> {
            try (InputStream in = url.openStream()) {
                deliver(read(in), url.toString(), callback);
            } catch (IOException | RuntimeException e) {
                MAIN.post(callback::onError);
            }
        });
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void deliver(byte[] data, String cacheKey, aK callback) {
        if (data.length == 0) {
            MAIN.post(callback::onError);
            return;
        }
        SVGAVideoEntity entity = new SVGAVideoEntity(data, cacheKey);
        MAIN.post(() -> callback.u(entity));
    }

    /** What a parse reports to. */
    public interface aK {
        void u(SVGAVideoEntity entity);

        void onError();

        g aK();

        interface g {
        }
    }

    /** The downloader's type. */
    public static class g {
    }
}
