/*
 * Reports an install time to the server once. It divides the ConfigSource's getTimeoutMillis value
 * by 1000, sends it through LoginAccountApi.updateInstallTime, and logs the response status. label
 * is 0 on a fresh start and 1 after the API call resumes, and any other value throws
 * IllegalStateException. Exceptions from building the API, making the call or reading the response
 * are caught, printed with their stack trace and logged as one error line, and the coroutine still
 * completes with Unit.
 */
package app.avatar2;

import app.api3.LoginAccountApi;
import app.config3.ConfigSource;
import logging.Logger;
import app.net5.GsonFactory;
import app.response.ApiResponse;
import app.strings.StringTable;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class StatusCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Supplies the millisecond value that is sent to the server in seconds. It is kept so create
     * can pass it to each new instance.
     */
    public final ConfigSource timeSource;
    public int label;

    public StatusCoroutine(final ConfigSource timeSource, final Continuation<? super StatusCoroutine> continuation) {
        // Arity 2 matches the Function2 shape.
        super(2, (Continuation) continuation);
        this.timeSource = timeSource;
    }

    @Override
    public final Continuation<Unit> create(final Object o, final Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new StatusCoroutine(this.timeSource, (Continuation) continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((StatusCoroutine) (Object) this.create(o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        final int label = this.label;
        done: {
            Throwable error;
            failed: {
                if (label != 0) {
                    if (label != 1) {
                        // Decode the obfuscated message.
                        char[] cs = new char[47];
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
                            cs[i] = (char) c;
                        }
                        throw new IllegalStateException(new String(cs));
                    }
                    try {
                        // Resumed after updateInstallTime. A failure result is caught here and
                        // sent to the error logging path.
                        ResultKt.throwOnFailure(o);
                    } catch (Exception ex) {
                        error = ex;
                        break failed;
                    }
                } else {
                    // On a fresh start this check is outside the try block, so a failure delivered
                    // here propagates instead of being logged.
                    ResultKt.throwOnFailure(o);
                    try {
                        final LoginAccountApi api = GsonFactory.getInstance(LoginAccountApi.class, true, true);
                        // Integer division truncates, so 125999 ms is sent as 125 seconds.
                        final long installTime = this.timeSource.getTimeoutMillis() / 1000;
                        // label is set before the call so a resume enters the label 1 branch and
                        // skips sending again.
                        this.label = 1;
                        o = api.updateInstallTime(installTime, this);
                        if (o == suspended) {
                            return suspended;
                        }
                    } catch (Exception ex) {
                        error = ex;
                        break failed;
                    }
                }
                try {
                    final ApiResponse apiResponse = (ApiResponse) o;
                    final Logger instance = Logger.INSTANCE;
                    final String decodeString = StringTable.ReviewConfig.decodeString("QemrZmi{Qship");
                    final StringBuilder sb = new StringBuilder();
                    sb.append(StringTable.ReviewConfig.decodeString("ythexi mrwxepp xmqi viwypx"));
                    // The status is appended straight after the fixed text, with no separator
                    // added here.
                    sb.append(apiResponse.getStatus());
                    Logger.info(decodeString, sb.toString());
                    break done;
                } catch (Exception ex) {
                    error = ex;
                }
            }
            final Logger instance2 = Logger.INSTANCE;
            final String decodeString2 = StringTable.ReviewConfig.decodeString("QemrZmi{Qship");
            final String message = StringTable.ReviewConfig.decodeString("ythexi mrwxepp xmqi ivvsv ");
            error.printStackTrace();
            // String concatenation uses the Throwable's toString, which gives the class name and
            // the message.
            Logger.error(decodeString2, message + error);
        }
        return Unit.INSTANCE;
    }
}
