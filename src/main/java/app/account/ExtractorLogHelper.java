/*
 * Gathers small static logging helpers and several single-method callbacks from media, analytics
 * and messaging libraries into one class. Each helper builds or finishes a message in a
 * StringBuilder the caller passes in. Some pieces pass through StringDecoder.decodeString first;
 * others are appended as given. The instance methods are stateless adapters: one picks a WAV-only
 * extractor set, one rebuilds player position info from a Bundle, and one turns on rule matching
 * when a feature check succeeds.
 */
package app.account;

import android.net.Uri;
import android.os.Bundle;

import codec.StringDecoder;
import logging.Logger;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.wav.WavExtractor;
import com.facebook.appevents.integrity.MACARuleMatchingManager;
import com.facebook.internal.FeatureManager;
import com.netease.nimlib.session.model.a;
import com.netease.nimlib.log.b_2;
import com.netease.nimlib.util.f;
import com.netease.nimlib.push.packet.SessionPacket;

import java.util.Map;

public final class ExtractorLogHelper implements FeatureManager.Callback, Bundleable.Creator, ExtractorsFactory, f.a {
    /**
     * Appends the decoded lightData and then the flag, so true or false ends the text. It then
     * logs the whole builder, including anything the caller had already appended.
     */
    public static void logWithFlag(String lightData, StringBuilder logMessage, boolean flag, String logTag) {
        logMessage.append(StringDecoder.decodeString(lightData));
        logMessage.append(flag);
        Logger.info(logTag, logMessage.toString());
    }

    public static void logDebugLine(StringBuilder output, String separator, Logger niLogger, String tag) {
        output.append(separator);
        niLogger.d(tag, output.toString());
    }

    /**
     * Only key1 and key3 are decoded; prefix and key2 go in as given. The order is prefix, key1,
     * key2, key3.
     */
    public static void appendFields(StringBuilder sb, String prefix, String key1, String key2, String key3) {
        sb.append(prefix);
        sb.append(StringDecoder.decodeString(key1));
        sb.append(key2);
        sb.append(StringDecoder.decodeString(key3));
    }

    /**
     * The event string is decoded before it is passed on. The result is the packet's type byte,
     * read after that call.
     */
    public static byte logAndReadByte(String event, SessionPacket packet) {
        b_2.J(StringDecoder.decodeString(event));
        return packet.getType();
    }

    @Override
    public void onCompleted(boolean b) {
        // A false result does nothing; the served rules manager loads its rules and turns itself
        // on when any are left, behind its own crash shield.
        if (b) {
            MACARuleMatchingManager.enable();
        }
    }

    @Override
    public Extractor[] createExtractors() {
        // A new one-element array with a new WavExtractor is built on each call, so no two callers
        // share an extractor instance.
        return new Extractor[] {new WavExtractor()};
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        return Player.PositionInfo.CREATOR.fromBundle(bundle);
    }

    @Override
    public Object transform(Object sessionInfo) {
        return ((a) sessionInfo).a();
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map responseHeaders) {
        // The URI and response headers are ignored, so the result matches the no-argument
        // overload.
        return createExtractors();
    }
}
