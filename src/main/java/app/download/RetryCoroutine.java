/*
 * Schedules one retry of a DownloadTask2. It waits a delay that doubles with each attempt. If its
 * scope is still active afterwards, it raises and saves the record's retry count, sends a tracking
 * event describing the download, clears the task's job and starts the task again. It works as a
 * two-step state machine: state 0 computes the delay and starts it, state 1 resumes after the
 * delay, and any other state throws.
 */
package app.download;

import app.cache.DownloadConfig;
import app.download4.DownloadRecord;
import app.service2.ApiLocator;
import app.strings.StringDecoder;
import app.tracking3.RequestParams;
import app.utils.CoroutineDelay;
import kotlinx.coroutines.CoroutineScope;
import app.utils.CoroutineScopeKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class RetryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the scope across the suspension point, so the resumed step can check whether it is
     * still active.
     */
    private Object scope;
    /**
     * Step label: 0 before the delay, 1 after resuming.
     */
    public int state;
    public final DownloadTask2 owner;

    public RetryCoroutine(DownloadTask2 downloadTask2, Continuation completion) {
        super(2, completion);
        this.owner = downloadTask2;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        RetryCoroutine coroutine = new RetryCoroutine(this.owner, completion);
        coroutine.scope = value;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        return ((RetryCoroutine) (Object) create(first, (Continuation) second)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineScope scope;
        switch (this.state) {
            case 0:
                ResultKt.throwOnFailure(result);
                scope = (CoroutineScope) this.scope;
                // Exponential backoff, capped at the configured maximum.
                long delayMs = (long) (Math.pow(2.0d, this.owner.retryAttempt++) * 2000);
                if (delayMs > DownloadConfig.getCacheSize()) {
                    delayMs = DownloadConfig.getCacheSize();
                }
                // The scope is saved and the label set before delaying, because a suspended run
                // re-enters this method at case 1.
                this.scope = scope;
                this.state = 1;
                // If the delay finishes without suspending, the code falls through to the active
                // check at once; otherwise the suspended marker is returned and the run resumes
                // later at case 1.
                if (CoroutineDelay.delay(delayMs, this) != suspended) {
                    break;
                } else {
                    return suspended;
                }
            case 1:
                scope = (CoroutineScope) this.scope;
                // A failed delay, such as a cancellation, is thrown here when the run resumes.
                ResultKt.throwOnFailure(result);
                break;
            default:
                // Any label other than 0 or 1 throws IllegalStateException, whose message is built
                // with the character shift.
                char[] messageChars = new char[47];
                for (int i = 0; i < 47; i++) {
                    int c = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                    if (c <= 127 && c >= 33) {
                        c -= 37;
                        int shifted = c % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    messageChars[i] = (char) c;
                }
                throw new IllegalStateException(new String(messageChars));
        }
        // If the scope was cancelled during the wait, nothing is saved or sent and the task is not
        // restarted.
        if (CoroutineScopeKt.isActive(scope)) {
            DownloadRecord task = this.owner.record;
            // The count is raised and saved before the event is built, so the event reports the
            // new value.
            task.retryCount++;
            this.owner.saveTask(task);
            DownloadTask2 downloadTask2 = this.owner;
            DownloadRecord task2 = downloadTask2.record;
            String downloadUrl = task2.url;
            String resolvedUrl = task2.request.getUrl();
            long lastLatency = downloadTask2.getDuration();
            long fileSize = task2.totalBytes;
            int retries = task2.retryCount;
            String referrer = task2.referrer;
            // A null referrer or user agent becomes an empty string, so these two parameters are
            // never null.
            if (referrer == null) {
                referrer = new String(new char[0]);
            }
            String userAgent = task2.userAgent;
            if (userAgent == null) {
                userAgent = new String(new char[0]);
            }
            String preview = downloadTask2.getTypeName();
            String status = StringDecoder.decodeString("xewocvixv}");
            // Tracking parameters are looked up by service name and filled with string values; the
            // numbers go through String.valueOf.
            RequestParams params = (RequestParams) ApiLocator.getService(StringDecoder.decodeString("hs{rpsehchexe"));
            params.put(StringDecoder.decodeString("egxmsrcx}ti"), status);
            params.put(StringDecoder.decodeString("mxiqcmh"), downloadUrl);
            params.put(StringDecoder.decodeString("mxiqcwvg"), resolvedUrl);
            params.put(StringDecoder.decodeString("vijiviv"), userAgent);
            params.put(StringDecoder.decodeString("mxiqcx}ti"), preview);
            params.put(StringDecoder.decodeString("jvsq"), referrer);
            params.put(StringDecoder.decodeString("zmhcwm~i"), String.valueOf(lastLatency));
            params.put(StringDecoder.decodeString("wezicryq"), String.valueOf(fileSize));
            params.put(StringDecoder.decodeString("xsxepcryq"), String.valueOf(retries));
            params.send();
            this.owner.job = null;
            this.owner.start();
        }
        return Unit.INSTANCE;
    }
}
