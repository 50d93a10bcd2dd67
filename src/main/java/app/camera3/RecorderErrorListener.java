/*
 * MediaRecorder error listener that logs the what and extra codes, then reports failure through
 * the owning VideoRecorder's onResult callback.
 */
package app.camera3;

import app.account.LongFieldAppender;
import app.strings.ReviewConfig;

import android.media.MediaRecorder;
import android.util.Log;

public final class RecorderErrorListener implements MediaRecorder.OnErrorListener {
    public final VideoRecorder recorder;

    public RecorderErrorListener(VideoRecorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public final void onError(MediaRecorder mediaRecorder, int what, int extra) {
        StringBuilder sb = new StringBuilder();
        String msg = LongFieldAppender.appendValues("vigsvh ivvsv {lexA", sb, what, "0i|xveA", extra);
        Log.e(
                ReviewConfig.decode("|lw1Irgshiv[vettiv"),
                msg
        );
        // RecordingSession.stop sends the same false value, so the callback cannot tell an error
        // from a stop by its argument.
        recorder.onResult.invoke(Boolean.FALSE);
    }
}
