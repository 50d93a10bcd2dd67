/*
 * Receives the outcome of the asynchronous PUT started by FileUploadJob. It sends an analytics
 * event with the file size, elapsed time and request details, logs the result, and resumes the
 * waiting coroutine with whether the upload succeeded. OkHttp calls exactly one of the two methods
 * per call, so the continuation is resumed once.
 */
package app.feedback;

import app.analytics2.EventSender;
import kotlin.Pair;
import app.strings.ReviewConfig;
import app.utils.CancellableContinuation;
import app.utils.SuspendHandle;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class UploadCallback implements Callback {
    public final String clientId;
    public final String fileName;
    public final File file;
    public final long startTime;
    public final String url;
    public final String taskType;
    public final String bizType;
    /**
     * The SuspendHandle that FileUploadJob suspends on; it is resumed once with the upload result.
     */
    public final CancellableContinuation<Boolean> continuation;

    public UploadCallback(String clientId, String fileName, File file, long startTime, String url, String taskType,
            String bizType, SuspendHandle continuation) {
        this.clientId = clientId;
        this.fileName = fileName;
        this.file = file;
        this.startTime = startTime;
        this.url = url;
        this.taskType = taskType;
        this.bizType = bizType;
        this.continuation = continuation;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        String eventName = ReviewConfig.decodeString("jpcetqcytpsehcjmpicviwypx");
        Pair[] params = new Pair[9];
        params[0] = new Pair<>(ReviewConfig.decodeString("xekcmh"), clientId);
        params[1] = new Pair<>(ReviewConfig.decodeString("viwypx"), ReviewConfig.decodeString("4"));
        params[2] = new Pair<>(ReviewConfig.decodeString("vijiviv"), fileName);
        // file.length() returns 0 if the file has been removed since the upload started.
        params[3] = new Pair<>(ReviewConfig.decodeString("wm~i"), String.valueOf(file.length()));
        // Elapsed milliseconds since just before the request was enqueued.
        params[4] = new Pair<>(ReviewConfig.decodeString("gswxcxmqi"), String.valueOf(System.currentTimeMillis() - startTime));
        params[5] = new Pair<>(ReviewConfig.decodeString("yvp"), url);
        params[6] = new Pair<>(ReviewConfig.decodeString("gqziv"), taskType);
        params[7] = new Pair<>(ReviewConfig.decodeString("tekicjvsq"), bizType);
        params[8] = new Pair<>(ReviewConfig.decodeString("ivvsvcqiwweki"), String.valueOf(e.getMessage()));
        EventSender.sendEventWithParams(eventName, params);
        LoggerFacade.instance.e(FeedbackUploader.TAG, "upload file failure,result = " + e.getMessage());
        // Network-level failure: with no response code, the event has nine parameters and the
        // result is false.
        continuation.resumeWith(Boolean.FALSE);
    }

    @Override
    public final void onResponse(Call call, Response response) {
        int code = response.code();
        String eventName = ReviewConfig.decodeString("jpcetqcytpsehcjmpicviwypx");
        Pair[] params = new Pair[10];
        params[0] = new Pair<>(ReviewConfig.decodeString("xekcmh"), clientId);
        // The status argument getUploadLogUrl uses on success is sent only for exactly 200; any
        // other code is reported with the failure value.
        params[1] = new Pair<>(ReviewConfig.decodeString("viwypx"), ReviewConfig.decodeString(code == 200 ? "5" : "4"));
        params[2] = new Pair<>(ReviewConfig.decodeString("vijiviv"), fileName);
        params[3] = new Pair<>(ReviewConfig.decodeString("wm~i"), String.valueOf(file.length()));
        params[4] = new Pair<>(ReviewConfig.decodeString("gswxcxmqi"), String.valueOf(System.currentTimeMillis() - startTime));
        params[5] = new Pair<>(ReviewConfig.decodeString("yvp"), url);
        params[6] = new Pair<>(ReviewConfig.decodeString("gqziv"), taskType);
        params[7] = new Pair<>(ReviewConfig.decodeString("tekicjvsq"), bizType);
        // Unlike onFailure, the event adds the status code and the HTTP reason phrase, giving ten
        // parameters.
        params[8] = new Pair<>(ReviewConfig.decodeString("ivvsvcgshi"), String.valueOf(code));
        params[9] = new Pair<>(ReviewConfig.decodeString("ivvsvcqiwweki"), response.message());
        EventSender.sendEventWithParams(eventName, params);
        LoggerFacade.instance.d(FeedbackUploader.TAG, "upload file result,response code: " + code);
        // Only exactly 200 counts as success; for example, 201 or 204 resume the coroutine with
        // false.
        Boolean success = code == 200;
        continuation.resumeWith(success);
    }
}
