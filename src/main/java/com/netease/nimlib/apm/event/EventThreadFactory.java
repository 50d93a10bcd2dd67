/*
 * Supplies threads for event work in one of two ways fixed at construction: mode 0 hands thread
 * creation to EventDispatcher, and every other mode builds a plain Thread whose name comes from a
 * character-rotated literal.
 */
package com.netease.nimlib.apm.event;

import com.opensource.svgaplayer.cD;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class EventThreadFactory implements ThreadFactory {
    /**
     * Chooses the branch in newThread. Only 0 is special, so any other value, negative ones
     * included, takes the named-thread path.
     */
    public final int mode;

    public EventThreadFactory(int mode) {
        this.mode = mode;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        switch (mode) {
            case 0:
                return EventDispatcher.createThread(runnable);
            default:
                AtomicInteger atomicInteger = cD.fg;
                // printable ASCII characters are rotated within the range 33..126
                char[] chars = new char[23];
                for (int i = 0; i < 23; i++) {
                    int c = "WZKETevwiv1Xlvieh1Psgep".charAt(i);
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
                return new Thread(runnable, new String(chars));
        }
    }
}
