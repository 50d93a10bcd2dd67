/*
 * Runs an upload as a resumable state machine with four repository calls. It parses the JSON
 * payload into a TaskInfo2, sends an analytics event and splits the task's files through the
 * repository. It then posts stats, uploads logs, uploads files and posts stats again, in that
 * fixed order. Locals that must outlive a suspension are saved in fields before each call and
 * reloaded by the step that resumes. Whatever happens in the caught steps, the caller's
 * continuation is resumed once with an ApiResult whose status is 1 on success or -1 on failure.
 */
package app.feedback2;

import app.analytics2.EventSender;
import app.device.JsonUtil;
import app.feedback.LoggerFacade;
import app.result.ApiResult;
import app.strings.ReviewConfig;
import app.upload.model.TaskInfo2;

import kotlin.coroutines.Continuation;

import app.collections.CollectionUtils;

import com.google.gson.Gson;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;

public final class UploadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume point: 0 on a fresh instance, and set to the next value just before each repository
     * call so that a resume knows which call has finished.
     */
    public int step;
    /**
     * The caller's continuation, resumed with the final ApiResult; it is distinct from the
     * completion handed to the SuspendLambda superclass.
     */
    public final Continuation continuation;
    public final String payload;
    public final FeedbackUploader repository;
    public ApiResult outcome;
    public String resultId;
    /**
     * ready and pending carry lists across suspensions; pending holds the scanned list before the
     * log upload and the collected list before the file upload.
     */
    public ArrayList ready;
    public List pending;

    public UploadCoroutine(Continuation continuation, Continuation completion, FeedbackUploader repo, String data) {
        super(2, completion);
        this.continuation = continuation;
        this.repository = repo;
        this.payload = data;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        FeedbackUploader repo = this.repository;
        String data = this.payload;
        return (Continuation<Unit>) (Continuation) new UploadCoroutine(continuation, completion, repo, data);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh copy and runs it from the start, with Unit as the incoming
        // result.
        return ((UploadCoroutine) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    // Steps: 1 after the first stats post, 2 after the log upload, 3 after the file upload, 4 after the final stats post.
    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int step = this.step;
        int i = 0;
        FeedbackUploader repo = this.repository;
        ApiResult apiResult;
        // Breaking out of a labelled block continues right after it. So step 2 breaking
        // afterLogUpload lands on the file upload, and step 3 breaking afterFileUpload lands on
        // the final stats post.
        completed: {
            Throwable error;
            failed: {
                succeeded: {
                    String rid;
                    afterFileUpload: {
                        List files;
                        afterLogUpload: {
                            List pendingList;
                            ArrayList stats;
                            if (step != 0) {
                                if (step != 1) {
                                    if (step != 2) {
                                        if (step != 3) {
                                            if (step == 4) {
                                                apiResult = this.outcome;
                                                try {
                                                    // A failure delivered with the resume is rethrown
                                                    // here and caught into the failed branch, like any
                                                    // other error.
                                                    ResultKt.throwOnFailure(result);
                                                    break succeeded;
                                                } catch (Exception ex) {
                                                    error = ex;
                                                    break failed;
                                                }
                                            }
                                            // No step beyond 4 is ever stored, so any other value
                                            // is rejected with an IllegalStateException that
                                            // escapes to the caller instead of resuming the
                                            // continuation.
                                            char[] chars = new char[47];
                                            for (; i < 47; i++) {
                                                int c = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                                                if (c > 127 || c < 33) {
                                                } else {
                                                    c -= 37;
                                                    int shifted = c % 94;
                                                    if (shifted < 0) {
                                                        shifted += 94;
                                                    }
                                                    c = shifted + 33;
                                                }
                                                chars[i] = (char) c;
                                            }
                                            String msg = new String(chars);
                                            throw new IllegalStateException(msg);
                                        }
                                        rid = this.resultId;
                                        apiResult = this.outcome;
                                        try {
                                            ResultKt.throwOnFailure(result);
                                            break afterFileUpload;
                                        } catch (Exception ex) {
                                            error = ex;
                                            break failed;
                                        }
                                    }
                                    // pending holds the collected list here, saved before the log
                                    // upload, not the list scanned in step 0.
                                    files = (List) this.pending;
                                    rid = this.resultId;
                                    apiResult = this.outcome;
                                    try {
                                        ResultKt.throwOnFailure(result);
                                        break afterLogUpload;
                                    } catch (Exception ex) {
                                        error = ex;
                                        break failed;
                                    }
                                }
                                // After this restore, control falls out of the if and on to the
                                // log upload, the same place a first stats post that did not
                                // suspend reaches.
                                stats = this.ready;
                                pendingList = (List) this.pending;
                                rid = this.resultId;
                                apiResult = this.outcome;
                                try {
                                    ResultKt.throwOnFailure(result);
                                } catch (Exception ex) {
                                    error = ex;
                                    break failed;
                                }
                            } else {
                                // This is outside any try, so a failure passed into the first run
                                // propagates to the caller rather than becoming a status -1
                                // result.
                                ResultKt.throwOnFailure(result);
                                apiResult = new ApiResult<>();
                                try {
                                    Gson g = JsonUtil.gson;
                                    String payloadJson = this.payload;
                                    TaskInfo2 info = g.fromJson(payloadJson, TaskInfo2.class);
                                    rid = info.getTaskId();
                                    // A missing task id becomes an empty string, so the event
                                    // parameter and every repository call below get a non-null id.
                                    if (rid == null) {
                                        rid = "";
                                    }
                                    String eventName = ReviewConfig.decodeString("jpcetqcpskcvixvmizicwxevx");
                                    Pair[] pairs = new Pair[]{new Pair<>(ReviewConfig.decodeString("xekcmh"), rid), new Pair<>(ReviewConfig.decodeString("wxevxcxmqi"), String.valueOf(info.getStartTime())), new Pair<>(ReviewConfig.decodeString("irhcxmqi"), String.valueOf(info.getEndTime()))};
                                    Map baseParams = CollectionUtils.mapOf(pairs);
                                    // The base parameters are copied into a LinkedHashMap, which
                                    // keeps their order, before one more entry is added.
                                    Map allParams = new LinkedHashMap();
                                    allParams.putAll(baseParams);
                                    allParams.put(ReviewConfig.decodeString("gqziv"), ReviewConfig.decodeString("52528"));
                                    EventSender.sendEvent(eventName, allParams);
                                    List decoded = FeedbackUploader.decodeList(repo, info);
                                    // The scan yields a pair: the list later passed to uploadLogs,
                                    // and a set of files that collectFiles and the first postStats
                                    // both receive.
                                    Pair fileScan = FeedbackUploader.scanFiles(repo, info, decoded);
                                    pendingList = (List) fileScan.getFirst();
                                    Set failedFiles = (Set) fileScan.getSecond();
                                    stats = FeedbackUploader.collectFiles(repo, info, decoded, failedFiles);
                                    String firstKey = ReviewConfig.decodeString("6");
                                    // All state is stored before the call because a suspension
                                    // returns from this method and drops the locals; step 1
                                    // reloads them.
                                    this.outcome = apiResult;
                                    this.resultId = rid;
                                    this.pending = (List) pendingList;
                                    this.ready = stats;
                                    this.step = 1;
                                    // If the call suspends, its later resume re-enters
                                    // invokeSuspend with step 1; otherwise execution continues
                                    // straight to the log upload.
                                    if (repo.postStats(firstKey, rid, failedFiles, this) == suspended) {
                                        return suspended;
                                    }
                                } catch (Exception ex) {
                                    error = ex;
                                    break failed;
                                }
                            }
                            try {
                                this.outcome = apiResult;
                                this.resultId = rid;
                                // The collected list moves into pending and ready is cleared, so
                                // only the fields the next resume reads stay set.
                                this.pending = stats;
                                this.ready = null;
                                this.step = 2;
                                if (repo.uploadLogs(rid, pendingList, this) == suspended) {
                                    return suspended;
                                }
                                files = stats;
                            } catch (Exception ex) {
                                error = ex;
                                break failed;
                            }
                        }
                        try {
                            this.outcome = apiResult;
                            this.resultId = rid;
                            this.pending = null;
                            this.step = 3;
                            if (repo.uploadFiles(rid, files, this) == suspended) {
                                return suspended;
                            }
                        } catch (Exception ex) {
                            error = ex;
                            break failed;
                        }
                    }
                    try {
                        // Builds a one-character key with the rule the loops use. A code from 33
                        // to 127 drops by 37, is taken modulo 94 with negatives lifted by 94, then
                        // rises by 33: for example, 35 gives -2, then 92, then 125. Codes outside
                        // that range pass through unchanged.
                        char[] chars = new char[1];
                        int c = "7".charAt(0);
                        if (c <= 127 && c >= 33) {
                            c -= 37;
                            int shifted = c % 94;
                            c = (shifted < 0 ? shifted + 94 : shifted) + 33;
                        }
                        chars[0] = (char) c;
                        String stepKey = new String(chars);
                        this.outcome = apiResult;
                        // resultId is cleared because rid already holds the id for this call and
                        // the step 4 resume reads only outcome.
                        this.resultId = null;
                        this.step = 4;
                        // The final stats post passes null where the first one passed the
                        // failed-file set.
                        if (repo.postStats(stepKey, rid, null, this) == suspended) {
                            return suspended;
                        }
                    } catch (Exception ex) {
                        error = ex;
                        break failed;
                    }
                }
                try {
                    // Status 1 marks success and the failure branch sets -1; the message is built
                    // with the same character rule as above.
                    apiResult.setStatus(new Integer(1));
                    char[] chars = new char[7];
                    for (; i < 7; i++) {
                        int c = "wyggiww".charAt(i);
                        if (c > 127 || c < 33) {
                        } else {
                            c -= 37;
                            int shifted = c % 94;
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            c = shifted + 33;
                        }
                        chars[i] = (char) c;
                    }
                    apiResult.setMsg(new String(chars));
                    break completed;
                } catch (Exception ex) {
                    error = ex;
                }
            }
            // Every error caught in the steps ends here: it is logged under the repository's tag
            // with the throwable, and its message and status -1 go into the same ApiResult.
            LoggerFacade.instance.e(repo.getTag2(), "4b59549c86" + error.getMessage(), error);
            apiResult.setMsg(error.getMessage());
            apiResult.setStatus(new Integer(-1));
        }
        // Both branches resume the caller with the ApiResult itself, so caught failures reach it
        // as a status rather than as an exception; the coroutine itself completes with Unit.
        this.continuation.resumeWith(apiResult);
        return Unit.INSTANCE;
    }
}
