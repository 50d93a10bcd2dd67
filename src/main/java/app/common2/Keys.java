/*
 * Defines FlagPair, an immutable value holding a boolean flag and a count with value-based equals,
 * hashCode and toString. It also holds a shared list of ten strings, each produced by
 * ReviewConfig.decodeString when the class is initialised.
 */
package app.common2;

import app.share.util.ShareUtil;

import app.strings.ReviewConfig;

import appenders.BooleanAppender;

import formatting.FormatUtil;

import java.util.List;

public final class Keys {
    public final static class FlagPair {
        public final boolean enabled;
        public final int count;

        public FlagPair(boolean enabled, int count) {
            this.enabled = enabled;
            this.count = count;
        }

        @Override
        public final boolean equals(Object o) {
            // Two pairs are equal only when both the flag and the count match. Identity is checked
            // first as a shortcut, and any object that is not a FlagPair, including null, is
            // unequal.
            if (this == o) {
                return true;
            } else if (!(o instanceof FlagPair)) {
                return false;
            } else {
                FlagPair other = (FlagPair)o;
                if (this.enabled != other.enabled) {
                    return false;
                } else {
                    return this.count == other.count;
                }
            }
        }

        @Override
        public final int hashCode() {
            boolean isEnabled = this.enabled;
            int flag;
            // 1231 and 1237 are the values Boolean.hashCode gives for true and false. For enabled
            // true and count 2 the hash is 1231*31+2 = 38163, and a large count simply wraps in
            // int arithmetic.
            if (isEnabled) {
                flag = 1231;
            } else {
                flag = 1237;
            }

            return flag * 31 + this.count;
        }

        @Override
        public final String toString() {
            StringBuilder builder = new StringBuilder();
            String prefix = ReviewConfig.decodeString("QmkvexiViwypx,wyggiwwA");
            builder.append(prefix);
            BooleanAppender.append(builder, this.enabled, "0 oi}GsyrxA");
            return FormatUtil.appendAndBuild(builder, this.count, ')');
        }
    }

    public static final List<String> keys = ShareUtil.listOf(new String[]{
        ReviewConfig.decodeString("gsqqsr"),
        ReviewConfig.decodeString("ywivceggsyrx"),
        ReviewConfig.decodeString("erglsv"),
        ReviewConfig.decodeString("wtcmrzmxi"),
        ReviewConfig.decodeString("wtcte}"),
        ReviewConfig.decodeString("kmjxcgsrjmk"),
        ReviewConfig.decodeString("verocxefpi"),
        ReviewConfig.decodeString("rmqcwlevihctvij"),
        ReviewConfig.decodeString("rmqcwlevihctvij"),
        ReviewConfig.decodeString("wtYxmp")
    });
}
