/*
 * Diagnostic record with a message, optional error, tag and optional count. getAttributes turns
 * them into a four-entry string map, and getName returns a name computed in the constructor.
 */
package app.loader;

import app.strings.ReviewConfig;

import androidx.appcompat.widget.DB;

import app.game.AppUtils;

import app.sync.DiagnosticInfo;

import java.util.Map;

import kotlin.Pair;

import app.collections.CollectionUtils;

public final class ReportEvent extends DiagnosticInfo {
    public final String message;
    public final Throwable error;
    public final String tag;
    public final Long count;
    public final String name;


    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final Map<String, String> getAttributes() {
        Pair[] pairs = new Pair[4];
        pairs[0] = new Pair(ReviewConfig.decodeString("viwypx"), this.message);
        String reasonKey = ReviewConfig.decodeString("viewsr");
        // A null error and a null count each fall back to the same ReviewConfig string, so no
        // value here is null unless message or tag is.
        String trace = this.error == null ? null : AppUtils.stackTraceOf(this.error);
        pairs[1] = new Pair(reasonKey, trace == null ? ReviewConfig.decodeString("") : trace);
        pairs[2] = new Pair(ReviewConfig.decodeString("wsyvgi"), this.tag);
        String countKey = ReviewConfig.decodeString("vxx");
        // A count of 42L gives "42"; a null count skips toString.
        String countText = this.count == null ? null : this.count.toString();
        pairs[3] = new Pair(countKey, countText == null ? ReviewConfig.decodeString("") : countText);
        return CollectionUtils.toMap(pairs);
    }

    public ReportEvent(Long count, String message, String tag, Throwable error) {
        super();
        this.message = message;
        this.error = error;
        this.tag = tag;
        this.count = count;
        // Characters 33 to 127 pass through DB.hW with 33, 4 and 94, negative results are lifted
        // by 94, then 33 is added back.
        String encoded = "jpchsqemrcviqsxicgsrjmkcwsvx";
        int length = encoded.length();
        char[] chars = new char[length];
        int index;
        for(index = 0; index < length; ++index) {
            int ch = (int)encoded.charAt(index);
            int offset = 33;
            if(ch <= 0x7F && ch >= offset) {
                int shifted = DB.hW(ch, offset, 4, 94);
                if(shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + offset;
            }

            chars[index] = (char)ch;
        }
        this.name = new String(chars);
    }
}
