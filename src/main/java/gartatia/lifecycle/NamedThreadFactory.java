/*
 * Creates pool threads in the calling thread's group. Each task is wrapped in a
 * com.google.android.exoplayer2.offline.cD built with the runnable and 1. The thread is named from
 * a lookup on CallManager.threadNames, and a fixed fallback name is used when that lookup yields
 * null.
 */
package gartatia.lifecycle;

import java.util.ArrayList;
import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        ThreadGroup threadGroup = Thread.currentThread().getThreadGroup();
        com.google.android.exoplayer2.offline.cD wrappedRunnable = new com.google.android.exoplayer2.offline.cD(runnable, 1);
        ArrayList<String> threadNames = CallManager.threadNames;
        String str;
        // The lookup runs while holding the list's own lock, so other code that locks the same
        // list cannot change it during the read.
        synchronized (threadNames) {
            str = (String) qs9.m3_2.Le(threadNames);
        }
        // A null result falls back to a name built from a fixed 14-character string with an inline
        // shift by 37, wrapped modulo 94.
        if (str == null) {
            // Shift each printable ASCII character back into range to decode the text
            char[] chars = new char[14];
            for (int i = 0; i < 14; i++) {
                int c = "ksphirci}ic|c|".charAt(i);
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
            str = new String(chars);
        }
        // A stack size of 0 leaves the choice to the JVM.
        return new Thread(threadGroup, wrappedRunnable, str, 0L);
    }
}
