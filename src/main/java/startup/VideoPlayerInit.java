/*
 * Builds an 11-character name from an embedded text and creates a video-only extractor set with
 * it, keeping no reference.
 */
package startup;

import androidx.appcompat.widget.DB;

import app.media.tracks.Bento4ExtractorSet;
import app.media.tracks.ExtractorOptions;

public final class VideoPlayerInit {
    public VideoPlayerInit() {
        char[] cs = new char[11];
        // The bound 11 must equal the literal's length. Only codes 33..127 are shifted, using
        // DB.hW's value, and a negative result is lifted by 94 before 33 is added.
        for (int i = 0; i < 11; i++) {
            int charAt = "ZmhisWsyvgi".charAt(i);
            if (charAt <= 127 && charAt >= 33) {
                int shifted = DB.hW(charAt, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                charAt = shifted + 33;
            }
            cs[i] = (char) charAt;
        }
        String s = new String(cs);
        ExtractorOptions.TrackMode mode = ExtractorOptions.TrackMode.ONLY_VIDEO;
        new Bento4ExtractorSet(s, true, mode);
    }
}
