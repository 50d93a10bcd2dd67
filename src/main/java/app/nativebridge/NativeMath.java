/*
 * Declares two static native methods and, in its static initializer, passes a transformed
 * seven-character array to LogDispatcher.setup. Java runs that initializer before the first call
 * to either native method, so setup is always called first.
 */
package app.nativebridge;

import androidx.appcompat.widget.DB;

import logging.LogDispatcher;

public final class NativeMath {
    public static final native void hXVFfE(float a, boolean b, float c, double d, double e);

    public static final native void ojU(boolean a, long b, float c, boolean d, int e, float f);

    static {
        // shifts the printable ASCII characters of the embedded string
        String encoded = "MGz^gQ6";
        int length = encoded.length();
        char[] chars = new char[length];
        int index;
        for(index = 0; index < length; ++index) {
            int ch = (int)encoded.charAt(index);
            int offset = 33;
            if(ch <= 0x7F && ch >= offset) {
                int shifted = DB.hW(ch, offset, 4, 94);
                if(shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + offset;
            }

            chars[index] = ((char)ch);
        }

        // Receives the char array itself rather than a String built from it.
        LogDispatcher.setup(chars);
    }
}
