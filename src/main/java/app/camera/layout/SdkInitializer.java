/*
 * Implements several unrelated library callback interfaces, most of them by a single delegating
 * call, and adds small static helpers for arithmetic, event posting and string logging. The
 * largest method, al, turns on crash-related features when called with true. It installs an
 * uncaught exception handler once under a lock, and it can send stored crash reports as one batch
 * of graph requests. isInside is the only callback with its own geometry logic.
 */
package app.camera.layout;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import bounds.ContainmentCheck;

import eventbus.EventBus;

import com.facebook.GraphRequest;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.netease.nimlib.util.f;
import com.netease.nimlib.push.packet.b.c_2;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.model.IMMessageFilter;
import com.netease.nimlib.session.j;
import com.netease.nimlib.session.x;
import com.squareup.wire.internal.Internal;

import logging.LogHelper;

import core.StringDecoder;

import events.Event;

import android.graphics.RectF;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import logging.AppLog;

import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONException;
import org.json.JSONObject;

public final class SdkInitializer implements ContainmentCheck, dNg.jP.g, Bundleable.Creator, ExtractorsFactory, Continuation, f.a,
        IMMessageFilter, HttpLoggingInterceptor.Logger {

    /**
     * Arithmetic is plain int and wraps on overflow; for example value 10, origin 4, scale 3 and
     * offset 2 give (10 - 4) * 3 + 2 = 20.
     */
    public static int computeOffset(int value, int origin, int scale, int offset) {
        return ((value - origin) * scale) + offset;
    }

    /**
     * Wraps the code and payload in a new Event for each call.
     */
    public static void postEvent(int code, Object payload) {
        EventBus.post(new Event(code, payload));
    }

    /**
     * Logs the builder's whole accumulated contents, not just the text appended now, and leaves
     * the builder grown.
     */
    public static void appendAndLog(StringBuilder builder, String text, String tag) {
        builder.append(text);
        LogHelper.log(tag, builder.toString());
    }

    /**
     * Records the full sanitized builder contents in the list. It returns a new empty builder for
     * the caller to continue with and does not clear the one passed in.
     */
    public static StringBuilder appendSanitized(String text, StringBuilder builder, ArrayList list) {
        builder.append(Internal.sanitize(text));
        list.add(builder.toString());
        return new StringBuilder();
    }

    /**
     * A false argument does nothing; nothing is disabled.
     */
    @Override
    public void al(boolean enabled) {
        if (enabled) {
            // The lock on dKN.bD.i5 makes checking and setting dKN.bD.kg one step, so only one
            // handler is ever installed this way.
            synchronized (dKN.bD.i5) {
                com.facebook.bD sdk = com.facebook.bD.u;
                if (com.facebook.eh.fg()) {
                    dKN.bD.g.u();
                }
                if (dKN.bD.kg != null) {
                    // A second call only logs a warning. Its text is built by moving each
                    // character in the range 33 to 127 down by 37, wrapping modulo 94 into 33 to
                    // 126.
                    char[] chars = new char[16];
                    for (int i = 0; i < 16; i++) {
                        int c = "Epvieh} irefpih%".charAt(i);
                        if (c <= 127 && c >= 33) {
                            c -= 37;
                            int shifted = c % 94;
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            c = shifted + 33;
                        }
                        chars[i] = (char) c;
                    }
                    Log.w("dKN.bD", new String(chars));
                } else {
                    // The new handler receives the previous default handler.
                    Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();
                    Thread.setDefaultUncaughtExceptionHandler(dKN.bD.kg = new dKN.bD(previousHandler));
                }
            }
            if (dNg.jP.aK(dNg.jP.aK.CrashShield)) {
                dLx.aK.u = true;
                com.facebook.bD sdk = com.facebook.bD.u;
                if (com.facebook.eh.fg() && !dNg.OL.wz()) {
                    File directory = dLx.gK.aK();
                    File[] files;
                    // A missing directory, or a failed listFiles call, gives an empty array, so no
                    // requests are sent.
                    if (directory == null) {
                        files = new File[0];
                    } else {
                        files = directory.listFiles(new dLx.cD());
                        if (files == null) {
                            files = new File[0];
                        }
                    }
                    ArrayList<GraphRequest> requests = new ArrayList<>();
                    for (File file : files) {
                        dLx.bD report = dLx.bD.g.fg(file);
                        // Only reports for which u() is true are queued. A JSONException skips
                        // that report and goes on to the rest.
                        if (report.u()) {
                            JSONObject params = new JSONObject();
                            try {
                                params.put(StringDecoder.decode("gvewlcwlmiph"), report.toString());
                                String graphTag = GraphRequest.jY;
                                // Each request has a path formatted with com.facebook.bD.aK() and
                                // a dLx.g callback holding its report.
                                requests.add(GraphRequest.bD.hW(null,
                                        String.format(StringDecoder.decode(")w3mrwxvyqirxw"),
                                                Arrays.copyOf(new Object[]{com.facebook.bD.aK()}, 1)),
                                        params, new dLx.g(report)));
                            } catch (JSONException unused) {
                            }
                        }
                    }
                    // All queued reports go out together in one batch, and only if at least one
                    // was queued.
                    if (!requests.isEmpty()) {
                        com.facebook.eI batch = new com.facebook.eI(requests);
                        String graphTag = GraphRequest.jY;
                        GraphRequest.bD.al(batch);
                    }
                }
                // Set whenever CrashShield is on, whether or not reports were sent.
                dOL.g.aK_4 = true;
            }
            if (dNg.jP.aK(dNg.jP.aK.ThreadCheck)) {
                int ignored = dN1.g.u;
            }
        }
    }

    @Override
    public Extractor[] createExtractors() {
        return FragmentedMp4Extractor.u();
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        return MediaItem.LiveConfiguration.u(bundle);
    }

    @Override
    public void log(String str) {
        kotlin.Lazy lazyLogger = AppLog.lazyLogger;
        char[] chars = new char[6];
        for (int i = 0; i < 6; i++) {
            int c = "solxxt".charAt(i);
            if (c <= 127 && c >= 33) {
                c -= 37;
                int shifted = c % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        AppLog.info(new String(chars), str);
    }

    @Override
    public Object then(Task task) {
        return FcmBroadcastProcessor.al(task);
    }

    @Override
    public Object transform(Object obj) {
        // Any argument that is not a c_2 causes a ClassCastException.
        return x.a((c_2) obj);
    }

    @Override
    public boolean shouldIgnore(IMMessage iMMessage) {
        return j.c(iMMessage);
    }

    @Override
    public boolean isInside(RectF inner, RectF outer) {
        // An empty outer rectangle never contains anything.
        if (!outer.isEmpty()) {
            float left = outer.left;
            // Edges may coincide: inner (10,10,20,20) is inside outer (0,0,20,30).
            if (inner.left >= left && inner.right <= outer.right && inner.top >= outer.top && inner.bottom <= outer.bottom) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        // Passes this factory along with the uri and map to the library helper.
        return com.google.android.exoplayer2.extractor.aK.u(this, uri, map);
    }
}
