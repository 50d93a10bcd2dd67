/*
 * Thread factory shared through INSTANCE. It names every new thread with the same fixed string,
 * which is rebuilt on each call by shifting the characters of a literal. All other thread settings
 * keep Thread's constructor defaults.
 */
package app.download;

import androidx.appcompat.widget.DB;

import java.util.concurrent.ThreadFactory;

public final class DownloadThreadFactory implements ThreadFactory {
    public static final DownloadThreadFactory INSTANCE = new DownloadThreadFactory();

    @Override
    public final Thread newThread(Runnable runnable) {
        char[] nameChars = new char[29];
        for (int i = 0; i < 29; i++) {
            int c = "hs{rpseh1fx1xlvieh1hmwtexgliv".charAt(i);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            nameChars[i] = (char) c;
        }
        return new Thread(runnable, new String(nameChars));
    }
}
