/*
 * Connects a DiskCacheManager's WorkerEngine callbacks to a MutableSharedFlow of UploadEvent and
 * to jobs in the given lifecycle scope. The constructor registers this object with the engine both
 * as a pending listener and in the hub's listener set. Each callback logs a line and hands its
 * work to a job. The volatile uploading and active flags are written by those jobs and read by
 * later callbacks. releaseSession undoes the registration.
 */
package app.guide;

import android.content.Context;

import com.luck.picture.lib.entity.LocalMedia;

import logging.Logger;
import app.cache.disk.DiskCacheManager;
import app.cache.disk.MediaLogger;
import app.strings.ReviewConfig;
import callbacks2.StatusListener;
import connection.ConnectionEvent;
import kotlinx.coroutines.flow.MutableSharedFlow;
import worker.ListenerHub;
import worker.WorkerEngine;

public final class MediaUploader extends MediaLogger implements StatusListener {
    public final DiskCacheManager sessionHelper;
    /**
     * UploadStartedJob emits Terminated here; the other jobs receive this instance.
     */
    public final MutableSharedFlow<UploadEvent> events;
    public final app.utils.Cs scope;
    public LocalMedia media;

    /**
     * Starts true and is cleared only by UploadFinishedJob.
     */
    public volatile boolean active = true;

    /**
     * The engine can be null, in which case both registrations are skipped. The same engine is
     * queued in pendingListeners as a WorkerEngine and added, under hub.lock, to the listeners of
     * its ListenerHub view.
     */
    public MediaUploader(Context context, MutableSharedFlow<UploadEvent> events, androidx.lifecycle.LifecycleCoroutineScope scope) {
        this.events = events;
        this.scope = scope;
        this.sessionHelper = new DiskCacheManager(context);
        WorkerEngine engine = sessionHelper.engine;
        if (engine != null) {
            WorkerEngine.requireListener(this);
            engine.pendingListeners.offer(this);
        }
        ListenerHub hub = sessionHelper.engine;
        if (hub != null) {
            WorkerEngine.requireListener(this);
            synchronized (hub.lock) {
                hub.listeners.add(this);
            }
        }
        DiskCacheManager.notifyChanged();
    }

    /**
     * Set true by UploadStartedJob and false by UploadFinishedJob; while it is true, onProgress
     * starts no new ProgressJob.
     */
    public volatile boolean uploading;
    /**
     * Holds the most recent ProgressJob so that onProgress can cancel it before replacing it.
     */
    public kotlinx.coroutines.Job uploadJob;

    @Override
    public void onReady() {
        Logger.INSTANCE.d(ReviewConfig.decodeString("ZmhisGsqtviwwLiptiv"), ReviewConfig.decodeString("Zmhis gsqtviww srXverwgshiIrh"));
        qOz.gK.fg(scope, qRN.jP.u, null, new ReadyJob(this, null), 2);
    }

    @Override
    public void onEvent(ConnectionEvent session, String event, Object args) {
        // The superclass handling runs first, then a job marks the upload, detaches the listener
        // and emits Terminated.
        super.onEvent(session, event, args);

        Logger.INSTANCE.d(ReviewConfig.decodeString("ZmhisGsqtviwwLiptiv"), ReviewConfig.decodeString("Zmhis gsqtviww srIvvsv"));
        final class UploadStartedJob extends quN.g2 implements qFu.pw_2 {
            public int label;

            public UploadStartedJob(kotlin.coroutines.Continuation<? super UploadStartedJob> continuation) {
                super(2, (kotlin.coroutines.Continuation) continuation);
            }

            @Override
            public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
                return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new UploadStartedJob((kotlin.coroutines.Continuation) continuation);
            }

            @Override
            public final Object invoke(Object value, Object continuation) {
                return ((UploadStartedJob) (Object) create((app.utils.Cs) value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                int state = this.label;
                if (state != 0) {
                    if (state != 1) {
                        char[] chars = new char[47];
                        for (int i = 0; i < 47; i++) {
                            int c = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                            if (c <= 127 && c >= 33) {
                                int shifted = androidx.appcompat.widget.DB.hW(c, 33, 4, 94);
                                if (shifted < 0) {
                                    shifted += 94;
                                }
                                c = shifted + 33;
                            }
                            chars[i] = (char) c;
                        }
                        String message = new String(chars);
                        throw new IllegalStateException(message);
                    }
                    qp5.mi.u(result);
                } else {
                    qp5.mi.u(result);
                    // The flag is set before detaching, so late progress callbacks stop restarting
                    // ProgressJob. releaseSession runs before the emit, so collectors of
                    // Terminated see a listener that is already detached.
                    MediaUploader.this.uploading = true;
                    MediaUploader.this.releaseSession();
                    MutableSharedFlow<UploadEvent> events = MediaUploader.this.events;
                    UploadEvent.Terminated terminated = UploadEvent.Terminated.INSTANCE;
                    this.label = 1;
                    // If emit suspends, label 1 makes the resumed body skip this branch and return
                    // Unit.
                    if (events.emit(terminated, this) == suspended) {
                        return suspended;
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
        }
        qOz.gK.fg(scope, qRN.jP.u, null, new UploadStartedJob(null), 2);
    }

    @Override
    public void onMessage(String message) {
        Logger.INSTANCE.d(ReviewConfig.decodeString("ZmhisGsqtviwwLiptiv"), ReviewConfig.decodeString("Zmhis gsqtviww srXverwgshiGsqtpixih"));
        qOz.gK.fg(scope, qRN.jP.u, null, new MessageJob(this, message, null), 2);
    }

    @Override
    public void onProgress(float percent) {
        Logger.INSTANCE.d(ReviewConfig.decodeString("ZmhisGsqtviwwLiptiv"), new StringBuilder().append(ReviewConfig.decodeString("Zmhis gsqtviww srXverwgshiTvskviww ")).append(percent).toString());

        // Past 90% and not yet marked as uploading: restart the progress job
        if (percent > 0.9f && !uploading) {
            // Cancelling the previous job keeps at most one ProgressJob in uploadJob. With
            // uploading false, a value of 0.95 cancels and restarts the job; exactly 0.9 does
            // nothing because the test is strict.
            kotlinx.coroutines.Job previous = this.uploadJob;
            if (previous != null) {
                previous.cancel(null);
            }
            uploadJob = qOz.gK.fg(scope, app.utils.Q5.u, null, new ProgressJob(this, null), 2);
        }
    }

    @Override
    public void onFailure(Object cause) {
        // The superclass handling runs first, then FailureJob does the follow-up work in the
        // scope.
        super.onFailure(cause);
        Logger.INSTANCE.d(ReviewConfig.decodeString("ZmhisGsqtviwwLiptiv"), ReviewConfig.decodeString("Zmhis gsqtviww srWxst"));
        qOz.gK.fg(scope, qRN.jP.u, null, new FailureJob(this, null), 2);
    }

    @Override
    public void onStarted(Object response) {
        super.onStarted(response);
        Logger.log(ReviewConfig.decodeString("ZmhisGsqtviwwLiptiv"), ReviewConfig.decodeString("Zmhis gsqtviww srTvitevi"));
        final class UploadFinishedJob extends quN.g2 implements qFu.pw_2 {
            public UploadFinishedJob(kotlin.coroutines.Continuation<? super UploadFinishedJob> continuation) {
                super(2, (kotlin.coroutines.Continuation) continuation);
            }

            @Override
            public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
                return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new UploadFinishedJob((kotlin.coroutines.Continuation) continuation);
            }

            @Override
            public final Object invoke(Object value, Object continuation) {
                return ((UploadFinishedJob) (Object) create((app.utils.Cs) value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                qp5.mi.u(result);
                // Both flags are cleared before engine.start, so progress reports after the
                // restart can start ProgressJob again.
                MediaUploader.this.uploading = false;
                MediaUploader.this.active = false;
                WorkerEngine engine = MediaUploader.this.sessionHelper.engine;
                if (engine != null) {
                    engine.start();
                }
                return kotlin.Unit.INSTANCE;
            }
        }

        qOz.gK.fg(scope, qRN.jP.u.FG(), null, new UploadFinishedJob(null), 2);
    }

    /**
     * Removes this listener from the engine if one exists and then calls notifyChanged, the
     * reverse of the constructor's registration; a null engine only triggers the notification.
     */
    public void releaseSession() {
        DiskCacheManager helper = this.sessionHelper;
        ListenerHub hub = helper.engine;
        if (hub != null) {
            hub.removeListener(this);
        }
        ListenerHub hubAgain = helper.engine;
        if (hubAgain != null) {
            hubAgain.removeListener(this);
        }
        DiskCacheManager.notifyChanged();
    }
}
