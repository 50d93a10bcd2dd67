/*
 * Holds four boolean flags with defaults. It turns them into a single text record and parses such
 * a record back, logging under a key made of a fixed prefix plus the subclass's getSection().
 * serialize() writes the flags in the order A, B, C, D, each as a one-character token from
 * flagToText, and load() reads them back in the same order through differsFrom. Subclasses supply
 * only the section name, and because the flags are package-visible, subclasses in this package
 * assign them directly.
 */
package com.netease.nimlib.config;

import Builders.CharArrayAppender;

import android.text.TextUtils;

import androidx.appcompat.widget.DB;

import chars.CharMatcher;
import codec.StringDecoder;
import format.MessageBuilder;

import com.netease.nimlib.log.facade.LogFacade;

import unnamed.BuilderHelper;
import unnamed.LogHelper;

abstract class FlagConfig {
    /**
     * The constructor sets flagA to false and the other three to true; load() then replaces all
     * four at once or none of them.
     */
    boolean flagA;
    boolean flagB;
    boolean flagC;
    boolean flagD;

    public abstract String getSection();

    public FlagConfig() {
        flagA = false;
        flagB = true;
        flagC = true;
        flagD = true;
    }

    /**
     * Reports flagC only; the other three flags have no accessor here.
     */
    public boolean isEnabled() {
        return flagC;
    }

    public String getPrefixedKey() {
        StringBuilder sb = new StringBuilder();
        // Each character in the range 33..127 goes through DB.hW, a negative result is lifted by
        // 94, and 33 is added back. Characters outside that range are copied unchanged. The same
        // pattern builds every fixed string in these config files.
        char[] chars = new char[11];
        for (int i = 0; i < 11; i++) {
            int ch = "whocgsrjmkc".charAt(i);
            if (ch <= 127 && ch >= 33) {
                int shifted = DB.hW(ch, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            chars[i] = (char) ch;
        }
        CharArrayAppender.append(chars, sb);
        return sb.append(getSection()).toString();
    }

    public String serialize() {
        StringBuilder sb = new StringBuilder();
        BuilderHelper.appendPair(sb, flagToText(flagA), "0");
        BuilderHelper.appendPair(sb, flagToText(flagB), "0");
        BuilderHelper.appendPair(sb, flagToText(flagC), "0");
        return sb.append(flagToText(flagD)).toString();
    }

    /**
     * A null or empty value is logged with its source and leaves every flag as it was.
     */
    public void load(String value, String source) {
        if (TextUtils.isEmpty(value)) {
            LogFacade.debugLog(getPrefixedKey(), StringDecoder.decode("vieh who gsrjmk jvsq ") + source + StringDecoder.decode("0 fyx kix rypp"));
            return;
        }
        // String.split treats its argument as a regular expression and drops trailing empty parts,
        // so a record ending in separators yields fewer than four parts.
        String[] split = value.split(StringDecoder.decode("0"));
        // Any other part count is ignored silently, with no flag change and no log line.
        if (split.length == 4) {
            flagA = differsFrom(split[0]);
            flagB = differsFrom(split[1]);
            flagC = differsFrom(split[2]);
            flagD = differsFrom(split[3]);
            String key = getPrefixedKey();
            StringBuilder sb = new StringBuilder();
            MessageBuilder.appendWrapped("vieh who gsrjmk jvsq ", sb, source, "0 ");
            LogFacade.debugLog(key, sb.append(toString()).toString());
        }
    }

    @Override
    public String toString() {
        return LogHelper.appendAndGet(new StringBuilder().append(StringDecoder.decode("who gsrjmkA_")), serialize(), "a");
    }

    /**
     * true and false map to two different single characters. differsFrom builds the same character
     * used here for false, so a false token reads back as false.
     */
    private String flagToText(boolean enabled) {
        int i = 0;
        String text;
        if (enabled) {
            char[] chars = new char[1];
            for (; i < 1; i++) {
                int ch = "5".charAt(i);
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                chars[i] = (char) ch;
            }
            text = new String(chars);
        } else {
            char[] chars = new char[1];
            for (; i < 1; i++) {
                int ch = "4".charAt(i);
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                chars[i] = (char) ch;
            }
            text = new String(chars);
        }
        return text;
    }

    private boolean differsFrom(String str) {
        char[] chars = new char[1];
        for (int i = 0; i < 1; i++) {
            int ch = "4".charAt(i);
            if (ch <= 127 && ch >= 33) {
                int shifted = DB.hW(ch, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            chars[i] = (char) ch;
        }
        // Any part other than the false token makes the flag true, including an empty part or a
        // longer string.
        return !CharMatcher.matches(chars, str);
    }
}
