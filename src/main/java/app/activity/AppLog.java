/*
 * Routes messages to the shared Logger under tags that start with a fixed three-character prefix,
 * and builds one class-wide Tag when the class loads. Each literal is turned into text one
 * character at a time before use. In the loops that compute this inline, a character from 33 to
 * 127 moves back four places within a 94-character cycle, and any other character, such as a
 * space, is kept. Tag adds the prefix and caps the length, and logError and TagLogger.log reuse a
 * Tag's value as is.
 */
package app.activity;

import logging.Logger;
import chars.CharAppender;

public final class AppLog {
    public static final Tag tag;

    static {
        char[] chars = new char[5];
        for (int i = 0; i < 5; i++) {
            int c = "Ivvsv".charAt(i);
            if (c <= 127 && c >= 33) {
                int shifted = androidx.appcompat.widget.DB.hW(c, 33, 4, 94);
                // Java's remainder keeps the dividend's sign, so a negative value is moved back
                // into 0..93.
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        String tagString = new String(chars);
        tag = new Tag(tagString);
    }

    public static void logInfo(String tag, String message) {
        Logger logger = Logger.INSTANCE;
        StringBuilder sb = new StringBuilder();
        char[] chars = new char[3];
        for (int i = 0; i < 3; i++) {
            char c = "YQc".charAt(i);
            if (c <= 127 && c >= 33) {
                // Example: c = 35 gives (35 - 4 - 33) % 94 = -2, which is raised to 92 below, so
                // the result is character 125; every result falls in 33..126.
                int shifted = ((c - 4) - 33) % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                c = (char) (33 + shifted);
            }
            chars[i] = c;
        }
        String prefix = new String(chars);
        // Combines the prefix with the caller's tag and sends it with the message to Logger.error.
        Logger.error(sb.append(prefix).append(tag).toString(), message);
    }

    public static void logWarning(String tag, String message) {
        Logger logger = Logger.INSTANCE;
        StringBuilder sb = new StringBuilder();
        char[] chars = new char[3];
        for (int i = 0; i < 3; i++) {
            char c = "YQc".charAt(i);
            if (c <= 127 && c >= 33) {
                int shifted = ((c - 4) - 33) % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                c = (char) (33 + shifted);
            }
            chars[i] = c;
        }
        String prefix = new String(chars);
        Logger.info(sb.append(prefix).append(tag).toString(), message);
    }

    public static void logError(Throwable th) {
        Logger logger = Logger.INSTANCE;
        // Uses the class-wide tag; a Throwable without a localized message passes null as the
        // text.
        Logger.error(tag.value, th.getLocalizedMessage());
    }

    public static void logDebug(String tag) {
        Logger logger = Logger.INSTANCE;
        StringBuilder sb = new StringBuilder();
        char[] chars = new char[3];
        for (int i = 0; i < 3; i++) {
            char c = "YQc".charAt(i);
            if (c <= 127 && c >= 33) {
                int shifted = ((c - 4) - 33) % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                c = (char) (33 + shifted);
            }
            chars[i] = c;
        }
        String tagPrefix = new String(chars);
        // Calls debug on the instance, with the prefix plus a fixed one-letter suffix as the tag
        // and the tag argument as the message text.
        logger.debug(sb.append(tagPrefix).append("g").toString(), tag);
    }

    public static final class Tag {
        public static final int offset;
        public final String value;

        static {
            char[] chars = new char[3];
            for (int i = 0; i < 3; i++) {
                int c = "YQc".charAt(i);
                if (c <= 127 && c >= 33) {
                    int shifted = androidx.appcompat.widget.DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[i] = (char) c;
            }
            String prefix = new String(chars);
            // The prefix array always has three characters, so offset is 20 and a finished value
            // is at most 23 characters long.
            offset = 23 - prefix.length();
        }

        public Tag(String str) {
            int extraLength = str.length() - offset;
            StringBuilder sb = new StringBuilder();
            char[] chars = new char[3];
            for (int i = 0; i < 3; i++) {
                char c = "YQc".charAt(i);
                if (c <= 127 && c >= 33) {
                    int shifted = ((c - 4) - 33) % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = (char) (33 + shifted);
                }
                chars[i] = c;
            }
            // The prefix goes into the builder first, so value always starts with it.
            CharAppender.appendChars(chars, sb);
            // Example: a 25-character str gives extraLength 5, so only its first 20 characters
            // follow the prefix; a str of 20 characters or fewer is kept whole.
            this.value = sb.append(extraLength > 0 ? str.substring(0, offset) : str).toString();
        }

        @Override
        public final String toString() {
            return this.value;
        }
    }

    public static final class TagLogger {
        public static void log(Tag tag, String message) {
            Logger logger = Logger.INSTANCE;
            // Logs under the Tag's stored value, so the prefix and length cap from its constructor
            // apply.
            Logger.info(tag.value, message);
        }
    }
}
