/*
 * Plays a game sound once it is loaded, after logging the model, its URL and its file path. A
 * non-empty local file path is played through RtcManager.playEffect with the model's times value.
 * Otherwise a non-empty URL launches a PlayEffectCoroutine job, which is stored in
 * JobHolder.pendingJob.
 */
package app.bridge4;

import app.game.GameStatusListener;
import app.strings.ReviewConfig;
import logging.Logger;
import app.config8.RtcManager;
import app.utils.BooleanAppender;
import unnamed.MediaExtractorFactory;

import android.text.TextUtils;

import com.syradex.lib.game.model.status.GameSoundModel;

import app.utils.Q5;
import app.utils.acf;
import app.utils.aws;

public final class SoundPlayer extends GameStatusListener {
    @Override
    public final void onSoundLoaded(GameSoundModel soundData) {
        String soundUrl = soundData.getSoundUrl();
        String soundFilePath = soundData.getFilePath();
        int times = soundData.getTimes();

        Logger logger = Logger.INSTANCE;
        String text = ReviewConfig.decodeString("WsgmepKeqiLiptiv");
        Logger.info(text, ReviewConfig.decodeString("srKeqiWxexywEyhmsTpe} vyr teveqw>") + soundData);
        Logger.info(text,
                BooleanAppender.append("wsyrhYvp>", new StringBuilder(),
                soundUrl, "0jmpiTexlA", soundFilePath));

        // The file path takes precedence; the URL is tried only when the path is null or empty.
        if (!TextUtils.isEmpty(soundFilePath)) {
            try {
                if (!TextUtils.isEmpty(soundFilePath)) {
                    // The effect id 6668889 is fixed, so every call passes the same id.
                    RtcManager.INSTANCE.playEffect(6668889, soundFilePath, times, 1.0, 0.0, 50.0, false,
                            0);
                }
            } catch (Exception e) {
                // An exception from playEffect is logged and reported here and does not propagate
                // to the caller.
                logger = Logger.INSTANCE;
                text = ReviewConfig.decodeString("WsgmepKeqiLiptiv");
                MediaExtractorFactory.appendAndReport("tpe}KeqiWsyrhEyhms ivvsvA", new StringBuilder(), e, text);
            }
        } else {
            if (!TextUtils.isEmpty(soundUrl)) {
                Integer urlLen = soundUrl != null ? soundUrl.length() : null;
                if (urlLen != null && urlLen > 0) {
                    // The new job replaces whatever JobHolder.pendingJob held before; nothing here
                    // cancels the earlier job.
                    aws job = qOz.gK.fg(acf.u, Q5.fg, null, new PlayEffectCoroutine(times, soundUrl, null), 2);
                    JobHolder.pendingJob = job;
                }
            }
        }

    }

    public SoundPlayer() {
        super(0);
    }
}
