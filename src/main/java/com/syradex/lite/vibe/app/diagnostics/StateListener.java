/*
 * Declares seven state callbacks that DiagnosticsActivity implements. None of its implementations
 * reads the parameters; each runs a fixed sequence of print, log and object-building helpers, so
 * the arguments passed here do not change its output.
 */
package com.syradex.lite.vibe.app.diagnostics;

public interface StateListener
{
    void onPlaybackChanged(boolean flag, long stamp, boolean flagB, long value, boolean flagC, String tag, int accent, String artist, int color);

    void onSceneReady();

    void onLayoutChanged(boolean flag, long id, String name, float scaleA, float scaleB, long timeMs, String tag, long duration, int flags);

    void onRefresh();

    void onSessionStarted(int code, boolean flag, double ratio, long stamp, int attempts);

    void onVolumeChanged(long stamp, float delta, int index, float offset, String tag, double ratio);

    void onSizeChanged(float levelA, float levelB, float levelC, long stamp, double ratio, int count, boolean flag, String tag);
}
