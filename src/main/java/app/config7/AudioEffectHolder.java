package app.config7;

import io.agora.rtc2.IAudioEffectManager;

/**
 * Holds the audio effect manager.
 */
public final class AudioEffectHolder {
    /**
     * Set once in the constructor; nothing here checks it for null.
     */
    public final IAudioEffectManager audioEffectManager;

    /**
     * @param audioEffectManager audio effect manager
     */
    public AudioEffectHolder(IAudioEffectManager audioEffectManager) {
        this.audioEffectManager = audioEffectManager;
    }
}
