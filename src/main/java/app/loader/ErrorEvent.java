/*
 * Diagnostic record for one outcome, carrying a tag, an elapsed time, an optional error and a
 * message. getAttributes flattens them into a string map, and getName returns a name that is the
 * same for every instance.
 */
package app.loader;

import app.strings.ReviewConfig;

import androidx.appcompat.widget.DB;

import app.game.AppUtils;

import app.sync.DiagnosticInfo;

import java.util.Map;

import kotlin.Pair;

import app.collections.CollectionUtils;

public final class ErrorEvent extends DiagnosticInfo {
    public final String tag;
    public final long elapsed;
    public final Throwable error;
    public final String message;
    public final String name;

    @Override
    public final Map<String, String> getAttributes() {
        // A null error gives no trace, so the entry falls back to a ReviewConfig string rather
        // than holding null.
        String trace = this.error == null ? null : AppUtils.stackTraceOf(this.error);
        // elapsed is written in decimal, so 1500 becomes "1500"; tag and message go in as given
        // and may be null.
        return CollectionUtils.toMap(new Pair[]{new Pair(ReviewConfig.decodeString("viwypx"), this.tag), new Pair(ReviewConfig.decodeString("xq"), String.valueOf(this.elapsed)), new Pair(ReviewConfig.decodeString("viewsr"), trace == null ? ReviewConfig.decodeString("") : trace), new Pair(ReviewConfig.decodeString("wsyvgi"), this.message)});
    }

    @Override
    public final String getName() {
        return name;
    }

    public ErrorEvent(String tag, long elapsed, Throwable error, String message) {
        super();
        this.tag = tag;
        this.elapsed = elapsed;
        this.error = error;
        this.message = message;
        // Characters 33 to 127 go through DB.hW with 33, 4 and 94, wrap by 94 when negative and
        // get 33 added back; the rest are copied.
        String encoded = "jpchsqemrcviqsxicgsrjmkcjixgl";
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
