/*
 * Declares seven state callbacks, covering reset, flag, message, event, span, progress and ratio
 * changes. Any implementation must define every one of them.
 */
package com.syradex.lite.vibe.app.filler;

public interface StateListener {

    void onReset(float  value, boolean cursor, boolean timer);
     void onFlagChanged(boolean paused, String title, double speed, long total, long baseObserver, String origin, boolean paused1, float fps, boolean timer);
     void onMessage(String name);
     void onEvent(long frameTick, String text);
     void onSpan(long limit, long frameTick);
     void onProgress(long seed,  int count, boolean gamma, long factor, long cursor);
     void onRatio(float speed, double progress);
}
