/*
 * Declares two static native entry points. When the class is first initialized, it builds a
 * nine-character array from a fixed string and passes that array to LogDispatcher.dispatch.
 */
package app.nativebridge2;

import logging.LogDispatcher;

import androidx.appcompat.widget.DB;

/**
 * 原生方法桥接类。
 */
public final class NativeBridge {
    public static final native void QApIk(long type, double scale, int mode, boolean flag);

    public static final native void bvdYelfu(double rotation, float x, float y, double alpha, int mode, double ratio);

    static {
        // 逐字符移位还原字符串
        char[] chars = new char[9];
        for (int i = 0; i < 9; i++) {
            int c = "voZwei\\w5".charAt(i);
            // Only characters from 33 to 127 pass through DB.hW; a negative result is raised by 94
            // before 33 is added back, and all other characters are copied unchanged.
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        LogDispatcher.dispatch(chars);
    }
}
