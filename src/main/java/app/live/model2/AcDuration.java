/*
 * Gson model for one ac_duration integer, with equality based on its value. It stays 0 when the
 * key is absent. toString joins a prefix built at call time with the value and a closing
 * parenthesis.
 */
package app.live.model2;

import com.google.gson.annotations.SerializedName;

import Builders.CharArrayAppender;

public final class AcDuration {
    @SerializedName("ac_duration")
    private int acDuration = 0;

    public final int getAcDuration() {
        return this.acDuration;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof AcDuration) && this.acDuration == ((AcDuration) obj).acDuration;
    }

    @Override
    public final int hashCode() {
        // The hash is the value itself, consistent with equals comparing only acDuration.
        return this.acDuration;
    }

    @Override
    public final String toString() {
        // Prefix characters in 33..127 go through DB.hW and are raised by 94 when negative; other
        // characters are copied unchanged.
        StringBuilder sb = new StringBuilder();
        char[] cArr = new char[29];
        for (int i = 0; i < 29; i++) {
            int charAt = "VssqVsyrhHyvexmsr,egHyvexmsrA".charAt(i);
            if (charAt <= 127 && charAt >= 33) {
                int shifted = androidx.appcompat.widget.DB.hW(charAt, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                charAt = shifted + 33;
            }
            cArr[i] = (char) charAt;
        }
        CharArrayAppender.appendChars(cArr, sb);
        return FormatUtil.MessageBuilder2.appendValueAndChar(sb, this.acDuration, ')');
    }
}
