/*
 * SoundPool load listener that plays one particular sample once its load finishes. When the load
 * succeeds (status 0) and the finished sample is the one this listener waits for, the stored
 * entry, priority and rate go to SoundManager.playSound. Any other completion is logged as a
 * warning, and nothing plays.
 */
package app.activity;

import logging.Logger;
import android.media.SoundPool;

import app.logging.LogLineBuilder;
import app.strings.StringTable;

public final class SoundLoadedPlayer implements SoundPool.OnLoadCompleteListener {
    public final int soundId;
    public final SoundManager.SoundEntry playCallback;
    public final float rate;
    public final SoundManager soundPlayer;
    public final int priority;

    public SoundLoadedPlayer(int soundId, SoundManager soundManager, SoundManager.SoundEntry soundEntry, int priority, float rate) {
        this.soundId = soundId;
        this.soundPlayer = soundManager;
        this.playCallback = soundEntry;
        this.priority = priority;
        this.rate = rate;
    }

    @Override
    public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        Logger.LoggerInstance.debug(StringTable.decodeString("WsyrhTsspQerekiv"),
                LogLineBuilder.build("tpe}Wsyrh  psehmrk gsqtpixih wsyrhMhA", new StringBuilder(), sampleId, "0 wxexywA", status));
        // A SoundPool keeps a single load listener for all of its samples, so the id check stops a
        // different sample's completion from triggering this playback.
        if (status == 0 && sampleId == this.soundId) {
            // getClass() throws NullPointerException if soundPlayer is null, even though playSound
            // is static and does not use it.
            this.soundPlayer.getClass();
            SoundManager.playSound(this.playCallback, this.priority, this.rate);
            return;
        }
        Logger.warn(StringTable.decodeString("WsyrhTsspQerekiv"),
                LogLineBuilder.build("tpe}Wsyrh psehmrk jemp wsyrhMhA", new StringBuilder(), sampleId, "0 wxexywA", status));
    }
}
