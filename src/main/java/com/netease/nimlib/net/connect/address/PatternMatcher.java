/*
 * Holds one or more compiled regexes and returns the capture groups of the first one that matches
 * the whole input. The constructors compile every string, case-insensitively if asked, and throw
 * IllegalArgumentException for a null or empty array or any null or empty entry. match tries the
 * patterns in array order and returns null for null input or when nothing matches. toString lists
 * the pattern sources between a decoded prefix and suffix.
 */
package com.netease.nimlib.net.connect.address;

import Builders.CharArrayAppender;

import androidx.appcompat.widget.DB;

import java.io.Serializable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.GlideOptionsFactory;

public class PatternMatcher implements Serializable {
    private static final long serialVersionUID = -8832409930574867162L;
    /**
     * Fixed once by the constructor; the array order decides which pattern wins when several
     * match.
     */
    private final Pattern[] patterns;

    public PatternMatcher(String str, boolean caseSensitive) {
        this(new String[]{str}, caseSensitive);
    }

    /**
     * matches() requires the entire input to match. The result has groupCount() entries filled
     * from group(i + 1), skipping group 0, which is the whole match; a pattern with four groups
     * yields a four-element array, with null for an optional group that took no part in the match.
     */
    public String[] match(String input) {
        if (input == null) {
            return null;
        }
        int i = 0;
        for (Pattern pattern : this.patterns) {
            Matcher matcher = pattern.matcher(input);
            if (matcher.matches()) {
                String[] groups = new String[matcher.groupCount()];
                int length = groups.length;
                while (i < length) {
                    groups[i] = matcher.group(i + 1);
                    i++;
                }
                return groups;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        // The decoded separator goes only before the second and later patterns, and
        // GlideOptionsFactory.charsToBuilder appends the suffix and returns the finished string.
        StringBuilder sb = new StringBuilder();
        char[] cs = new char[15];
        for (int i = 0; i < 15; i++) {
            char charAt = "Viki|Zepmhexsv!".charAt(i);
            char c;
            if (charAt <= '\u007f' && charAt >= '!') {
                int hW = DB.hW(charAt, 33, 4, 94);
                if (hW < 0) {
                    hW += 94;
                }
                c = (char) (hW + 33);
            } else {
                c = charAt;
            }
            cs[i] = c;
        }
        CharArrayAppender.append(cs, sb);
        for (int i = 0; i < this.patterns.length; i++) {
            if (i > 0) {
                char[] separator = new char[1];
                for (int j = 0; j < 1; j++) {
                    int charAt = "0".charAt(j);
                    if (charAt <= 127 && charAt >= 33) {
                        int hW = DB.hW(charAt, 33, 4, 94);
                        if (hW < 0) {
                            hW += 94;
                        }
                        charAt = hW + 33;
                    }
                    separator[j] = (char) charAt;
                }
                CharArrayAppender.append(separator, sb);
            }
            sb.append(this.patterns[i].pattern());
        }
        char[] suffix = new char[1];
        for (int i = 0; i < 1; i++) {
            int charAt = "#".charAt(i);
            if (charAt <= 127 && charAt >= 33) {
                int hW = DB.hW(charAt, 33, 4, 94);
                if (hW < 0) {
                    hW += 94;
                }
                charAt = hW + 33;
            }
            suffix[i] = (char) charAt;
        }
        return GlideOptionsFactory.charsToBuilder(suffix, sb);
    }

    /**
     * Defaults to case-sensitive matching.
     */
    public PatternMatcher(String str) {
        this(str, true);
    }

    public PatternMatcher(String[] values, boolean caseSensitive) {
        // Fails fast, so patterns is never empty once construction succeeds.
        if (values == null || values.length == 0) {
            char[] cs = new char[31];
            for (int i = 0; i < 31; i++) {
                int charAt = "Vikypev i|tviwwmsrw evi qmwwmrk".charAt(i);
                if (charAt <= 127 && charAt >= 33) {
                    charAt -= 37;
                    int shifted = charAt % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    charAt = shifted + 33;
                }
                cs[i] = (char) charAt;
            }
            throw new IllegalArgumentException(new String(cs));
        }
        this.patterns = new Pattern[values.length];
        int i = 0;
        // 2 is the value of Pattern.CASE_INSENSITIVE, and 0 leaves the default case-sensitive
        // matching.
        int flags = caseSensitive ? 0 : 2;
        while (i < values.length) {
            if (values[i] == null || values[i].isEmpty()) {
                // The error message includes the index of the offending entry.
                throw new IllegalArgumentException(GlideOptionsFactory.appendFormatted("Vikypev i|tviwwmsr_", new StringBuilder(), i, "a mw qmwwmrk"));
            }
            this.patterns[i] = Pattern.compile(values[i], flags);
            i++;
        }
    }
}
