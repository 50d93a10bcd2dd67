/*
 * Extends GazeDetector with a start hook, a tag pair and an issue handler. init must run before
 * start: init builds the two uploaders from the shared config, and start skips any uploader that
 * is still null. start runs a task on the main thread that either moves MethodTracer into status 2
 * or stops tracing, then starts the uploaders that the config enables. onDetectIssue is a
 * hand-written suspending state machine. It first defers to the superclass, then branches on the
 * report level: 1537 sends an event, 1538 uploads a text extra on a background coroutine and turns
 * the ApiResult into a status, and any other level fails.
 */
package app.feedback4;

import app.strings.ReviewConfig;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.appcompat.widget.DB;

import app.activation.CoroutineHelper;

import app.framemetrics.EventUploader;
import app.framemetrics.FrameMetricsCollector;

import app.feedback.HandlerThreadManager;

import app.utils.CancellableContinuation;
import app.utils.CoroutineLauncher;
import app.utils.CoroutineScopes;
import app.utils.Dispatchers;

import app.trace.MethodTracer;

import app.analytics2.DetectIssueStatus;
import app.analytics2.IssueReport;
import app.analytics2.EventSender;

import app.result.ApiResult;

import app.text.CharArrays;

import gaze.GazeDetector;
import gaze.GazeClient.State;
import gaze.GazeListener;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import app.collections.CollectionUtil;

import kotlin.coroutines.Continuation;

import unnamed.Logger2;

public final class TracePlugin extends GazeDetector {

    /**
     * Shared by reference with both uploaders built in init, so flags changed later are read by
     * start and by the uploaders.
     */
    public final TraceConfig config;
    /**
     * Null until init runs; start checks for null before starting it.
     */
    public FrameMetricsCollector fileUploader;
    public EventUploader eventUploader;

    public TracePlugin(TraceConfig feedbackConfig, boolean isLogEnabled) {
        super(isLogEnabled);
        this.config = feedbackConfig;
    }

    @Override
    public final void onVisibilityChanged(boolean isMainProcess) {
        State gazeStatus = State.GAZE_CREATE;
    }

    @Override
    public final Object onDetectIssue(IssueReport request, Continuation<? super DetectIssueStatus> continuation) {
        // Holds the state of this suspending call between resumptions
        final class HandleCommandContinuation extends ContinuationImpl {
            /**
             * Keeps the request across the label-1 suspension; it is cleared before the label-2
             * suspension, which keeps the request in saved instead.
             */
            public IssueReport savedRequest;
            /**
             * Resume point: 0 means first entry, 1 means after the superclass call, and 2 means
             * after the upload. The sign bit marks a re-entry from invokeSuspend.
             */
            public int label;
            /**
             * Holds the plugin at label 1 and the request at label 2, so its cast depends on the
             * label.
             */
            public Object saved;
            public Object result;

            public HandleCommandContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                // Setting the sign bit lets onDetectIssue tell this re-entry apart from a caller
                // that passes its own continuation of this type.
                label |= 0x80000000;
                // The request is passed as null because the state machine restores it from this
                // object.
                return TracePlugin.this.onDetectIssue(null, this);
            }
        }
        HandleCommandContinuation state;
        resume: {
            // An existing state object is reused only when its sign bit is set, and the bit is
            // cleared first. For example, label 0x80000001 minus Integer.MIN_VALUE wraps around to
            // 1.
            if (continuation instanceof HandleCommandContinuation) {
                state = (HandleCommandContinuation) continuation;
                int label = state.label;
                if ((label & 0x80000000) != 0) {
                    state.label = label - Integer.MIN_VALUE;
                    break resume;
                }
            }
            // Any other continuation is wrapped in a fresh state object whose label starts at 0.
            state = new HandleCommandContinuation(continuation);
        }
        Object result = state.result;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = state.label;
        int status = 0;
        completed: {
            TracePlugin self;
            if (label != 0) {
                if (label != 1) {
                    if (label == 2) {
                        request = (IssueReport) state.saved;
                        ResultKt.throwOnFailure(result);
                        break completed;
                    }
                    // Any label other than 0, 1 or 2 throws. The message is built by taking each
                    // character from 33 to 127, subtracting 37, reducing mod 94 and adding 33; for
                    // example, 34 becomes -3, then 91, then 124.
                    char[] dest = new char[47];
                    for (int i = 0; i < 47; i++) {
                        int src = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                        if (src <= 127 && src >= 33) {
                            src -= 37;
                            int shifted = src % 94;
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            src = shifted + 33;
                        }
                        dest[i] = (char) src;
                    }
                    throw new IllegalStateException(new String(dest));
                }
                // On a label-1 resume, the request and plugin are restored and a failed result is
                // rethrown.
                request = state.savedRequest;
                self = (TracePlugin) state.saved;
                ResultKt.throwOnFailure(result);
            } else {
                ResultKt.throwOnFailure(result);
                // Plugin and request are stored and the label is set to 1 before calling the
                // superclass, so a resumption can pick up where this left off.
                state.saved = this;
                state.savedRequest = request;
                state.label = 1;
                super.onDetectIssue(request, state);
                if (suspended == null) {
                    return suspended;
                }
                // On the direct path the result is set to null, so the code falls through to the
                // level dispatch below.
                self = this;
                result = null;
            }
            DetectIssueStatus handled = (DetectIssueStatus) result;
            // A non-null status arriving as a label-1 result is returned unchanged.
            if (handled != null) {
                return handled;
            }
            int code = request.getLevel();
            LinkedHashMap<String, Object> params = request.getExtras();
            // For level 1537, every extra is converted with toString, so a null extra value throws
            // NullPointerException. One fixed entry is added (or overwrites a same-named extra),
            // the event is sent, and status 0 is returned.
            if (code == 1537) {
                // The map is presized from the entry count so copying does not trigger a rehash.
                int capacity = CollectionUtil.mapCapacity(params.size());
                Map<String, String> stringParams = new LinkedHashMap<>(capacity);
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    stringParams.put(entry.getKey(), entry.getValue().toString());
                }
                String eventName = ReviewConfig.decodeString("jpcetqcettcjveqicvexi");
                Map<String, String> eventParams = new LinkedHashMap<>();
                eventParams.putAll(stringParams);
                eventParams.put(ReviewConfig.decodeString("gqziv"), ReviewConfig.decodeString("5252;"));
                EventSender.send(eventName, eventParams);
                String message = ReviewConfig.decodeString("wyggiww");
                return new DetectIssueStatus(request, 0, message);
            }
            // Every level other than 1537 and 1538 returns status -1, with a message built by the
            // same character shift.
            if (code != 1538) {
                char[] dest = new char[18];
                for (int i = 0; i < 18; i++) {
                    int src = "yrors{r mwwyi x}ti".charAt(i);
                    if (src <= 127 && src >= 33) {
                        src -= 37;
                        int shifted = src % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        src = shifted + 33;
                    }
                    dest[i] = (char) src;
                }
                return new DetectIssueStatus(request, -1, new String(dest));
            }
            // Level 1538 needs the content extra to be a String. A missing extra or any other type
            // gives status -1.
            Object content = params.get(ReviewConfig.decodeString("gsrxirx"));
            String text = content instanceof String ? (String) content : null;
            if (text == null) {
                String message = ReviewConfig.decodeString("gsrxirx mw rypp");
                return new DetectIssueStatus(request, -1, message);
            }
            // The request is saved and the label set to 2 before suspending, so the resumed call
            // reaches the ApiResult handling with the request intact.
            state.saved = request;
            state.savedRequest = null;
            state.label = 2;
            // The state is wrapped through CoroutineHelper.intercepted and handed to
            // ContentUploadTask together with the plugin and the text, which is launched on the
            // background dispatcher in the global scope.
            CancellableContinuation cancellable = new CancellableContinuation<>(1, CoroutineHelper.intercepted(state));
            cancellable.initCancellability();
            CoroutineLauncher.launch(CoroutineScopes.global, Dispatchers.background, null, new ContentUploadTask(cancellable, null, self, text), 2);
            result = cancellable.getResult();
            // If the cancellable reports the suspension marker, it is returned to the caller.
            // Otherwise its value is used at once as the ApiResult.
            if (result == suspended) {
                return suspended;
            }
        }
        // Reached after a label-2 resume or an immediate result. Success keeps status 0; failure
        // uses the reported status, or -3 when it is null.
        ApiResult apiResult = (ApiResult) result;
        if (!apiResult.isSuccess()) {
            Integer errorCode = apiResult.getStatus();
            if (errorCode != null) {
                status = errorCode;
            } else {
                status = -3;
            }
        }
        String message = apiResult.getMsg();
        return new DetectIssueStatus(request, status, message);
    }

    @Override
    public final String getTag() {
        // Each character from 33 to 127 is passed through DB.hW. A negative value gets 94 added,
        // then 33 is added; other characters are copied unchanged.
        char[] dest = new char[12];
        for (int i = 0; i < 12; ++i) {
            int src = ("xvegicgerev}".charAt(i));
            if (src <= 127 && src >= 33) {
                int func = DB.hW(src, 33, 4, 94);
                if (func < 0) {
                    func += 94;
                }
                src = func + 33;
            }
            dest[i] = (char) src;
        }
        return new String(dest);
    }

    @Override
    public final String getTag2() {
        char[] dest = new char[9];
        for (int i = 0; i < 9; ++i) {
            int src = ("XvegiKe~i".charAt(i));
            if (src <= 127 && src >= 33) {
                int func = DB.hW(src, 33, 4, 94);
                if (func < 0) {
                    func += 94;
                }
                src = func + 33;
            }
            dest[i] = (char) src;
        }
        // Built the same way as getTag, with "GE#" appended after the built characters.
        return CharArrays.concatChars(dest, "GE#");
    }

    @Override
    public final void start() {
        super.start();
        final Runnable runnable = new Runnable() {
            @Override
            public final void run() {
                if (config.tracingEnabled) {
                    // Under MethodTracer.lock, status moves to 2 only from the range -2 to 1.
                    // Pending tracer callbacks are removed first, and a null buffer throws instead
                    // of switching. Any other status is only logged.
                    synchronized (MethodTracer.lock) {
                        if (MethodTracer.status < 2 && MethodTracer.status >= -2) {
                            MethodTracer.handler.removeCallbacks(MethodTracer.handlerRunnable);
                            HandlerThreadManager.INSTANCE.getMainHandler().removeCallbacks(MethodTracer.mainRunnable);
                            if (MethodTracer.buffer == null) {
                                throw new RuntimeException("AppMethodBeat sBuffer == null");
                            } else {
                                Log.i("AppMethodBeat", "[onStart] preStatus:" + MethodTracer.status + " " + Logger2.getStackTraceText());
                                MethodTracer.status = 2;
                            }
                        } else {
                            Log.w("AppMethodBeat", "[onStart] current status:%s" + MethodTracer.status);
                        }

                    }
                } else {
                    // With tracing disabled, this stops the tracer instead of changing its status.
                    MethodTracer.stopTracing();
                }
                // Each uploader starts only when its flag is set and init has already created it.
                if (config.fileUploadEnabled) {
                    if (fileUploader != null) {
                        fileUploader.ensureStarted();
                    }
                }
                if (config.eventUploadEnabled) {
                    if (eventUploader != null) {
                        eventUploader.ensureStarted();
                    }
                }
            }
        };
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            runnable.run();
        } else {
            Handler handler;
            synchronized (HandlerThreadManager.INSTANCE) {
                handler = HandlerThreadManager.sharedHandler;
            }
            handler.post(runnable);
        }
    }

    @Override
    public final void init(Application application, GazeListener gazeListener) {
        super.init(application, gazeListener);
        // Both uploaders receive the same config instance the plugin holds.
        fileUploader = new FrameMetricsCollector(config);
        eventUploader = new EventUploader(config);
    }
}
