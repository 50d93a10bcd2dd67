package app.chat.input;

import android.view.MotionEvent;
import android.view.View;

import com.netease.nimlib.sdk.media.record.AudioRecorder;
import com.netease.nimlib.sdk.media.record.RecordType;

/**
 * Hold-to-talk on the voice panel's record button: pressing starts a recording (the recorder is
 * made on first use and the screen is kept on), sliding outside the button shows the release-to-
 * cancel hint, and releasing ends it, discarding it when released outside.
 */
public final class VoiceRecordTouchListener implements View.OnTouchListener {
    /** Longest recording in seconds; the panel's onRecordReachedMaxTime fires at this limit. */
    private static final int MAX_DURATION_SECONDS = 60;

    public final VoiceCallPanel panel;

    public VoiceRecordTouchListener(VoiceCallPanel panel) {
        this.panel = panel;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                panel.isChronometerEnabled = true;
                if (panel.audioRecorder == null) {
                    panel.audioRecorder = new AudioRecorder(panel.container.activity, RecordType.AAC, MAX_DURATION_SECONDS, panel);
                }
                // 128 is FLAG_KEEP_SCREEN_ON; stopRecording clears it again.
                panel.container.activity.getWindow().addFlags(128);
                panel.audioRecorder.startRecord();
                break;
            case MotionEvent.ACTION_MOVE:
                panel.isChronometerEnabled = true;
                if (panel.recordStarted) {
                    panel.recordPanel.setRecording(VoiceCallPanel.isTouchOutside(event, view));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                panel.isChronometerEnabled = false;
                panel.stopRecording(VoiceCallPanel.isTouchOutside(event, view));
                break;
            default:
                break;
        }
        // The button's own touch handling still runs.
        return false;
    }
}
