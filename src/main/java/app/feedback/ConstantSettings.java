/*
 * Provides one multi-process KeyValueStore instance, created in the static initializer, whose root
 * directory name is rebuilt on each call by transforming each character of a fixed string.
 */
package app.feedback;

import androidx.appcompat.widget.DB;

import app.device.KeyValueStore;

import java.util.LinkedHashMap;

/**
 * Multi-process key-value store singleton.
 */
public final class ConstantSettings extends KeyValueStore {
    public static final ConstantSettings INSTANCE;

    @Override
    public final boolean isMultiProcess() {
        return true;
    }

    @Override
    public final String getRootDir() {
        char[] cs = new char[13];
        for (int i = 0; i < 13; i++) {
            int c = "ksphirci}icoz".charAt(i);
            // Shift printable ASCII characters within a 94-character range
            if (c <= 127 && c >= 33) {
                // Each character from 33 to 127 goes to DB.hW with the arguments 33, 4 and 94. A
                // negative result is moved up by 94 before 33 is added back, and characters
                // outside that range are copied unchanged.
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            cs[i] = (char) c;
        }
        return new String(cs);
    }

    static {
        ConstantSettings instance = new ConstantSettings();
        INSTANCE = instance;
        new LinkedHashMap<>();
    }
}
