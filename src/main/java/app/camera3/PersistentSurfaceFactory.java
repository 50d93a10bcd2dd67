package app.camera3;

import android.media.MediaCodec;
import android.view.Surface;

import kotlin.jvm.functions.Function0;

/**
 * Makes the recorder's input surface on first use: a persistent codec input surface, which
 * VideoRecorder hands to MediaRecorder.setInputSurface and RecordingSession releases after stopping.
 */
final class PersistentSurfaceFactory implements Function0<Surface> {
    /** The recorder is not read: the surface does not depend on its settings. */
    PersistentSurfaceFactory(VideoRecorder recorder) {
    }

    @Override
    public Surface invoke() {
        return MediaCodec.createPersistentInputSurface();
    }
}
