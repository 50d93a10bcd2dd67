/*
 * Builds the feedback service endpoints from a shared host and paths, and drives both steps of a
 * log upload. getUploadLogUrl asks the service for an upload URL, and startUpload sends a file to
 * a URL on a background dispatcher through FileUploadJob. The static settings field is read by
 * every endpoint helper, so it has to be assigned before any of them runs. getUploadLogUrl is a
 * hand-written suspend state machine whose only suspension point is the URL request. Success, a
 * service error and a caught exception each send an analytics event, and the two failure cases
 * return the decoded fallback string.
 */
package app.feedback;

import app.analytics2.EventSender;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import app.game.LayoutUtils;
import app.http3.ApiServiceCache;
import app.http3.UploadApi;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.result.ApiResult;
import app.strings.ReviewConfig;
import app.text.TextBuilders;
import app.utils.AppDispatchers;
import app.utils.CoroutineLauncher;

import androidx.appcompat.widget.DB;

import com.syradex.lib.gartatia.model.UploadData;

import java.io.File;

import unnamed.StringConcat;

public final class FeedbackUploader {
    /**
     * Read by trimTrailingSlash, getUploadKey and getRegionKey without a null check, so it must be
     * set before any of them is called.
     */
    public static UploadServiceConfig settings;
    /**
     * Eagerly created instance; getUploadLogUrl is an instance method, while the endpoint helpers
     * and startUpload are static.
     */
    public static final FeedbackUploader instance = new FeedbackUploader();
    /**
     * Log tag shared by FileUploadJob and UploadCallback, built once in the static block below.
     */
    public static final String TAG;

    static {
        // Rebuilds the tag one character at a time. Characters outside the printable range 33..126
        // pass through unchanged; the rest are shifted by DB.hW and put back into that range.
        char[] chars = new char[14];
        for (int i = 0; i < 14; i++) {
            int c = "YtpsehJmpiYxmp".charAt(i);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                // A negative shift result is brought back up by adding 94 before it is rebased at
                // 33.
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        TAG = LayoutUtils.concat(chars, "GE#");
    }

    /** Service host with all trailing slashes removed. */
    public static String trimTrailingSlash() {
        String host = settings.serviceHost;
        // Scans backwards past every trailing '/'; for example "api/v1//" becomes "api/v1". An
        // empty host, or one made only of slashes, leaves end at -1 and yields an empty string.
        int end = host.length() - 1;
        while (end >= 0 && host.charAt(end) == '/') {
            end--;
        }
        return host.subSequence(0, end + 1).toString();
    }

    public static String getUploadKey() {
        // Trimming first means the result contains only the slashes that uploadPath itself starts
        // with.
        String base = trimTrailingSlash();
        return StringConcat.plus(base, settings.uploadPath);
    }

    /** Starts the upload; the arguments flagged in defaultsMask are replaced by empty strings. */
    public static Object startUpload(File file, String url, String bizType, String taskType, String clientId,
            String fileName, ContinuationImpl continuation, int defaultsMask) {
        // Each bit of defaultsMask blanks one argument: 8 blanks taskType, 0x10 blanks clientId
        // and 0x20 blanks fileName. For example, a mask of 0x18 keeps fileName and blanks the
        // other two. Other bits are ignored here.
        if ((defaultsMask & 8) != 0) {
            taskType = "";
        }
        if ((defaultsMask & 0x10) != 0) {
            clientId = "";
        }
        if ((defaultsMask & 0x20) != 0) {
            fileName = "";
        }
        // FileUploadJob takes its strings in a different order (clientId, fileName, taskType,
        // bizType, url), and no progress listener or completion is passed. withContext runs the
        // job on the background dispatcher and returns its Boolean or the suspension marker.
        return CoroutineLauncher.withContext(AppDispatchers.background,
                new FileUploadJob(file, clientId, fileName, taskType, bizType, url, null, null), continuation);
    }

    public static String getRegionKey() {
        String base = trimTrailingSlash();
        return StringConcat.plus(base, settings.feedbackPath);
    }

    /** Requests the upload URL for a feedback log file and reports the outcome as an event. */
    public final Object getUploadLogUrl(String session, String fileName, String bizType, String taskType,
            String clientId, Continuation<? super String> continuation) {
        // Holds the arguments across the suspension point.
        final class GetUploadLogUrlContinuation extends ContinuationImpl {
            public String clientId;
            public String fileName;
            /**
             * Holds the resume step: 0 before the request, 1 after it. The sign bit marks a call
             * coming back through invokeSuspend.
             */
            public int label;
            public String bizType;
            public String taskType;
            public Object result;
            public String session;

            public GetUploadLogUrlContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                // Setting the sign bit tells the re-entered method to reuse this object rather
                // than wrap it. The null arguments do no harm because the saved fields are
                // restored on resume.
                label |= Integer.MIN_VALUE;
                return FeedbackUploader.this.getUploadLogUrl(null, null, null, null, null, this);
            }
        }
        GetUploadLogUrlContinuation state;
        resolved: {
            // Only an instance of this class with the sign bit set counts as a resume. Any other
            // continuation is wrapped in a new state object, so its saved state is not
            // overwritten.
            if (continuation instanceof GetUploadLogUrlContinuation) {
                state = (GetUploadLogUrlContinuation) continuation;
                int pending = state.label;
                if ((pending & Integer.MIN_VALUE) != 0) {
                    state.label = pending - Integer.MIN_VALUE;
                    break resolved;
                }
            }
            state = new GetUploadLogUrlContinuation(continuation);
        }
        Object result = state.result;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = state.label;
        Exception error;
        failed: {
            if (label == 0) {
                ResultKt.throwOnFailure(result);
                try {
                    // The object path is a fixed prefix followed by the caller's file name;
                    // fileName "a.log" is appended directly after the final slash.
                    String path = "tmp/recycle/1m/client/upload/apm/feedback/" + fileName;
                    // The API client is looked up by the trimmed host, not by the raw settings
                    // value.
                    UploadApi uploadApi = (UploadApi) ApiServiceCache.get(trimTrailingSlash());
                    // The arguments are saved and label is set to 1 before the call. If the call
                    // suspends, this method is re-entered with null arguments and has to restore
                    // them from these fields.
                    state.session = session;
                    state.fileName = fileName;
                    state.bizType = bizType;
                    state.taskType = taskType;
                    state.clientId = clientId;
                    state.label = 1;
                    result = uploadApi.requestUploadUrl(session, path, state);
                } catch (Exception e) {
                    error = e;
                    break failed;
                }
                // A call that completed without suspending falls through and its result is handled
                // at once.
                if (result == suspended) {
                    return suspended;
                }
            } else {
                // Any label other than 0 or 1 means the state machine was resumed in a state it
                // never set.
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
                // Resume path: restores the arguments saved before suspending, then sends a failed
                // result to the exception report.
                clientId = state.clientId;
                taskType = state.taskType;
                bizType = state.bizType;
                fileName = state.fileName;
                session = state.session;
                try {
                    ResultKt.throwOnFailure(result);
                } catch (Exception e) {
                    error = e;
                    break failed;
                }
            }
            try {
                ApiResult apiResult = (ApiResult) result;
                // On success the event has five parameters. The method returns the URL from the
                // response data, or the decoded fallback when the data is null.
                if (apiResult.isSuccess()) {
                    String eventName = ReviewConfig.decodeString("jpcetqckixcytpsehcyvpcviwypx");
                    Pair[] params = new Pair[5];
                    params[0] = new Pair<>(ReviewConfig.decodeString("xekcmh"), clientId);
                    params[1] = new Pair<>(ReviewConfig.decodeString("viwypx"), ReviewConfig.decodeString("5"));
                    params[2] = new Pair<>(ReviewConfig.decodeString("vijiviv"), fileName);
                    params[3] = new Pair<>(ReviewConfig.decodeString("gqziv"), taskType);
                    params[4] = new Pair<>(ReviewConfig.decodeString("tekicjvsq"), bizType);
                    EventSender.sendEventWithParams(eventName, params);
                    UploadData data = (UploadData) apiResult.getData();
                    if (data != null) {
                        return data.getUrl();
                    }
                    return ReviewConfig.decodeString("");
                }
                // A service-level failure also reports the response code and message, giving seven
                // parameters, and returns the fallback.
                String eventName = ReviewConfig.decodeString("jpcetqckixcytpsehcyvpcviwypx");
                Pair[] params = new Pair[7];
                params[0] = new Pair<>(ReviewConfig.decodeString("xekcmh"), clientId);
                params[1] = new Pair<>(ReviewConfig.decodeString("viwypx"), ReviewConfig.decodeString("4"));
                params[2] = new Pair<>(ReviewConfig.decodeString("vijiviv"), fileName);
                params[3] = new Pair<>(ReviewConfig.decodeString("gqziv"), taskType);
                params[4] = new Pair<>(ReviewConfig.decodeString("tekicjvsq"), bizType);
                params[5] = new Pair<>(ReviewConfig.decodeString("ivvsvcgshi"), String.valueOf(apiResult.getCode()));
                params[6] = new Pair<>(ReviewConfig.decodeString("ivvsvcqiwweki"), String.valueOf(apiResult.getMsg()));
                EventSender.sendEventWithParams(eventName, params);
                return ReviewConfig.decodeString("");
            } catch (Exception e) {
                error = e;
            }
        }
        // Reached from any caught exception. The event leaves out the code and message, and the
        // error is logged with the session and file name before the fallback string is returned.
        String eventName = ReviewConfig.decodeString("jpcetqckixcytpsehcyvpcviwypx");
        Pair[] params = new Pair[5];
        params[0] = new Pair<>(ReviewConfig.decodeString("xekcmh"), clientId);
        params[1] = new Pair<>(ReviewConfig.decodeString("viwypx"), ReviewConfig.decodeString("4"));
        params[2] = new Pair<>(ReviewConfig.decodeString("vijiviv"), fileName);
        params[3] = new Pair<>(ReviewConfig.decodeString("gqziv"), taskType);
        params[4] = new Pair<>(ReviewConfig.decodeString("tekicjvsq"), bizType);
        EventSender.sendEventWithParams(eventName, params);
        String message = error.getMessage();
        String logMessage = TextBuilders.concat("getUploadLogUrl ", session, " ", fileName, " e:").append(message).toString();
        LoggerFacade.instance.e(TAG, logMessage, error);
        return ReviewConfig.decodeString("");
    }
}
