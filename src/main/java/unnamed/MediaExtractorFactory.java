/*
 * A single stateless object that serves as a Mapper, an ExoPlayer extractor factory and a
 * Bundleable creator. Each interface method hands on to a fixed library object. The static helpers
 * turn room parameters, exceptions and encoded labels into text. They also write that text to the
 * log, to LogSettings or to an analytics tracker.
 */
package unnamed;

import logging.Logger;

import analytics.AnalyticsTracker;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import app.callbacks4.ImageCaptureController;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.PercentageRating;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.ts.Ac4Extractor;
import com.syradex.lite.vibe.app.live.base_comm.BaseRoomParams;

import app.core2.LogSettings;

import function.Mapper;

import java.util.Map;

import strings.StringDecoder;

public final class MediaExtractorFactory implements Mapper, Bundleable.Creator, ExtractorsFactory {

    /**
     * This gives the room's mode type in decimal, so mode 2 becomes "2".
     */
    public static String roomParamsId(BaseRoomParams params) {
        int type = params.getModeType();
        return Integer.valueOf(type).toString();
    }

    /**
     * If the exception has no message, StringBuilder appends "null" after the tag.
     */
    public static String appendException(char[] tagChars, StringBuilder sb, Exception e) {
        String tag = new String(tagChars);
        sb.append(tag);
        String message = e.getMessage();
        sb.append(message);
        return sb.toString();
    }

    public static void forwardToSettings(char[] partChars, String logTag, int repetitions) {
        String logPart = new String(partChars);
        LogSettings.setTags(logPart, logTag, repetitions);
    }

    public static StringBuilder newBuilderWithParts(String prefix, int number, String suffix) {
        // For example, ("a", 5, "b") gives a builder holding "a5b", ready for more appends.
        return new StringBuilder(prefix).append(number).append(suffix);
    }

    public static void appendAndReport(String prefixEncoded, StringBuilder sb, Exception e, String tag) {
        String prefix = StringDecoder.decodeString(prefixEncoded);
        sb.append(prefix);
        String message = e.getMessage();
        sb.append(message);
        String content = sb.toString();
        Logger.error(tag, content);
    }

    public static String appendMessage(String labelEncoded, AnalyticsTracker tracker, String message, String eventEncoded) {
        String label = StringDecoder.decodeString(labelEncoded);
        tracker.putParam(label, message);
        return StringDecoder.decodeString(eventEncoded);
    }

    /**
     * The timestamp is taken after the debug line is written, so it marks when the log call
     * returned.
     */
    public static long logTimestamp(String eventEncoded, String tag) {
        String message = StringDecoder.decodeString(eventEncoded);
        Log.d(tag, message);
        return System.currentTimeMillis();
    }

    @Override
    public Object apply(Object success) {
        // A non-Boolean argument makes this cast throw ClassCastException. Whatever the input, the
        // method returns null.
        Boolean result = (Boolean) success;
        ImageCaptureController.Companion companion = ImageCaptureController.Companion;
        return null;
    }

    @Override
    public Extractor[] createExtractors() {
        // Only the extractors from Ac4Extractor's factory are returned.
        return Ac4Extractor.FACTORY.createExtractors();
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        return PercentageRating.CREATOR.fromBundle(bundle);
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map headers) {
        // This uses the interface's default, which in ExoPlayer ignores the URI and headers and
        // falls back to the no-argument createExtractors().
        return ExtractorsFactory.super.createExtractors(uri, headers);
    }
}
