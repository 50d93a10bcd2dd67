/*
 * Static one-line wrappers over Map, CompletableFuture, AudioTrack and Html calls.
 */
package app.platform.compat;

import android.media.AudioRouting;
import android.media.AudioTrack;
import android.text.Html;
import android.text.Spanned;


import java.util.Map;
import java.util.concurrent.CompletableFuture;

public final class ScreenBinding {
    public static Object getVerifyFlag(Map o) {
        // Returns the string "true" only when the map has no verify key; a key mapped to null
        // yields null.
        return o.getOrDefault("verify", "true");
    }

    public static void completeExceptionally(CompletableFuture o, Throwable t) {
        o.completeExceptionally(t);
    }

    public static void addRoutingListener(AudioTrack track, AudioRouting.OnRoutingChangedListener listener) {
        // A null handler is passed to the platform call.
        track.addOnRoutingChangedListener(listener, null);
    }

    public static Spanned fromHtmlText(String text, Html.ImageGetter imageGetter) {
        // Passes flags 0 and no tag handler.
        return Html.fromHtml(text, 0, imageGetter, null);
    }

}
