/*
 * Ends a VideoRecorder's session. It reports false through onResult and stops the MediaRecorder.
 * If either throws a RuntimeException, it deletes the output file. It then releases the recorder's
 * input surface.
 */
package app.camera3;

import app.strings.ReviewConfig;

import android.util.Log;
import android.view.Surface;

import java.io.File;

/**
 * Safely stops recording and releases the recorder's input surface
 */
public final class RecordingSession {
    public final VideoRecorder recorder;
    public final Surface surface;

    public RecordingSession(VideoRecorder recorder, Surface surface) {
        this.recorder = recorder;
        this.surface = surface;
    }

    public final void stop() {
        VideoRecorder rec = recorder;
        String outputPath = rec.outputPath;
        try {
            // onResult runs before stop, so a RuntimeException from the callback also skips
            // recorder.stop and leads to the file being deleted.
            rec.onResult.invoke(Boolean.FALSE);
            // MediaRecorder.stop throws a RuntimeException when no valid data was recorded, and
            // the output file is then incomplete, hence the delete below.
            rec.recorder.stop();
        } catch (RuntimeException e) {
            Log.d(
                    ReviewConfig.decode("|lw1Irgshiv[vettiv"),
                    ReviewConfig.decode("VyrxmqiI|gitxmsr> wxst,- mw geppih mqqihmexip} ejxiv wxevx,-")
            );
            try {
                // File.delete reports failure through its return value, which is ignored; the
                // catch only handles thrown exceptions such as SecurityException.
                new File(outputPath).delete();
            } catch (Exception ignored) {
                Log.d(
                        ReviewConfig.decode("|lw1Irgshiv[vettiv"),
                        ReviewConfig.decode("hipixi texlA") + outputPath + ReviewConfig.decode(" ivvsv")
                );
            }
        }
        // The lazy value was already forced in the VideoRecorder constructor, so this is the same
        // surface given to setInputSurface.
        Surface releasable = (Surface) rec.surfaceLazy.getValue();
        releasable.release();
    }
}
