/*
 * Declares one eight-argument callback, so a lambda can implement it.
 */
package com.syradex.lite.vibe.app.filler;

public interface EventHandler {
    void handleEvent(int count, long start, long end, boolean flag, String label, boolean flag2, int index, int limit);
}
