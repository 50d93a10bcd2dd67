/*
 * Reports whether a media type string has a decoder on the device. The first query builds a
 * lowercase set from every decoder's supported types, and later queries match against it
 * case-insensitively. It also finds the first extractor track whose format string matches a
 * prefix. The flag and the table are static, so every caller of the INSTANCE singleton shares
 * them.
 */
package app.layout;

import app.strings.ReviewConfig;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaExtractor;
import android.media.MediaFormat;

import java.util.HashMap;
import java.util.Objects;

public final class CodecSupport {

    /**
     * Set before loading begins, so a load that throws part-way is never retried and the partly
     * filled map is used as it is.
     */
    public static boolean checked;
    public static final CodecSupport INSTANCE = new CodecSupport();
    /**
     * Keys are lowercased type strings and every value is true, so only whether a key is present
     * matters.
     */
    public static final HashMap<String, Boolean> supportedTypes = new HashMap<>();

    /**
     * Synchronized on the instance so concurrent first calls trigger one load; a null type throws
     * from toLowerCase.
     */
    public final synchronized boolean isSupported(String type) {
        String lower;
        if (!checked) {
            checked = true;
            loadCodecs();
        }
        lower = type.toLowerCase();
        return supportedTypes.containsKey(lower);
    }

    // Diagnostic messages are still decoded and built but not emitted.
    public static void loadCodecs() {
        // Calling this directly bypasses both the checked flag and the lock, and it adds to the
        // map rather than replacing it.
        try {
            int codecCount = MediaCodecList.getCodecCount();
            for (int i = 0; i < codecCount; i++) {
                MediaCodecInfo codecInfoAt = MediaCodecList.getCodecInfoAt(i);
                // Encoders are skipped, so only types accepted by some decoder get recorded.
                if (!codecInfoAt.isEncoder()) {
                    String[] supportedTypes2 = codecInfoAt.getSupportedTypes();
                    int length = supportedTypes2.length;
                    for (int i2 = 0; i2 < length; i2++) {
                        HashMap<String, Boolean> map = supportedTypes;
                        String str = supportedTypes2[i2];
                        String lowerCase = str.toLowerCase();
                        map.put(lowerCase, true);
                    }
                }
            }
            ReviewConfig.decodeString("ErmqTpe}iv2QihmeYxmp");
            ReviewConfig.decodeString("wyttsvxX}tiA");
            Objects.toString(supportedTypes.keySet());
        } catch (Throwable e) {
            ReviewConfig.decodeString("ErmqTpe}iv2QihmeYxmp");
            ReviewConfig.decodeString("kixWyttsvxX}ti ");
            e.toString();
        }
    }

    /**
     * Returns the index of the first track whose format string starts with the decoded prefix, or
     * -1 when there are no tracks or none match. A missing value is replaced by a decoded fallback
     * before the prefix test.
     */
    public static int findVideoTrack(MediaExtractor mediaExtractor) {
        int trackCount = mediaExtractor.getTrackCount();
        for (int i = 0; i < trackCount; i++) {
            MediaFormat trackFormat = mediaExtractor.getTrackFormat(i);
            String string = trackFormat.getString(ReviewConfig.decodeString("qmqi"));
            if (string == null) {
                string = ReviewConfig.decodeString("");
            }
            if (string.startsWith(ReviewConfig.decodeString("zmhis3"))) {
                ReviewConfig.decodeString("ErmqTpe}iv2QihmeYxmp");
                ReviewConfig.decodeString("I|xvegxsv wipigxih xvego ");
                ReviewConfig.decodeString(" ,");
                ReviewConfig.decodeString("-> ");
                trackFormat.toString();
                return i;
            }
        }
        return -1;
    }
}
