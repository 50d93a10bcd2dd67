/*
 * Declares static native entry points. When the class is first initialized, a static block builds
 * a character array and passes it to LogDispatcher.loadNative, which happens before any of these
 * methods can be called.
 */
package jni.bridge.loader;

import logging.LogDispatcher;

import androidx.appcompat.widget.DB;

public final class NativeLoader {

    static {
        // Shift printable characters back to recover the library name
        char[] out = new char[10];
        // Each character from 33 to 127 goes through DB.hW, is brought back into range by adding
        // 94 when negative, and is then offset by 33. Other characters are kept as they are.
        for (int i = 0; i < 10; i++) {
            int ch = "qTmlxe\\{]8".charAt(i);
            if (ch <= 127 && ch >= 33) {
                int shifted = DB.hW(ch, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            out[i] = (char) ch;
        }
        LogDispatcher.loadNative(out);
    }

    /**
     * The bodies of these methods come from the native code loaded in the static block.
     */
    public static final native void UkCEUjLE(boolean enabled, String versionName, int versionCode,
        double random, String appName, String packageName);

    public static final native void hOQ(int level);

    public static final native void zFWB(long sampleCount, int data);

    public static final native void zzFaUY(String packageName, int deleteAfterRead, long hashCode);
}
