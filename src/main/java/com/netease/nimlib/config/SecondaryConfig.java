/*
 * A second FlagConfig with its own section name, filled only from a text record passed to
 * load(String). It has no persistence, so its flags keep the FlagConfig defaults until a record
 * with exactly four parts arrives.
 */
package com.netease.nimlib.config;

import androidx.appcompat.widget.DB;

public class SecondaryConfig extends FlagConfig {
    @Override
    public String getSection() {
        char[] chars = new char[2];
        for (int i = 0; i < 2; i++) {
            int ch = "ym".charAt(i);
            if (ch <= 127 && ch >= 33) {
                int shifted = DB.hW(ch, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            chars[i] = (char) ch;
        }
        return new String(chars);
    }

    /**
     * The source label is built from the same literal and transform as PrefsConfig.getSection(),
     * so log lines name that section as the record's source.
     */
    public void load(String value) {
        char[] chars = new char[4];
        for (int i = 0; i < 4; i++) {
            int ch = "tywl".charAt(i);
            if (ch <= 127 && ch >= 33) {
                int shifted = DB.hW(ch, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            chars[i] = (char) ch;
        }
        super.load(value, new String(chars));
    }

    /**
     * Lazily built shared instance; the implicit public constructor still allows other instances.
     */
    public static class InstanceHolder {
        private static final SecondaryConfig s_instance = new SecondaryConfig();

        public static SecondaryConfig get() {
            return s_instance;
        }
    }

    public static SecondaryConfig getInstance() {
        return InstanceHolder.get();
    }
}
