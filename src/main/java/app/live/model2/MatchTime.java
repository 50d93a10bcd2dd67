/*
 * Gson model wrapping one match_time value, with equality and hashing on that value and a readable
 * toString.
 */
package app.live.model2;

import com.google.gson.annotations.SerializedName;

import charformat.CharFormat;
import intformat.IntFormat;

public final class MatchTime {
    @SerializedName(value = "match_time")
    private final int matchTime;

    /**
     * Gson can call this no-arg constructor and then set the final field reflectively, so 0
     * remains only when the key is absent.
     */
    public MatchTime() {
        this.matchTime = 0;
    }

    public final boolean equals(final Object o) {
        if (this == o) {return true;}
        if (!(o instanceof MatchTime)) {return false;}
        return this.matchTime == ((MatchTime)o).matchTime;
    }
    
    public final int getMatchTime() {return this.matchTime;}
    
    /**
     * Returns matchTime itself, which keeps hashCode consistent with equals.
     */
    public final int hashCode() {return this.matchTime;}
    
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // 逐字符还原前缀文本
        char[] chars = new char[27];
        // Characters from 33 to 127 go through DB.hW with 33, 4 and 94; a negative result is
        // raised by 94 and 33 is added back. Other characters pass through unchanged.
        for (int i = 0; i < 27; i++) {
            int c = "TOVssqPeyrglMrjs,qexglXmqiA".charAt(i);
            if (c <= 127 && c >= 33) {
                int shifted = androidx.appcompat.widget.DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        // The prefix characters are appended first; IntFormat.finish is then given matchTime and
        // ')' to complete the text.
        CharFormat.appendAll(chars, builder);
        return IntFormat.finish(builder, this.matchTime, ')');
    }
}
