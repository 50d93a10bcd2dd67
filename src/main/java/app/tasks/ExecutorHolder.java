/*
 * Holds process-wide threading state: one worker HandlerThread and one cached thread pool, both
 * static and created lazily under a shared lock the first time an instance is constructed. Each
 * instance gets a handler on the main looper and one on the worker thread's looper. getExecutor
 * only returns the pool after a constructor has created it, and throws otherwise, so an
 * ExecutorHolder must be built before it is called.
 */
package app.tasks;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import androidx.appcompat.widget.DB;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ExecutorHolder {

    public static final Object lock = new Object();
    public static ExecutorService executor;
    public static HandlerThread workerThread;

    public final Handler mainHandler;
    public final Handler workerHandler;

    public static ExecutorService getExecutor() {
        if (executor != null) return executor;
        // printable ASCII characters are rotated back by a fixed offset
        char[] chars = new char[26];
        // Codes from 33 to 127 are shifted and wrapped into 33..126; for example, 40 becomes 3,
        // stays 3 after the modulo, and ends as 36, while a space (32) passes through unchanged.
        for (int index = 0; index < 26; index++) {
            int c = "Jempih xs wxevx xlviehtssp".charAt(index);
            if (c <= 127 && c >= 33) {
                c -= 37;
                int shifted = c % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[index] = (char) c;
        }
        throw new RuntimeException(new String(chars));
    }

    public ExecutorHolder() {
        Looper looper;
        synchronized (lock) {
            // A worker thread that has died is replaced, so later instances get a live looper.
            if (workerThread == null || !workerThread.isAlive()) {
                // printable ASCII characters are rotated back by a fixed offset
                char[] chars = new char[20];
                for (int index = 0; index < 20; index++) {
                    int c = "OsglezeTvmqev}Xlvieh".charAt(index);
                    if (c <= 127 && c >= 33) {
                        int shifted = DB.hW(c, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    chars[index] = (char) c;
                }
                workerThread = new HandlerThread(new String(chars));
                workerThread.start();
            }
            // The pool is created once and shared by every instance; later constructors reuse it.
            if (executor == null) executor = Executors.newCachedThreadPool();
            looper = workerThread.getLooper();
            // HandlerThread.getLooper blocks until the looper is ready and returns null only if
            // the thread is not alive, which is turned into an exception here.
            if (looper == null) {
                char[] chars = new char[36];
                for (int index = 0; index < 36; index++) {
                    int c = "Jempih xs wxevx OsglezeTvmqev}Xlvieh".charAt(index);
                    if (c <= 127 && c >= 33) {
                        int shifted = DB.hW(c, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    chars[index] = (char) c;
                }
                throw new RuntimeException(new String(chars));
            }
            mainHandler = new Handler(Looper.getMainLooper());
            workerHandler = new Handler(looper);
        }
    }
}
