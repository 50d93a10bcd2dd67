/*
 * Starts an audio focus request builder with whatever focus gain the caller passes.
 */
package app.platform.view;

import android.media.AudioFocusRequest;

public final class AudioFocusBuilderHelper {
    public static AudioFocusRequest.Builder newFocusRequest(int focusGain) {
        return new AudioFocusRequest.Builder(focusGain);
    }
}
