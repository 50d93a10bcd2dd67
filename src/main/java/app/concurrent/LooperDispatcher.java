/*
 * Routes Runnables onto one of several Android handler threads picked by an integer mode, creating
 * each HandlerThread and its NamedHandler lazily the first time that mode is used. post chooses
 * the target handler and uses the caller's looper, or the main looper if the caller has none. It
 * then records the block in the shared pending map and posts a CallbackTask wrapping a GuardedTask
 * to run on the target. All thread and handler state lives in static fields, so every caller
 * shares the same threads. The init methods are synchronized and recheck their field, so a racing
 * second call does not start a second thread.
 */
package app.concurrent;

import app.strings.ReviewConfig;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import androidx.appcompat.widget.DB;

import java.util.HashMap;

public final class LooperDispatcher {
    /**
     * Set together with backgroundHandler in initBackgroundThread; post checks whether this thread
     * is null before it reads the handler.
     */
    public static HandlerThread backgroundThread;
    public static NamedHandler backgroundHandler;
    public static HandlerThread computeThread;
    public static NamedHandler computeHandler;
    public static HandlerThread ioThread;
    public static NamedHandler ioHandler;
    public static NamedHandler mainHandler;
    public static final LooperDispatcher INSTANCE;
    /**
     * Maps each posted block to a token; guarded by synchronizing on the map itself, and a block
     * posted again replaces its earlier entry.
     */
    public static final HashMap<Object, PendingToken> pending;

    static {
        INSTANCE = new LooperDispatcher();
        pending = new HashMap<>();
    }

    /**
     * Starts the thread before asking for its looper, since getLooper waits for a started thread
     * to prepare one.
     */
    public final synchronized void initBackgroundThread() {
        if(LooperDispatcher.backgroundThread == null) {
            LooperDispatcher.backgroundThread = new HandlerThread(ReviewConfig.decodeString("wRsvqepLerhpiv"), 0);
            LooperDispatcher.backgroundThread.start();
            LooperDispatcher.backgroundHandler = new NamedHandler(ReviewConfig.decodeString("wRsvqepLerhpiv"), LooperDispatcher.backgroundThread.getLooper());
        }
    }

    public final synchronized void initComputeThread() {
        if(LooperDispatcher.computeThread == null) {
            // Priority values follow android.os.Process, where a larger number means lower
            // priority: 5 here ranks below the background thread's 0 and above the io thread's 10.
            LooperDispatcher.computeThread = new HandlerThread(ReviewConfig.decodeString("[svoLerhpiv"), 5);
            LooperDispatcher.computeThread.start();
            LooperDispatcher.computeHandler = new NamedHandler(ReviewConfig.decodeString("[svoLerhpiv"), LooperDispatcher.computeThread.getLooper());
        }
    }

    public final synchronized void initIoThread() {
        if(LooperDispatcher.ioThread == null) {
            LooperDispatcher.ioThread = new HandlerThread(ReviewConfig.decodeString("FegokvsyrhLerhpiv"), 10);
            LooperDispatcher.ioThread.start();
            LooperDispatcher.ioHandler = new NamedHandler(ReviewConfig.decodeString("FegokvsyrhLerhpiv"), LooperDispatcher.ioThread.getLooper());
        }
    }

    public final synchronized void initMainHandler() {
        if(LooperDispatcher.mainHandler == null) {
            // Each character from 33 to 127 is passed with 33, 4 and 94 to DB.hW, a negative
            // result is lifted by 94, and 33 is added back; spaces and other characters are kept,
            // so the name keeps the encoded string's length.
            String encoded = "FegokvsyrhLerhpiv2QemrXlviehLerhpiv / 7<";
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

                chars[index] = (char)ch;
            }

            LooperDispatcher.mainHandler = new NamedHandler(new String(chars), Looper.getMainLooper());
        }
    }

    /**
     * Mode 0 uses the io thread, 1 the compute thread, 3 the background thread, and 2 or any other
     * value the main thread; for example post(r, 7) runs r on the main looper.
     */
    public final void post(Runnable block, int mode) {
        NamedHandler handler;
        // The main handler is created first in every case because it is also the looper fallback
        // below.
        if(LooperDispatcher.mainHandler == null) {
            this.initMainHandler();
        }

        if(mode != 0) {
            if(mode != 1) {
                if(mode != 2) {
                    if(mode != 3) {
                        handler = LooperDispatcher.mainHandler;
                    }
                    else {
                        // Checked outside the lock; initBackgroundThread rechecks under its own
                        // lock before creating anything.
                        if(LooperDispatcher.backgroundThread == null) {
                            this.initBackgroundThread();
                        }

                        handler = LooperDispatcher.backgroundHandler;
                    }
                }
                else {
                    handler = LooperDispatcher.mainHandler;
                }
            }
            else {
                if(LooperDispatcher.computeThread == null) {
                    this.initComputeThread();
                }

                handler = LooperDispatcher.computeHandler;
            }
        }
        else {
            if(LooperDispatcher.ioThread == null) {
                this.initIoThread();
            }

            handler = LooperDispatcher.ioHandler;
        }

        // If the chosen handler field is still unset, the block is dropped without being posted or
        // recorded.
        if(handler == null) {
            return;
        }

        // The looper of the calling thread, handed to CallbackTask and GuardedTask; a caller
        // thread without a looper, such as a plain worker thread, gets the main looper instead.
        Looper looper = Looper.myLooper();
        if(looper == null) {
            Handler main = LooperDispatcher.mainHandler;
            if(main != null) {
                looper = main.getLooper();
            }

            if(looper == null) {
                return;
            }
        }

        CallbackTask task = new CallbackTask(looper, handler, new GuardedTask(block, looper));
        HashMap<Object, PendingToken> tokens = LooperDispatcher.pending;
        // Recorded before the post so the entry already exists whenever the handler can run the
        // task.
        synchronized(tokens) {
            tokens.put(block, new PendingToken());
        }
        // A zero delay queues the task behind messages already waiting on the target looper rather
        // than running it inline.
        handler.postDelayed(task, 0L);
    }

    /**
     * Empty marker; each post stores a fresh instance.
     */
    public static final class PendingToken {
    }
}
