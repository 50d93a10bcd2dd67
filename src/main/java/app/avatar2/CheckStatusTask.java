/*
 * Sends a status check request from a ContentViewModel as a coroutine body that can resume. The
 * label field records where to resume. At label 0 it builds an ApiService through GsonFactory and
 * calls checkStatus with ServiceLocator's form body. At label 1 it only rethrows a failed result.
 * On success followState gets Boolean.TRUE; otherwise titleData gets the response message, or an
 * empty string if that is null. An exception in these steps leads to a single log call, and the
 * task still returns Unit.
 */
package app.avatar2;

import logging.Logger;
import app.api3.ApiService;
import logging.ExceptionLogger;
import app.net5.GsonFactory;
import app.response.ApiResponse;
import app.response.ServiceLocator;
import app.strings.StringTable;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class CheckStatusTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * Resume point: 0 before the request and 1 after checkStatus has suspended. Any other value
     * reaches the default branch and throws.
     */
    public int label;
    /**
     * Owning view model; its followState and titleData receive the outcome of the check.
     */
    public final ContentViewModel this$0;

    public CheckStatusTask(ContentViewModel profileViewModel, Continuation<? super CheckStatusTask> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = profileViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start gets a fresh instance with label 0 and the same view model. The obj argument
        // is ignored.
        return (Continuation<Unit>) (Continuation) new CheckStatusTask(this.this$0, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // Runs a new instance, not this one, with Unit as the initial result, so the
        // throwOnFailure in case 0 passes.
        return ((CheckStatusTask) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Sentinel that a callee returns when it has suspended. Comparing obj with it decides
        // whether to hand control back.
        Object distinctByTag = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Exception error;
        // 任何一步出错都跳到块后统一记录日志
        logFailure:
        {
            switch (this.label) {
                case 0:
                    // This sits outside the try, so a failure given at start propagates instead of
                    // being logged.
                    ResultKt.throwOnFailure(obj);
                    try {
                        ApiService apiService = GsonFactory.getInstance(ApiService.class, true, true);
                        // Set before the call so that, if checkStatus suspends, the later resume
                        // enters case 1 with the response as obj.
                        this.label = 1;
                        obj = apiService.checkStatus(ServiceLocator.getFormBody(), this);
                        if (obj == distinctByTag) {
                            // Hands control back to the caller. The response arrives later through
                            // invokeSuspend in case 1.
                            return distinctByTag;
                        }
                    } catch (Exception e) {
                        error = e;
                        break logFailure;
                    }
                    break;

                case 1:
                    try {
                        // On resume obj holds either the response or a failure. A failure is
                        // rethrown here and caught into the log path.
                        ResultKt.throwOnFailure(obj);
                    } catch (Exception e) {
                        error = e;
                        break logFailure;
                    }
                    break;

                default:
                    // Reached only with an unexpected label. The message is built by shifting each
                    // character in 33..127 down by 37 and wrapping it within 94 values; other
                    // characters are copied unchanged.
                    char[] chars = new char[47];
                    for (int i = 0; i < 47; i++) {
                        int charVal = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                        if (charVal <= 127 && charVal >= 33) {
                            charVal -= 37;
                            int mod = charVal % 94;
                            if (mod < 0) {
                                mod += 94;
                            }
                            charVal = mod + 33;
                        }
                        chars[i] = (char) charVal;
                    }
                    throw new IllegalStateException(new String(chars));
            }

            try {
                // A result of another type throws ClassCastException here, which the catch below
                // sends to the log.
                final ApiResponse apiResponse = (ApiResponse) obj;
                if (apiResponse.isSuccess()) {
                    this.this$0.followState.i5(Boolean.TRUE);
                } else {
                    androidx.lifecycle.zM<String> titleData = this.this$0.titleData;
                    String msg = apiResponse.getMsg();
                    // A null message is replaced by an empty string, so this branch never gives
                    // titleData null.
                    if (msg == null) {
                        char[] emptyChars = new char[0];
                        msg = new String(emptyChars);
                    }
                    titleData.i5(msg);
                }
                // The normal exit; it skips the logging below.
                return Unit.INSTANCE;
            } catch (Exception e) {
                error = e;
            }
        }

        final Logger logger = Logger.INSTANCE;
        String tag = StringTable.decodeString("YwivGsrxirxQship");
        // Reached only through break logFailure or the catch above, which always set error first.
        // After logging, the task returns normally, so the caller sees no exception.
        ExceptionLogger.log("nsmrViepTvsjmpi ivvsv> ", new StringBuilder(), error, tag);
        return Unit.INSTANCE;
    }
}
