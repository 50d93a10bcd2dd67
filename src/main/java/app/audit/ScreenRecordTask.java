package app.audit;

import android.hardware.display.DisplayManager;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;

import com.syradex.lite.vibe.app.lib_commons.services.live.MediaProjectionService;

import java.io.File;

import app.activity.MomentVideoHelper;
import app.call.model.BoolValue;
import app.strings.ReviewConfig;
import eventbus.AppEventBus;
import logging.Logger;

/**
 * Starts the screen recording that ScreenCaptureFragment posts once the projection is granted:
 * the service's recorder writes videoPath at the service's screen size, fed by a virtual display
 * of the projection. stopRecording on the service ends it; the start is announced with
 * BoolValue(true), the counterpart of the false that stopRecording posts.
 */
public final class ScreenRecordTask implements Runnable {
    private final MediaProjectionService service;
    private final String videoPath;
    private final int streamId;

    public ScreenRecordTask(MediaProjectionService service, String videoPath, int streamId) {
        this.service = service;
        this.videoPath = videoPath;
        this.streamId = streamId;
    }

    @Override
    public void run() {
        try {
            File file = new File(videoPath);
            MediaRecorder recorder = new MediaRecorder();
            recorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            recorder.setVideoSize(service.screenWidth, service.screenHeight);
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.prepare();
            service.mediaRecorder = recorder;
            service.outputFile = file;
            service.filePath = file.getAbsolutePath();
            MediaProjection projection = service.mediaProjection;
            service.virtualDisplay = projection.createVirtualDisplay(MediaProjectionService.logTag,
                    service.screenWidth, service.screenHeight, service.screenDensity,
                    DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, recorder.getSurface(), null, null);
            recorder.start();
            MomentVideoHelper.recording = true;
            AppEventBus.post(new BoolValue(true));
            Logger.INSTANCE.debug(ReviewConfig.decodeString("QihmeTvsnigxmsrWivzmgi"), streamId + " " + videoPath);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
