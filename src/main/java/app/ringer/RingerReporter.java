/*
 * Gathers the ringer mode, the ring-stream volume and two stored preference flags, adds the
 * caller's phone state, and sends them as one analytics event. It then starts the sound with the
 * same flags.
 */
package app.ringer;

import app.strings.ReviewConfig;

import android.media.AudioManager;

import analytics.AnalyticsTracker;
import app.prefs.PrefsAccess;
import app.text.EventSender;
import eventparams.TrackerParams;

import com.syradex.lite.vibe.app.DatingApplication;
import com.netease.nim.base.common.sound.AVChatSoundPlayer;

/**
 * Reports the current ringer settings, then plays the ring sound.
 */
public final class RingerReporter {
    public static void reportRingerSound(String phoneState, AVChatSoundPlayer.RingerTypeEnum type) {
        AudioManager audioManager = (AudioManager) DatingApplication.context.getSystemService(ReviewConfig.decodeString("eyhms"));
        // Both audio values are sent as decimal strings of the raw AudioManager integers.
        String currentVolume = String.valueOf(audioManager.getRingerMode());
        String volume = String.valueOf(audioManager.getStreamVolume(AudioManager.STREAM_RING));
        // Each flag is sent as one of two fixed codes, depending on its value.
        String f6 = PrefsAccess.readFlagM() ? ReviewConfig.decodeString("4") : ReviewConfig.decodeString("5");
        String forceJingyin = PrefsAccess.readFlagK() ? ReviewConfig.decodeString("4") : ReviewConfig.decodeString("5");
        AnalyticsTracker event = new AnalyticsTracker(ReviewConfig.decodeString("geppcvmrkivcwixxmrk"));
        TrackerParams.putTwoMappings("vmrkivcwsyrhcxskkpi", event, f6, "vmrkivczmfvexmsrcxskkpi", forceJingyin);
        TrackerParams.putTwoMappings("vmrkivcqshi", event, currentVolume, "vmrkivczspyqi", volume);
        event.putParam(ReviewConfig.decodeString("vmrkivcglerripcmh"), phoneState);
        EventSender.INSTANCE.send(event, false, 3);
        // The flags are read again here rather than reused, so the sound uses their values at play
        // time. Playback starts only after send returns.
        AVChatSoundPlayer.play(type, PrefsAccess.readFlagM(), PrefsAccess.readFlagK());
    }

}
