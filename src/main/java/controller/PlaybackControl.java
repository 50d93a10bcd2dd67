/*
 * Playback operations: start, pause, duration, position, playing and ready state.
 */
package controller;

public interface PlaybackControl {

    void start();

    void pause();

    long getDuration();

    long getCurrentPosition();

    boolean isPlaying();

    boolean isPlaybackReady();
}
