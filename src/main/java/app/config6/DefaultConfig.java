/*
 * Reads and writes a few int, long and boolean entries of the inherited key-value store, under
 * keys rebuilt on every call from shifted literals. Every accessor runs the same loop. Codes 33 to
 * 127 move back by 37 within a 94-code range starting at 33, and other codes are copied. The built
 * key then goes to getInt, getLong, put or the object from getMmkv. getRootDir builds its string
 * with a similar loop that calls DB.hW, and isMultiProcess returns false.
 */
package app.config6;

import androidx.appcompat.widget.DB;

import app.device.KeyValueStore;

public final class DefaultConfig extends KeyValueStore {
    /**
     * Shared instance; the class adds no fields, so all state lives in the inherited store.
     */
    public static final DefaultConfig INSTANCE = new DefaultConfig();

    /**
     * Always returns false, whatever the base class would report.
     */
    @Override
    public final boolean isMultiProcess() {
        return false;
    }

    /**
     * Returns the int stored under the rebuilt key, passing 0 as the fallback value.
     */
    public final int loadIntFirst() {
        // Shifts printable ASCII characters back to recover the stored key.
        char[] chars = new char[29];
        for (int i = 0; i < 29; i++) {
            int c = "glevkichmepskcryqfivcsjcstirw".charAt(i);
            // Only codes 33 to 127 are shifted; spaces and other codes are copied unchanged.
            if (c <= 127 && c >= 33) {
                c -= 37;
                int shifted = c % 94;
                // Java's % keeps the sign of the dividend, so a code below 37 leaves a negative
                // remainder. For example, 34 - 37 = -3; adding 94 gives 91, and the +33 offset
                // then gives 124.
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        return getInt(new String(chars), 0);
    }

    public final int loadIntSecond() {
        char[] chars = new char[26];
        for (int i = 0; i < 26; i++) {
            int c = "oi}cwls{chsyfpicxmqicgsyrx".charAt(i);
            if (c <= 127 && c >= 33) {
                c -= 37;
                int shifted = c % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        return getInt(new String(chars), 0);
    }

    /**
     * Passes n and the freshly rebuilt key string to the inherited put.
     */
    public final void storeKey(int n) {
        char[] chars = new char[21];
        for (int i = 0; i < 21; i++) {
            int c = "pmzicvigsvhceyxlsvm~i".charAt(i);
            if (c <= 127 && c >= 33) {
                c -= 37;
                int shifted = c % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        String str = new String(chars);
        put(n, str);
    }

    /**
     * Reads a long under its own rebuilt key with 0L as the fallback; loadLongSecond below does
     * the same with a different key.
     */
    public final long loadLongFirst() {
        char[] chars = new char[30];
        for (int i = 0; i < 30; i++) {
            int c = "oi}cpewxcwls{chsyfpicxmqicxmqi".charAt(i);
            if (c <= 127 && c >= 33) {
                c -= 37;
                int shifted = c % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        return getLong(new String(chars), 0L);
    }

    public final long loadLongSecond() {
        char[] chars = new char[23];
        for (int i = 0; i < 23; i++) {
            int c = "oi}cmrcqemrcxmqicqmppmw".charAt(i);
            if (c <= 127 && c >= 33) {
                c -= 37;
                int shifted = c % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        return getLong(new String(chars), 0L);
    }

    /**
     * Unlike the other accessors, reads the boolean straight from the object returned by getMmkv
     * rather than through an inherited getter, with false as the fallback.
     */
    public final boolean isFlagEnabled() {
        char[] chars = new char[31];
        for (int i = 0; i < 31; i++) {
            int c = "oi}crsxcwls{chsyfpicxmqichmepsk".charAt(i);
            if (c <= 127 && c >= 33) {
                c -= 37;
                int shifted = c % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        String str = new String(chars);
        return this.getMmkv().getBoolean(str, false);
    }

    public final int loadIntThird() {
        char[] chars = new char[34];
        for (int i = 0; i < 34; i++) {
            int c = "oi}cwls{cerglsvcqsri}cqeomrkcgsyrx".charAt(i);
            if (c <= 127 && c >= 33) {
                c -= 37;
                int shifted = c % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        return getInt(new String(chars), 0);
    }

    /**
     * Rebuilds the string on every call. The shift step goes through DB.hW, and a negative result
     * is wrapped by 94 before the +33 offset.
     */
    @Override
    public final String getRootDir() {
        char[] chars = new char[16];
        for (int i = 0; i < 16; i++) {
            int c = "ywivcgsrjmkcjmpi".charAt(i);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        return new String(chars);
    }
}
