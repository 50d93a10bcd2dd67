/*
 * A panel for recording an anchor's audio. The constructor inflates a DetailPanelBinding5 and
 * wires debounced click actions to the label, content and avatar views. startRecording checks the
 * recording permissions on the stored activity and requests them if they are missing. With the
 * permissions granted, it switches the panel to its recording state, installs progress, finished
 * and error callbacks on the AudioRecorder2, and queues a NotifyTask on that recorder's executor.
 * onRecordFinished and resetView bring the panel back to idle; the recording flag, recordDuration
 * and audioTemplateConfig are shared across these paths. The activity and uploader fields must be
 * set before startRecording does any work.
 */
package com.syradex.lite.vibe.app.internal.widget.record;

import android.app.Activity;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.gK;
import androidx.databinding.kg_2;

import analytics.AnalyticsTracker;

import app.activity.AppResources;
import app.activity.AudioRecorder2;
import app.activity.Flows;
import logging.Logger;
import app.binding2.DetailPanelBinding5;
import app.callback2.RecordDurationUpdater;
import app.callback2.RecordErrorHandler;
import app.callback2.RecordFileReadyCallback;
import app.callback2.RecordSettingsProvider;
import app.callback2.RecordStopAction;
import app.callback2.RecordToggleAction;
import app.callback2.RecordViewAction;
import app.callback2.ResultCallback;
import app.di.FlagHelpers;
import app.dispatch3.NotifyTask;
import app.fragment.AppUtils;
import app.game.ListAppender;
import app.permission.PermissionRequester;
import app.strings.ReviewConfig;
import app.ui3.ViewUtils;

import com.syradex.lib.images.LayoutInflaters;
import com.syradex.lib.images.wrapper.FrameLayoutWrapper;
import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.internal.activity.AnchorRecordActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.SpreadBuilder;

import kotlin.Lazy;

import transfer.request.TransferRequest;
import transfer.request.TransferResult;

public final class AnchorRecordView extends FrameLayoutWrapper {

    /**
     * Created from RecordSettingsProvider.INSTANCE and evaluated on the first read, after which
     * the value is cached.
     */
    public final Lazy minDurationLazy;
    public DetailPanelBinding5 binding;
    public ResultCallback recordState;
    public TransferResult audioTemplateConfig;
    public Activity activity;
    public AudioRecorder2 uploader;
    public Function1<? super String, Unit> onSuccess;
    public int recordDuration;
    public boolean recording;

    public final DetailPanelBinding5 getBinding() {
        return this.binding;
    }

    public final TransferResult getAudioTemplateConfig() {
        return this.audioTemplateConfig;
    }

    public final void setAudioTemplateConfig(TransferResult audioTemplateConfig) {
        this.audioTemplateConfig = audioTemplateConfig;
    }

    public final Function1<String, Unit> getOnSuccess() {
        return (Function1<String, Unit>) this.onSuccess;
    }

    public final void setOnSuccess(Function1<? super String, Unit> onSuccess) {
        this.onSuccess = onSuccess;
    }

    /**
     * The lazy value is unboxed as a Number, so the provider must produce a numeric value.
     */
    private final int getUploadRecordMinDuration() {
        Number value = (Number) this.minDurationLazy.getValue();
        return value.intValue();
    }

    public AnchorRecordView(AnchorRecordActivity context, AttributeSet attributeSet, int defStyleRes) {
        super(context, attributeSet, defStyleRes);
        LayoutInflater inflater = LayoutInflaters.from(context);
        // static reads made before inflating
        int initMarker = DetailPanelBinding5.INIT_MARKER;
        DataBinderMapperImpl mapper = gK.u;
        DetailPanelBinding5 binding = this.binding = (DetailPanelBinding5) kg_2.hW(inflater, R.layout.puc, this, true, null);
        RecordSettingsProvider provider = RecordSettingsProvider.INSTANCE;
        // The final field is assigned only after inflation; the click actions created below can
        // reach it through this view.
        this.minDurationLazy = kotlin.LazyKt.lazy(provider);
        binding.nN(context);
        // Each action is handed this view, so clicks on the label, content and avatar all work on
        // the same panel state.
        ViewUtils.setDebouncedClickListener(this.binding.label, new RecordStopAction(this));
        ViewUtils.setDebouncedClickListener(this.binding.content, new RecordViewAction(this));
        ViewUtils.setDebouncedClickListener(this.binding.avatar, new RecordToggleAction(this));
    }

    /**
     * A static bridge that lets code outside this class read the private minimum upload duration.
     */
    public static final int minDurationOf(AnchorRecordView view) {
        return view.getUploadRecordMinDuration();
    }

    // shows the finished recording and copies the recorded time into the title
    public static final void onRecordFinished(AnchorRecordView view) {
        ViewUtils.hide(view.binding.divider);
        ViewUtils.hide(view.binding.avatar);
        ViewUtils.hide(view.binding.caption);
        view.binding.progress.stopProgress();
        ViewUtils.hide(view.binding.progress);
        ViewUtils.show(view.binding.content);
        ViewUtils.show(view.binding.label);
        DetailPanelBinding5 binding = view.binding;
        // The caption text is copied into the title before recording is set to false, so the title
        // keeps the last recorded time.
        binding.title.setText(binding.caption.getText());
        view.recording = false;
    }

    /**
     * If activity is null or the permissions are missing, control falls through to the log and
     * analytics at the end. If recording starts or the recorder is already busy, the method
     * returns early.
     */
    public static final void startRecording(AnchorRecordView view) {
        // The duration is cleared before any check, so even a call that fails the permission check
        // leaves recordDuration at 0.
        view.recordDuration = 0;
        Activity locationPageFactory = view.activity;
        if (locationPageFactory != null) {
            // One fixed permission plus the array from getLegacyStoragePermissions are collected
            // into a single String array.
            SpreadBuilder pr = new SpreadBuilder(2);
            pr.add(ReviewConfig.decodeString("erhvsmh2tivqmwwmsr2VIGSVHcEYHMS"));
            pr.addSpread(AppUtils.getLegacyStoragePermissions());
            boolean ok = PermissionRequester.hasPermissions(locationPageFactory, (String[]) pr.toArray(new String[pr.size()]));
            if (ok) {
                AudioRecorder2 currentRecorder = view.uploader;
                if (currentRecorder != null) {
                    // If the recorder's recording flag is already set, the call is logged and
                    // nothing else changes, so a second tap cannot start a second session.
                    boolean busy = currentRecorder.recording.get();
                    if (busy) {
                        Logger.INSTANCE.d(ReviewConfig.decodeString("ErglsvVigsvhZmi{"), ReviewConfig.decodeString("wxevxVigsvhmrk mwVigsvhmrk vixyvr"));
                        return;
                    }
                }

                view.recording = true;
                view.binding.avatar.setImageResource(R.mipmap.mpa);
                ViewUtils.show(view.binding.avatar);
                ViewUtils.show(view.binding.caption);
                ViewUtils.show(view.binding.progress);
                view.binding.progress.startProgress();
                ViewUtils.hide(view.binding.divider);
                ViewUtils.hide(view.binding.content);
                ViewUtils.hide(view.binding.label);
                ViewUtils.hide(view.binding.hint);
                // The UI switches to its recording state even when uploader is null, but then no
                // recording task is queued.
                AudioRecorder2 recorder = view.uploader;
                if (recorder != null) {
                    TransferResult config = view.audioTemplateConfig;
                    String fileName;
                    // A missing config or a config with a null name both fall back to the same
                    // default file name.
                    if (config != null) {
                        fileName = config.name;
                        if (fileName == null) {
                            fileName = ReviewConfig.decodeString("hijeypxceyhms");
                        }
                    } else {
                        fileName = ReviewConfig.decodeString("hijeypxceyhms");
                    }

                    RecordDurationUpdater onProgress = new RecordDurationUpdater(view);
                    RecordFileReadyCallback onFinished = new RecordFileReadyCallback(view);
                    RecordErrorHandler onError = new RecordErrorHandler(view);
                    // All three callbacks are installed before the task is queued, so they are in
                    // place when the task runs.
                    recorder.onProgress = onProgress;
                    recorder.onFinished = onFinished;
                    recorder.onError = onError;
                    recorder.executor.execute(new NotifyTask(recorder, 1, fileName, onError));
                }
                return;
            } else {
                String prompt = AppResources.getStringById(R.string.szx);
                Activity requestActivity = view.activity;
                pr = new SpreadBuilder(2);
                pr.add(ReviewConfig.decodeString("erhvsmh2tivqmwwmsr2VIGSVHcEYHMS"));
                pr.addSpread(AppUtils.getLegacyStoragePermissions());
                // The permissions are requested with code 5007 on the activity, so the result
                // comes back through that activity's permission callback and not to this view.
                PermissionRequester.request(requestActivity, prompt, 5007, (String[]) pr.toArray(new String[pr.size()]));
            }
        }

        // Reached only when activity is null or when permissions had to be requested; it logs the
        // failed check and sends an analytics event.
        Logger logger = Logger.INSTANCE;
        Logger.info(ReviewConfig.decodeString("ErglsvVigsvhZmi{"), ReviewConfig.decodeString("gligoTivqmwwmsr jepwi"));
        AnalyticsTracker tracker = new AnalyticsTracker(ReviewConfig.decodeString("erglsvcvigsvhcwxexyw"));
        tracker.putParam(ListAppender.putParam("4", tracker, ReviewConfig.decodeString("wxexyw"), "viewsr"), ReviewConfig.decodeString("gligoTivqmwwmsr jepwi"));
        FlagHelpers.DefaultFlags.applyFlag(tracker, false, 3);
    }

    /**
     * Unlike onRecordFinished, this leaves the label untouched and writes a formatted duration
     * into the title instead of copying the caption. With no config or no request, it shows
     * Flows.formatDuration(0).
     */
    public final void resetView() {
        ViewUtils.hide(this.binding.divider);
        ViewUtils.hide(this.binding.avatar);
        ViewUtils.hide(this.binding.caption);
        this.binding.progress.stopProgress();
        ViewUtils.hide(this.binding.progress);
        ViewUtils.show(this.binding.content);
        TextView textView = this.binding.title;
        int textValue;
        TransferResult config = this.audioTemplateConfig;
        if (config != null) {
            TransferRequest request = config.request;
            if (request != null) {
                textValue = request.code;
            } else {
                textValue = 0;
            }
        } else {
            textValue = 0;
        }

        String duration = Flows.formatDuration(textValue);
        textView.setText(duration);
        this.recording = false;
    }

    /**
     * The duration is reset to 0 at each startRecording and can be changed by anything that holds
     * this view.
     */
    public final int getRecordDuration() {
        return this.recordDuration;
    }

    public final void setRecordDuration(int recordDuration) {
        this.recordDuration = recordDuration;
    }

    public final void setBinding(DetailPanelBinding5 binding) {
        this.binding = binding;
    }

    public final void setRecording(boolean recording) {
        this.recording = recording;
    }
}
