/*
 * Declares four void callbacks a player service receives: track prepared, speed change, state
 * change, and a retry request whose delay arrives as a long.
 */
package com.syradex.lite.vibe.app.core.player.service;

public interface ServiceCallbacks {

    void onTrackPrepared(double position, long id, int index, boolean ready,
                         float volume, boolean flag, double rate, String title, int count);

    void onSpeedChanged(float speed);

    void onStateChanged(float speed, boolean a, boolean b, boolean c,
                        String s, boolean d, String t, double x, double y);

    void onRetryRequested(long delay);
}
