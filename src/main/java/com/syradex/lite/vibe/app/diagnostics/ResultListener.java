/*
 * Declares four callbacks, all implemented by DiagnosticsActivity, whose implementations ignore
 * every parameter and run fixed helper sequences.
 */
package com.syradex.lite.vibe.app.diagnostics;

public interface ResultListener
{
    void onTaskFinished(float delta, String tag, long stamp);

    void onTimeout(float delta, long stamp);

    void onVisibilityChanged(boolean flag);

    void onTrackLoaded(String label, boolean flag, String artist, String album, long duration, String tag, float volume, long position, float rate);
}
