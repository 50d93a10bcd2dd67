/*
 * Maintains a process-wide registry of HandlerThreads keyed by name and hands out Handlers bound
 * to their loopers, plus helpers for main-thread Handlers. getHandler goes through
 * getOrCreateThread, which reuses a running thread or starts and records a replacement while
 * holding the map's lock. quitThread removes an entry and stops its looper under the same lock.
 * The single manager instance comes from getInstance.
 */
package com.netease.nimlib.concurrent.thread;

import app.strings.ReviewConfig;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

import androidx.appcompat.widget.DB;

import java.util.HashMap;

/**
 * HandlerThread线程管理
 */
public final class HandlerThreadManager {

    private static HandlerThreadManager instance;

    /**
     * Created by the first getMainHandler call; later calls return it whatever context they pass.
     */
    private static Handler mainHandler;

    /**
     * Keyed by the caller's name, while the thread itself is named through threadName with a fixed
     * prefix.
     */
    private final HashMap<String, HandlerThread> threads = new HashMap<>();

    private HandlerThreadManager() {
    }

    public static Handler getMainHandler(Context context) {
        if (mainHandler == null) {
            if (context != null) {
                mainHandler = new Handler(context.getMainLooper());
            } else {
                mainHandler = new Handler(Looper.getMainLooper());
            }
        }
        return mainHandler;
    }

    /**
     * Unlike getMainHandler, returns a new Handler on every call.
     */
    public static Handler newMainHandler(Context context) {
        if (context != null) {
            return new Handler(context.getMainLooper());
        }
        return new Handler(Looper.getMainLooper());
    }

    private HandlerThread getOrCreateThread(String threadName) {
        HandlerThread handlerThread = null;

        synchronized (threads) {
            handlerThread = threads.get(threadName);

            // HandlerThread.getLooper returns null when the thread is not alive, so a dead entry
            // is discarded and replaced.
            if (handlerThread == null || (handlerThread != null && handlerThread.getLooper() == null)) {
                handlerThread = null;

                threads.remove(threadName);
            }

            if (handlerThread == null) {
                handlerThread = new HandlerThread(threadName(threadName));

                // Started before being stored so getLooper can wait for the new thread's looper to
                // be ready.
                handlerThread.start();

                threads.put(threadName, handlerThread);
            }
        }

        return handlerThread;
    }

    private static String threadName(String name) {
        // An empty or null name is replaced by a fixed default before the prefix is added.
        return ReviewConfig.decodeString("RMQ1LX1") + (TextUtils.isEmpty(name) ? ReviewConfig.decodeString("HIJEYPX") : name);
    }

    /**
     * Builds a fixed thread name from a character array and returns a Handler for that thread.
     */
    public final Handler getDefaultHandler() {
        char[] chars = new char[7];
        for (int i = 0; i < 7; i++) {
            int ch = "HIJEYPX".charAt(i);
            if (ch <= 127 && ch >= 33) {
                int shifted = DB.hW(ch, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            chars[i] = (char) ch;
        }
        return getHandler(new String(chars));
    }

    /**
     * Same as getDefaultHandler but for another fixed name, giving a separate thread.
     */
    public final Handler getSecondaryHandler() {
        char[] chars = new char[4];
        for (int i = 0; i < 4; i++) {
            int ch = "QMWG".charAt(i);
            if (ch <= 127 && ch >= 33) {
                int shifted = DB.hW(ch, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            chars[i] = (char) ch;
        }
        return getHandler(new String(chars));
    }

    /**
     * Each call creates a new Handler; callers reusing one thread should cache it, as
     * BatchTaskQueue does.
     */
    public final Handler getHandler(String threadName) {
        return new Handler(getOrCreateThread(threadName).getLooper());
    }

    public final void quitThread(String threadName) {
        synchronized (threads) {
            HandlerThread thread = threads.remove(threadName);

            if (thread != null) {
                Looper looper = thread.getLooper();

                // The entry is already removed from the map, so a thread with no looper is just
                // forgotten.
                if (looper == null) {
                    return;
                }

                try {
                    // Exceptions from quit are swallowed, so quitting cannot fail for the caller.
                    looper.quit();
                } catch (Exception e) {
                }
            }
        }
    }

    public static synchronized HandlerThreadManager getInstance() {
        if (instance == null) {
            instance = new HandlerThreadManager();
        }

        return instance;
    }
}
