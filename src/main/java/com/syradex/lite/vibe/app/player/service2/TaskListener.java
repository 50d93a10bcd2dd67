package com.syradex.lite.vibe.app.player.service2;

/**
 * Callbacks implemented by TaskService. Parameter names are not part of the contract, and
 * TaskService names onUpdate's two longs progress and time.
 */
public interface TaskListener {
    void onSetup(int duration, long startedAt, boolean isActive, double timeout, boolean isAsync, double elapsed, long offset, String message, String tag);

    void onPrepare(boolean shouldHighlight, double timeout, boolean isReverse, float delayPerItem, double elapsed, int duration);

    void onUpdate(long duration, long duration1);

}
