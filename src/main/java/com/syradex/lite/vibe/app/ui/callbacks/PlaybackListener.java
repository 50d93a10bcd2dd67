/*
 * Declares nine playback and list callbacks, from onSetup through onModeChanged, that
 * CallbackActivity implements. Every method returns void, so an implementer's only effects are its
 * own side effects, and callers supply all context through the arguments.
 */
package com.syradex.lite.vibe.app.ui.callbacks;

public interface PlaybackListener {
    void onSetup();

    void onPlaybackChanged(float duration, String codec, boolean playWhenReady, String stateText);

    void onSettingsApplied(boolean enabled, boolean repeat, double speed, int mode, float volume, int position);

    void onScrollChanged(float volume, float pitch);

    void onItemSelected(String uri, float duration, boolean shuffle, int playlistType, int position);

    void onVisibilityChanged(boolean visible);

    void onTrackLoaded(float duration, String codec, int bitRate, int frameRate, boolean adaptive);

    void onBufferUpdated(int width, int height, double pixelRatio, long duration, int type, boolean visible);

    void onModeChanged(int mode, boolean enabled, boolean visible);
}
