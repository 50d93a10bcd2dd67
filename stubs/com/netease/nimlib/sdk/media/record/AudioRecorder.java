// Stand-in for the IM SDK's voice recorder (the SDK is not served in a usable version): records
// the microphone into a file of the cache folder with android.media.MediaRecorder and reports to
// its callback on the main thread. A recording that reaches the longest allowed time is stopped
// and reported, and the callback decides through handleEndRecord whether it is kept.
package com.netease.nimlib.sdk.media.record;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.IOException;

public class AudioRecorder {
    private final Context context;
    private final RecordType recordType;
    private final int maxDurationSeconds;
    private final IAudioRecordCallback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable maxTimeReached = this::onMaxTime;
    private MediaRecorder recorder;
    private File file;
    private long startedAt;
    private long keptDuration;

    public AudioRecorder(Context context, RecordType recordType, int maxDurationSeconds, IAudioRecordCallback callback) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.recordType = recordType == null ? RecordType.AAC : recordType;
        this.maxDurationSeconds = maxDurationSeconds;
        this.callback = callback;
    }

    public void startRecord() {
        if (recorder != null) {
            return;
        }
        callback.onRecordReady();
        file = new File(context.getCacheDir(), "audio_" + System.currentTimeMillis() + recordType.getFileSuffix());
        MediaRecorder mediaRecorder = new MediaRecorder();
        try {
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            if (recordType == RecordType.AMR) {
                mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
                mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            } else {
                mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
                mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            }
            mediaRecorder.setOutputFile(file.getAbsolutePath());
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (IOException | RuntimeException e) {
            mediaRecorder.release();
            file.delete();
            file = null;
            callback.onRecordFail();
            return;
        }
        recorder = mediaRecorder;
        startedAt = SystemClock.elapsedRealtime();
        callback.onRecordStart(file, recordType);
        if (maxDurationSeconds > 0) {
            handler.postDelayed(maxTimeReached, maxDurationSeconds * 1000L);
        }
    }

    /** Ends the recording: cancel drops the file, otherwise it is handed to onRecordSuccess. */
    public void completeRecord(boolean cancel) {
        if (recorder == null) {
            return;
        }
        long duration = stop();
        finish(cancel, duration);
    }

    /**
     * Ends a recording that reached its longest time (already stopped): kept when the user chose
     * so, with maxTime (seconds) as its length.
     */
    public void handleEndRecord(boolean keep, int maxTime) {
        if (file == null) {
            return;
        }
        finish(!keep, keptDuration > 0 ? keptDuration : maxTime * 1000L);
    }

    public void destroyAudioRecorder() {
        if (recorder != null) {
            stop();
        }
        if (file != null) {
            file.delete();
            file = null;
        }
    }

    private void onMaxTime() {
        if (recorder == null) {
            return;
        }
        keptDuration = stop();
        callback.onRecordReachedMaxTime(maxDurationSeconds);
    }

    private long stop() {
        handler.removeCallbacks(maxTimeReached);
        MediaRecorder mediaRecorder = recorder;
        recorder = null;
        try {
            mediaRecorder.stop();
        } catch (RuntimeException ignored) {
            // stopped before any audio came: the file holds nothing
        }
        mediaRecorder.release();
        return SystemClock.elapsedRealtime() - startedAt;
    }

    private void finish(boolean cancel, long duration) {
        File recorded = file;
        file = null;
        keptDuration = 0;
        if (cancel) {
            recorded.delete();
            callback.onRecordCancel();
        } else if (!recorded.exists() || recorded.length() == 0) {
            recorded.delete();
            callback.onRecordFail();
        } else {
            callback.onRecordSuccess(recorded, duration, recordType);
        }
    }
}
