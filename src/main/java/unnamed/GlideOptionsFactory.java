/*
 * Builds the Glide default RequestOptions from the device's CPU tier and from settings held in
 * MemoryMonitor.appState. build() starts from RGB_565 at scale 1.0. It switches to ARGB_8888 when
 * the configured name contains the tier number, and picks a size multiplier per tier. Any
 * exception along the way is logged, and whatever values were set up to that point are kept. The
 * static helpers around it build text in caller-owned StringBuilders, log it, or put values into
 * maps and analytics events. Most of them hand their work on to a helper class.
 */
package unnamed;

import logging.Logger;

import analytics.AnalyticsTracker;

import android.content.Context;
import android.util.Log;

import layout.LayoutConfig;

import java.util.Objects;

import com.bumptech.glide.load.DecodeFormat;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.bumptech.glide.load.resource.bitmap.Downsampler;

import app.lifecycle2.CpuTier;
import app.lifecycle2.MemoryMonitor;

import options.GlideOption;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import strings.StringDecoder;

import text.StringUtils;

public final class GlideOptionsFactory implements Glide.RequestOptionsFactory {

    /**
     * The sum and the product wrap on int overflow. For example, "a" has hashCode 97, so with a=3
     * and b=31 the result is (97+3)*31 = 3100. A call with a String argument picks this overload
     * over the Object one below, because String is the more specific type.
     */
    public static int hashMix(String str, int a, int b) {
        int hash = str.hashCode() + a;
        return hash * b;
    }

    /**
     * The result is the builder's whole text, including anything appended before the call. The
     * builder itself is left modified.
     */
    public static String appendFormatted(String prefixEncoded, StringBuilder sb, int value, String suffixEncoded) {
        String prefix = StringDecoder.decodeString(prefixEncoded);
        sb.append(prefix);
        sb.append(value);
        String suffix = StringDecoder.decodeString(suffixEncoded);
        sb.append(suffix);
        return sb.toString();
    }

    public static void sendChars(char[] encodedMessage, Logger logger, String tag) {
        String message = new String(encodedMessage);
        logger.d(tag, message);
    }

    public static String charsToBuilder(char[] encodedText, StringBuilder sb) {
        String text = new String(encodedText);
        sb.append(text);
        return sb.toString();
    }

    public static void appendAndSendIndexed(String prefixEncoded, StringBuilder sb, int value, Logger logger, String message) {
        String prefix = StringDecoder.decodeString(prefixEncoded);
        sb.append(prefix);
        sb.append(value);
        String content = sb.toString();
        logger.d(message, content);
    }

    /**
     * The long is put into the event as its decimal string. The decoded suffix is returned so the
     * caller can use it as the next parameter key.
     */
    public static String sendLongValue(long value, AnalyticsTracker tracker, String param, String suffixEncoded) {
        String valueStr = String.valueOf(value);
        tracker.putParam(param, valueStr);
        return StringDecoder.decodeString(suffixEncoded);
    }

    /**
     * Any existing entry under the key is overwritten. The return value is just a+b and does not
     * depend on the map.
     */
    public static int putAndSum(int value, HashMap map, String key, int a, int b) {
        map.put(key, value);
        return a + b;
    }

    @Override
    public RequestOptions build() {
        // These defaults are the values used when an exception is thrown before they are replaced.
        DecodeFormat bitmapMode = DecodeFormat.PREFER_RGB_565;
        float scale = 1.0f;

        try {
            Context appContext = MemoryMonitor.appContext;
            // Only tiers 0 to 3 change the scale below. Any other tier value leaves it at 1.0.
            int tier = CpuTier.computeTier(appContext);

            LayoutConfig config = MemoryMonitor.appState;
            String fontName = (config != null) ? config.fontName : null;
            if (fontName == null) {
                fontName = "";
            }
            // A missing config or missing name is treated as empty, so the format stays RGB_565.
            if (fontName.length() > 0) {
                // This is a plain substring test on the tier's decimal text. For tier 1, a name of
                // "1,3" matches, but so does "10", so both choose ARGB_8888.
                boolean hasNumber = StringUtils.contains(fontName, String.valueOf(tier), false);
                if (hasNumber) {
                    bitmapMode = DecodeFormat.PREFER_ARGB_8888;
                }
            }

            // appState is re-read in each case, so a config set after the first read is still
            // picked up. The fallbacks 0.7, 0.75 and 0.8 apply only when it is null.
            switch (tier) {
                case 0:
                    config = MemoryMonitor.appState;
                    scale = (config != null) ? config.lineSpacing : 0.7f;
                    break;
                case 1:
                    config = MemoryMonitor.appState;
                    scale = (config != null) ? config.minRatio : 0.75f;
                    break;
                case 2:
                    config = MemoryMonitor.appState;
                    scale = (config != null) ? config.maxRatio : 0.8f;
                    break;
                case 3:
                    config = MemoryMonitor.appState;
                    // For tier 3 with no config, the scale keeps its starting value of 1.0.
                    scale = (config != null) ? config.scale : scale;
                    break;
            }

            config = MemoryMonitor.appState;
            // The decision is logged only when the config exists and its wrapLines flag is set. It
            // shows the chosen format, the scale and the tier.
            if (config != null && config.wrapLines) {
                // Shift printable ASCII characters to recover the tag
                char[] tagChars = new char[16];
                for (int i = 0; i < 16; i++) {
                    int c = "Qiqsv}StxQerekiv".charAt(i);
                    if (c <= 127 && c >= 33) {
                        c -= 37;
                        int shifted = c % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    tagChars[i] = (char) c;
                }
                String tag = new String(tagChars);
                String message = "format:" + bitmapMode + " sizeM:" + scale + " deviceLevel:" + tier;
                Log.d(tag, message);
            }
        } catch (Exception e) {
            char[] tagChars = new char[16];
            for (int i = 0; i < 16; i++) {
                int c = "Qiqsv}StxQerekiv".charAt(i);
                if (c <= 127 && c >= 33) {
                    c -= 37;
                    int shifted = c % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                tagChars[i] = (char) c;
            }
            String tag = new String(tagChars);
            Log.e(tag, "getGlideRequestOptionsFactory, e:" + e.getMessage(), e);
        }

        BaseRequestOptions<?> options = new RequestOptions();
        Objects.requireNonNull(bitmapMode);
        // The same format is set under both keys, so the value read through either option key
        // matches.
        options = options.set(GlideOption.DECODE_FORMAT, bitmapMode);
        options = options.set(Downsampler.DECODE_FORMAT, bitmapMode);
        // sizeMultiplier is given the scale as is. With tier 0 and no config, that is 0.7.
        return ((RequestOptions) options).sizeMultiplier(scale);
    }

    // The outlined helpers that the callers name on this class: each hands on to the one that
    // does that step (appending a field and the next label, adding the built text to a list and
    // stepping an index, putting in a map, hashing, logging).

    public static void appendField(StringBuilder builder, Object value, String nextLabel) {
        FieldAppender.appendField(builder, value, nextLabel);
    }

    public static String appendAll(String label, StringBuilder builder, Object value, String label2, Object value2) {
        return TextAppender.appendParts(StringDecoder.decodeString(label), builder, value, StringDecoder.decodeString(label2), value2);
    }

    /** Appends the characters; the result is the finished text. */
    public static String appendAndBuild(char[] chars, StringBuilder builder) {
        return CharAppender.appendChars(chars, builder);
    }

    public static int addAndAdvance(char[] chars, StringBuilder builder, Object value, List<? super String> list, int index, int step) {
        return ListHelper.appendAndAdd(chars, builder, value, list, index, step);
    }

    public static int putAndAdvance(int value, Map map, String key, int index, int step) {
        return MapFiller.putAndAdvance(value, map, key, index, step);
    }

    public static int combineHash(Object value, int result, int multiplier) {
        return HashHelper.combine(value, result, multiplier);
    }

    /**
     * This has the same body as combineHash and mixHash. All three hand on to HashHelper.combine.
     */
    public static int hashMix(Object value, int result, int multiplier) {
        return HashHelper.combine(value, result, multiplier);
    }

    public static int mixHash(Object value, int result, int multiplier) {
        return HashHelper.combine(value, result, multiplier);
    }

    public static void appendAndLog(String label, StringBuilder builder, Object value, Logger logger, String tag) {
        ValueLogs.log(StringDecoder.decodeString(label), builder, value, logger, tag);
    }

    /**
     * The label is passed on undecoded. The LogHelper.logError it calls decodes it.
     */
    public static void logWithError(String label, StringBuilder builder, Object error, String tag) {
        LogHelper.logError(label, builder, error, tag);
    }

    /** Logs the characters at debug level. */
    public static void log(char[] chars, Logger logger, String tag) {
        LogUtils.debugChars(chars, logger, tag);
    }

    /** Puts the value in the event under the parameter and returns the decoded next key. */
    public static String putLongParam(long value, AnalyticsTracker tracker, String param, String nextKey) {
        // This is the same as sendLongValue, under the name the callers use.
        return sendLongValue(value, tracker, param, nextKey);
    }
}
