/*
 * Uploads a local file with an HTTP PUT and suspends until the outcome is known, producing true
 * only when UploadCallback sees status 200. On the first run it prepares a SuspendHandle, then
 * enqueues the request with a ProgressRequestBody and an UploadCallback that will resume that
 * handle. A null or missing file, or an exception while the request is being built, is logged,
 * sent as an analytics event and resumes the handle with false at once. The second run, at label
 * 1, returns the value the coroutine was resumed with.
 */
package app.feedback;

import app.analytics2.EventSender;
import app.camera.layout.MessageFormatter;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.http3.TimeoutHttpClient;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.strings.ReviewConfig;
import kotlinx.coroutines.CoroutineScope;
import app.utils.SuspendHandle;

import java.io.File;

import okhttp3.Request;

public final class FileUploadJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 before the upload starts, 1 once the job waits on the handle.
     */
    public int label;
    /**
     * Copy of onProgress kept while the job is suspended.
     */
    public Function1 savedOnProgress;
    public final File file;
    public final String clientId;
    public final String fileName;
    public final String taskType;
    public final String bizType;
    public final String url;
    public final Function1<Integer, Unit> onProgress;

    public FileUploadJob(File file, String clientId, String fileName, String taskType, String bizType, String url,
            Function1<? super Integer, Unit> onProgress, Continuation<? super FileUploadJob> completion) {
        // Arity 2 matches Function2: the scope and the completion.
        super(2, (Continuation) completion);
        this.file = file;
        this.clientId = clientId;
        this.fileName = fileName;
        this.taskType = taskType;
        this.bizType = bizType;
        this.url = url;
        this.onProgress = (Function1<Integer, Unit>) onProgress;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new FileUploadJob(file, clientId, fileName, taskType, bizType, url,
                onProgress, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Runs the fresh instance immediately, with Unit as its first resume value.
        return ((FileUploadJob) (Object) create((CoroutineScope) scope, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        Object result;
        if (label != 0) {
            if (label != 1) {
                char[] chars = new char[47];
                for (int i = 0; i < 47; i++) {
                    int c = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                    if (c <= 127 && c >= 33) {
                        c -= 37;
                        int wrapped = c % 94;
                        if (wrapped < 0) {
                            wrapped += 94;
                        }
                        c = wrapped + 33;
                    }
                    chars[i] = (char) c;
                }
                throw new IllegalStateException(new String(chars));
            }
            // Resumed through the handle: a failure is rethrown, otherwise the Boolean passed to
            // resumeWith becomes the result.
            ResultKt.throwOnFailure(value);
            result = value;
        } else {
            ResultKt.throwOnFailure(value);
            String clientId = this.clientId;
            String fileName = this.fileName;
            String taskType = this.taskType;
            String bizType = this.bizType;
            String url = this.url;
            File file = this.file;
            Function1 progress = this.savedOnProgress = onProgress;
            // label is set before the handle wraps this continuation, so a later resume enters the
            // label 1 branch.
            this.label = 1;
            // Wrapping the intercepted continuation makes the resume go through this coroutine's
            // dispatcher.
            SuspendHandle handle = new SuspendHandle<>(1, IntrinsicsKt.intercepted(this));
            handle.prepare();
            String name;
            // name is used only by the exception report; a null file gives an empty string.
            if (file != null) {
                name = file.getName();
            } else {
                name = null;
            }
            if (name == null) {
                name = "";
            }
            handled: {
                Exception error;
                failed: {
                    if (file != null) {
                        try {
                            // Only an existing file is uploaded; a null or missing file falls
                            // through to the not-found report below.
                            if (file.exists()) {
                                ProgressRequestBody body = new ProgressRequestBody(file, progress);
                                // startTime is taken before enqueueing, so the elapsed time the
                                // callback reports covers both queueing and transfer.
                                long startTime = System.currentTimeMillis();
                                Request request = new Request.Builder().url(url).put(body).build();
                                // enqueue returns immediately. The callback, not this method,
                                // resumes the handle, so the job stays suspended until the request
                                // ends.
                                TimeoutHttpClient.client.getValue().newCall(request)
                                        .enqueue(new UploadCallback(clientId, fileName, file, startTime, url, taskType,
                                                bizType, handle));
                                break handled;
                            }
                        } catch (Exception e) {
                            error = e;
                            break failed;
                        }
                    }
                    try {
                        // Not-found path: logs the error, sends a six-parameter event whose
                        // message is a fixed decoded text, and resumes with false on this thread.
                        LoggerFacade.instance.e(FeedbackUploader.TAG, "upload file failure,result = nofind file:".concat(name));
                        String eventName = ReviewConfig.decodeString("jpcetqcytpsehcjmpicviwypx");
                        Pair[] params = new Pair[6];
                        params[0] = new Pair<>(ReviewConfig.decodeString("xekcmh"), clientId);
                        params[1] = new Pair<>(ReviewConfig.decodeString("viwypx"), ReviewConfig.decodeString("4"));
                        params[2] = new Pair<>(ReviewConfig.decodeString("vijiviv"), fileName);
                        params[3] = new Pair<>(ReviewConfig.decodeString("gqziv"), taskType);
                        params[4] = new Pair<>(ReviewConfig.decodeString("tekicjvsq"), bizType);
                        params[5] = new Pair<>(ReviewConfig.decodeString("ivvsvcqiwweki"),
                                ReviewConfig.decodeString("rsjmrh jmpi"));
                        EventSender.sendEventWithParams(eventName, params);
                        handle.resumeWith(Boolean.FALSE);
                        break handled;
                    } catch (Exception e) {
                        error = e;
                    }
                }
                // Exception report. Unlike the not-found event, it reports the file's own name
                // instead of the fileName argument, and it adds the exception message.
                String eventName = ReviewConfig.decodeString("jpcetqcytpsehcjmpicviwypx");
                Pair[] params = new Pair[6];
                params[0] = new Pair<>(ReviewConfig.decodeString("xekcmh"), clientId);
                params[1] = new Pair<>(ReviewConfig.decodeString("viwypx"), ReviewConfig.decodeString("4"));
                params[2] = new Pair<>(ReviewConfig.decodeString("vijiviv"), name);
                params[3] = new Pair<>(ReviewConfig.decodeString("gqziv"), taskType);
                params[4] = new Pair<>(ReviewConfig.decodeString("tekicjvsq"), bizType);
                params[5] = new Pair<>(ReviewConfig.decodeString("ivvsvcqiwweki"), String.valueOf(error.getMessage()));
                EventSender.sendEventWithParams(eventName, params);
                LoggerFacade.instance.e(FeedbackUploader.TAG,
                        MessageFormatter.format("upload file e:", error.getMessage(), ", url:", url));
                handle.resumeWith(Boolean.FALSE);
            }
            // getResult gives either the suspension marker, in which case this run suspends, or a
            // value that is returned directly.
            result = handle.getResult();
            if (result == suspended) {
                return suspended;
            }
        }
        return result;
    }
}
