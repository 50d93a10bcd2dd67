/*
 * Suspend lambda that keeps fetching the monthly card center data from AssetsApi until a
 * successful response has been cached through CoinRepository.saveCache, waiting 30 seconds between
 * attempts. Label 0 is a fresh start, and labels 1, 2 and 3 resume after the request, the save and
 * the delay. The local step then chooses between request, response handling and error handling
 * inside one loop. Before each suspension, retry is copied into its field so the count survives
 * resuming. Once the retry limit is passed, a single event is sent through ReportSender and the
 * loop stops.
 */
package app.guide;

import logging.Logger;
import app.api3.AssetsApi;
import app.net5.GsonFactory;
import app.report2.ReportSender;
import app.response.ApiResponse;
import app.strings.ReviewConfig;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

public final class ReviewRetryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    /**
     * Counts failed attempts and is restored from this field on every resume.
     */
    public int retry;

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ReviewRetryCoroutine(2, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ReviewRetryCoroutine) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        int i = 0;
        // Leaving this labelled block, by a break or by falling out, goes straight to returning
        // Unit.
        finished: {
            int retry;
            Object response = null;
            Throwable error = null;
            // 0: request, 1: handle response, 2: handle error
            int step;
            if (label != 0) {
                if (label != 1) {
                    // Label 2 means saveCache has finished. A clean result ends the coroutine, and
                    // a failure goes to error handling.
                    if (label != 2) {
                        // Label 3 means the 30-second delay has finished, so the next request
                        // starts with the count already incremented.
                        if (label != 3) {
                            char[] chars = new char[47];
                            for (; i < 47; i++) {
                                int c = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                                if (c <= 127 && c >= 33) {
                                    c -= 37;
                                    int r = c % 94;
                                    r = r < 0 ? r + 94 : r;
                                    c = r + 33;
                                }
                                chars[i] = (char) c;
                            }
                            throw new IllegalStateException(new String(chars));
                        }
                        retry = this.retry;
                        ResultKt.throwOnFailure(result);
                        step = 0;
                    } else {
                        retry = this.retry;
                        try {
                            ResultKt.throwOnFailure(result);
                            break finished;
                        } catch (Exception e) {
                            error = e;
                        }
                        step = 2;
                    }
                } else {
                    // Label 1 means the request has finished. Its result becomes the response to
                    // check, or the error if the call failed.
                    retry = this.retry;
                    try {
                        ResultKt.throwOnFailure(result);
                        response = result;
                        step = 1;
                    } catch (Exception e) {
                        error = e;
                        step = 2;
                    }
                }
            } else {
                ResultKt.throwOnFailure(result);
                retry = 0;
                step = 0;
            }
            // Each pass runs the case chosen by step. Case 0 with a direct result moves on to case
            // 1 in the same pass.
            retryLoop: while (true) {
                failed: {
                    switch (step) {
                        case 0:
                            try {
                                Logger.info(ReviewConfig.decodeString("|lw1te}"), ReviewConfig.decodeString("gegli zmt gevhA") + retry);
                                AssetsApi api = GsonFactory.getInstance(AssetsApi.class, true, true);
                                this.retry = retry;
                                this.label = 1;
                                // this is passed as the continuation with label 1 already set, so
                                // a suspended request resumes in the label 1 branch with the
                                // response as result.
                                response = AssetsApi.AssetsApiDefaults.getMonthlyCardCenterDefault(api, this);
                                if (response == suspended) {
                                    return suspended;
                                }
                                step = 1;
                                continue;
                            } catch (Exception e) {
                                error = e;
                                break failed;
                            }
                        case 1:
                            try {
                                ApiResponse apiResponse = (ApiResponse) response;
                                if (apiResponse.isSuccess()) {
                                    CoinRepository repository = CoinRepository.INSTANCE;
                                    char[] chars = new char[13];
                                    for (int j = 0; j < 13; j++) {
                                        int c = "x}ticzmtcgevh".charAt(j);
                                        if (c <= 127 && c >= 33) {
                                            c -= 37;
                                            int r = c % 94;
                                            if (r < 0) {
                                                r += 94;
                                            }
                                            c = r + 33;
                                        }
                                        chars[j] = (char) c;
                                    }
                                    String key = new String(chars);
                                    Object data = apiResponse.getData();
                                    this.retry = retry;
                                    this.label = 2;
                                    // Label 2 is set before the call, so a suspended save resumes
                                    // in the label 2 branch instead of running the loop again.
                                    if (repository.saveCache(key, false, data, this) == suspended) {
                                        return suspended;
                                    }
                                    // A save that completes without suspending ends the whole
                                    // coroutine, and the count is left as it was.
                                    break retryLoop;
                                }
                                Logger.info(ReviewConfig.decodeString("|lw1te}"), ReviewConfig.decodeString("gegli zmt gevh jemp vxA") + retry);
                                // An unsuccessful response is not an exception, so it skips the
                                // failed block and goes straight to the retry check.
                                break;
                            } catch (Exception e) {
                                error = e;
                                break failed;
                            }
                        // Reached only with step 2, and every path that sets step 2 assigns error
                        // first, so error is not null here.
                        default:
                            {
                                Logger.error(ReviewConfig.decodeString("|lw1te}"),
                                        ReviewConfig.decodeString("gegli zmt gevh ivvsv vxA") + retry + " " + error.getMessage());
                                error.printStackTrace();
                                break;
                            }
                    }
                    // The count is checked before it is incremented. Failures at counts 0 through
                    // 10 each schedule another try, and the attempt at count 11 is the twelfth;
                    // when it fails, the event is reported and the loop ends.
                    if (retry > 10) {
                        char[] chars = new char[20];
                        for (; i < 20; i++) {
                            int c = "te}cgeglicszivcxmqiw".charAt(i);
                            if (c <= 127 && c >= 33) {
                                c -= 37;
                                int r = c % 94;
                                if (r < 0) {
                                    r += 94;
                                }
                                c = r + 33;
                            }
                            chars[i] = (char) c;
                        }
                        // Sends one event named by the decoded string, with every optional
                        // argument null.
                        ReportSender.sendLargeEvent(new String(chars), null, null, null, null, null, null, null, null, null, null, null, null,
                                null, null, null, null, null, null, null, null, null, null, null, 16777214);
                        break;
                    }
                    // Increments the local count and its field together, so the value survives the
                    // delay.
                    retry = this.retry = retry + 1;
                    this.label = 3;
                    // 30000 ms is a 30-second pause between attempts; label 3 resumes after it
                    // with step 0.
                    if (DelayKt.delay(30000L, this) == suspended) {
                        return suspended;
                    }
                    step = 0;
                    continue;
                }
                // Reached only through break failed, so the next pass runs the error case with the
                // caught exception.
                step = 2;
            }
        }
        return Unit.INSTANCE;
    }

    // never called; always fails
    public ReviewRetryCoroutine() {
        super(0);
        throw null;
    }

    /**
     * create always passes an arity of 2.
     */
    public ReviewRetryCoroutine(int arity, Continuation completion) {
        super(arity, completion);
    }
}
