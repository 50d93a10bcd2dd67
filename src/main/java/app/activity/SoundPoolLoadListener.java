/*
 * Load listener that, on every load completion, logs a warning with the pool's hash and the sample
 * id, then posts a TaskDispatcher built from the SoundManager and this pool to SoundManager's main
 * handler after 5000 ms.
 */
package app.activity;

import logging.Logger;
import android.media.SoundPool;

import app.callbacks4.TaskDispatcher;
import app.strings.StringTable;

public final class SoundPoolLoadListener implements SoundPool.OnLoadCompleteListener {
    public final SoundPool soundPool;
    public final SoundManager soundPlayer;

    public SoundPoolLoadListener(SoundPool soundPool, SoundManager soundManager) {
        this.soundPool = soundPool;
        this.soundPlayer = soundManager;
    }

    @Override
    public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        Logger logger = Logger.LoggerInstance;
        String tag = StringTable.decodeString("WsyrhTsspQerekiv");
        String message = StringTable.decodeString("gviexiRi{Tssp WsyrhTssp psehmrk gsqtpixi tsspA");
        SoundPool pool = this.soundPool;
        Logger.warn(tag, message + pool.hashCode() + StringTable.decodeString("0 wsyrhMhA") + sampleId);
        // status is never checked, so a failed load schedules the same task as a successful one.
        SoundManager.mainHandler.postDelayed(new TaskDispatcher(4, this.soundPlayer, pool), 5000L);
    }
}
