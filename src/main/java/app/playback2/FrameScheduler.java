package app.playback2;

import app.strings.ReviewConfig;

import java.util.List;

import player.decode.Settings2;

import app.render.FrameDecoder;

import app.share.util.ShareUtil;

import ui.listener.ThrottleTask;

/**
 * Advances the frame index and passes it on to the playback listeners.
 */
public final class FrameScheduler {

    public final FrameDecoder decoder;
    public final List<PlaybackCallback> listeners;
    public int currentFrame;
    public int lastFrame;
    public int stallCount;

    /**
     * Initializes the scheduler.
     *
     * @param appContext settings handed to the decoder and the throttle task
     */
    public FrameScheduler(Settings2 appContext) {
        decoder = new FrameDecoder(appContext);
        // Listeners are notified in this order: the decoder first, then the throttle task.
        listeners = ShareUtil.listOf(new PlaybackCallback[]{decoder, new ThrottleTask(appContext)});
    }

    public final void advance() {
        // jump to the current frame when it ran ahead or the indices kept disagreeing
        if (currentFrame > lastFrame + 1 || stallCount >= 4) {
            ReviewConfig.decodeString("ErmqTpe}iv2ErmqTpykmrQerekiv");
            ReviewConfig.decodeString("nyqt jveqiMrhi|A ");
            ReviewConfig.decodeString("0higshiMrhi|A");
            ReviewConfig.decodeString("0jveqiHmjjXmqiwA");
            // With currentFrame 10 and lastFrame 5, lastFrame snaps to 10, so stallCount resets
            // just below.
            lastFrame = currentFrame;
        }
        // Lagging behind lastFrame also counts as a mismatch, and four mismatching calls in a row
        // force the snap above.
        if (currentFrame != lastFrame) {
            stallCount++;
        } else {
            stallCount = 0;
        }
        ReviewConfig.decodeString("ErmqTpe}iv2ErmqTpykmrQerekiv");
        ReviewConfig.decodeString("srVirhivmrk jveqiMrhi|A");
        for (PlaybackCallback l : listeners) {
            // Listeners get the index before the increment, e.g. 5 when lastFrame then goes from 5
            // to 6.
            l.onSkip(lastFrame);
        }
        lastFrame++;
    }
}
