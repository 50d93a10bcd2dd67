/*
 * Holds one MediaRecorder configured for a recording session. The constructor creates the input
 * surface through a Lazy backed by PersistentSurfaceFactory, forces it at once and hands it to
 * createRecorder. createRecorder sets sources, format, output path, bit rates, frame rate, size,
 * encoders, orientation and an error listener. onResult is the result channel used by both
 * RecorderErrorListener and RecordingSession.
 */
package app.camera3;

import app.strings.ReviewConfig;

import android.media.MediaRecorder;
import android.util.Log;
import android.util.Size;
import android.view.Surface;

import kotlin.jvm.functions.Function1;
import utils.Lazy;
import kotlin.Unit;

/**
 * Wraps MediaRecorder for video recording session
 */
public final class VideoRecorder {
    public final CameraConfig config;
    public final int orientation;
    public final String outputPath;
    public final Function1<Boolean, Unit> onResult;
    public final Lazy surfaceLazy;
    public final MediaRecorder recorder;

    public VideoRecorder(
            CameraConfig config,
            int orientation,
            String outputPath,
            Function1<Boolean, Unit> onResult
    ) {
        this.config = config;
        this.orientation = orientation;
        this.outputPath = outputPath;
        this.onResult = onResult;
        // The factory receives this while surfaceLazy and recorder are still unassigned.
        PersistentSurfaceFactory surfaceFactory = new PersistentSurfaceFactory(this);
        this.surfaceLazy = new Lazy<>(surfaceFactory);
        // getValue forces the surface now, so it exists for the recorder's whole life and
        // RecordingSession.stop can release it later.
        this.recorder = createRecorder((Surface) surfaceLazy.getValue());
    }

    public final MediaRecorder createRecorder(Surface surface) {
        MediaRecorder recorder = new MediaRecorder();
        // Order matters: MediaRecorder requires the sources before setOutputFormat and the format
        // before encoders, size and frame rate. Audio source 1 is MIC, video source 2 is SURFACE,
        // hence setInputSurface below, and output format 2 is MPEG_4.
        recorder.setAudioSource(1);
        recorder.setVideoSource(2);
        recorder.setOutputFormat(2);
        recorder.setOutputFile(outputPath);
        // 10,000,000 bits per second, that is 10 Mbps.
        recorder.setVideoEncodingBitRate(10_000_000);
        CameraConfig camCfg = config;
        // The value from getFacing is used as the frame rate; zero or a negative value leaves the
        // recorder's default rate.
        int fps = camCfg.getFacing();
        if (fps > 0) {
            recorder.setVideoFrameRate(fps);
        }
        Size encodedSize = camCfg.getSize();
        recorder.setVideoSize(encodedSize.getWidth(), encodedSize.getHeight());
        // Video encoder 2 is H264 and audio encoder 3 is AAC.
        recorder.setVideoEncoder(2);
        recorder.setAudioEncoder(3);
        recorder.setAudioEncodingBitRate(16);
        recorder.setAudioSamplingRate(44100);
        recorder.setInputSurface(surface);
        recorder.setOrientationHint(orientation);
        recorder.setOnErrorListener(new RecorderErrorListener(this));
        Log.d(
                ReviewConfig.decode("|lw1Irgshiv[vettiv"),
                ReviewConfig.decode("vigsvhiv {A") + encodedSize.getWidth() + ReviewConfig.decode("0lA") + encodedSize.getHeight()
        );
        return recorder;
    }
}
