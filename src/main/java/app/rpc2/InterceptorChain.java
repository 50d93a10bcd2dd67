/*
 * Runs a list of interceptors as a chain. Each proceed call hands the request to the interceptor
 * at the current index, together with a new chain pointing at the next index. Chains are
 * immutable, and every step carries the same request id. Failures from an interceptor, whether
 * thrown at once or delivered when a suspended call resumes, are logged and turned into an
 * HttpResponse with code 100000 instead of propagating. proceed is a suspending state machine, so
 * one call may return the suspension marker and finish later through its continuation.
 */
package app.rpc2;

import app.filter.AppLogger;
import app.net3.HttpResponse;
import app.net3.Interceptor2;
import app.net3.RpcRequest;
import app.strings.ReviewConfig;
import com.syradex.lib.scommon.CompressType;

import java.util.List;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class InterceptorChain implements Interceptor2.Chain {
    public final long requestId;
    public final List<Interceptor2> interceptors;
    /**
     * Position of the interceptor this chain will call; proceed on a chain whose index equals the
     * list size throws.
     */
    public final int index;
    public final RpcRequest params;

    public InterceptorChain(long requestId, List<? extends Interceptor2> interceptors, int index, RpcRequest request) {
        this.requestId = requestId;
        this.interceptors = (List<Interceptor2>) interceptors;
        this.index = index;
        this.params = request;
    }

    @Override
    public final long id() {
        return this.requestId;
    }

    @Override
    public final Object proceed(RpcRequest request, Continuation<? super HttpResponse> completion) {
        // Keeps proceed's state across suspension. invokeSuspend sets the sign bit to mark a
        // resume and re-enters proceed with a null request, so the request must come from the
        // saved field.
        final class ProceedContinuation extends ContinuationImpl {
            public int label;
            public RpcRequest request;
            public Object result;
            public InterceptorChain chain;

            public ProceedContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                this.label |= Integer.MIN_VALUE;
                return InterceptorChain.this.proceed(null, this);
            }
        }
        ProceedContinuation continuation;
        // A completion is reused only when it is this kind of continuation flagged as resuming,
        // and clearing the flag restores label 1. Any other completion, including the caller's
        // own, is wrapped in a fresh continuation.
        if ((Object) completion instanceof ProceedContinuation
                && (((ProceedContinuation) (Object) completion).label & Integer.MIN_VALUE) != 0) {
            continuation = (ProceedContinuation) (Object) completion;
            continuation.label -= Integer.MIN_VALUE;
        } else {
            continuation = new ProceedContinuation(completion);
        }
        Object result = continuation.result;
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        RpcRequest current;
        InterceptorChain owner;
        Exception error;
        switch (continuation.label) {
            case 0: {
                ResultKt.throwOnFailure(result);
                int size = this.interceptors.size();
                int index = this.index;
                // Example: with three interceptors, the chain at index 2 calls the last one and
                // passes it a chain at index 3. If that interceptor calls proceed, 3 >= 3 and this
                // throws. The throw sits outside the try below, so it reaches the caller rather
                // than becoming an error response.
                if (index >= size) {
                    throw new IllegalStateException(decode("Gligo jempih2"));
                }
                // The next chain carries the request passed in here, so an interceptor can pass a
                // modified request to those after it.
                InterceptorChain next = new InterceptorChain(requestId, interceptors, index + 1, request);
                current = request;
                owner = this;
                try {
                    Interceptor2 interceptor = interceptors.get(index);
                    // Saved before the call because after a resume the request and chain are read
                    // back from the continuation, not from the arguments.
                    continuation.chain = this;
                    continuation.request = request;
                    continuation.label = 1;
                    result = interceptor.intercept(next, continuation);
                    if (result == suspended) {
                        return suspended;
                    }
                    return (HttpResponse) result;
                } catch (Exception e) {
                    error = e;
                }
                break;
            }
            case 1: {
                // Resume path: the request argument is null here, so the saved request and chain
                // are restored first.
                current = continuation.request;
                owner = continuation.chain;
                try {
                    ResultKt.throwOnFailure(result);
                    return (HttpResponse) result;
                } catch (Exception e) {
                    error = e;
                }
                break;
            }
            default:
                throw new IllegalStateException(decode("gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri"));
        }
        // Both failure paths reach this point; the log line includes the request id of the chain
        // that invoked the interceptor.
        AppLogger.error(ReviewConfig.decodeString("MrxivgitxsvGlemr"),
                ReviewConfig.decodeString("xewo mh>!") + owner.requestId + ReviewConfig.decodeString("# lerhpi ivvsv>") + error.getMessage(), error);
        String message = error.getMessage();
        // The error response keeps the code from the body of the request this step received.
        return new HttpResponse(100000, message, -1L, null, null, null, null, CompressType.COMPRESS_TYPE_NONE, 0L, current.body.code);
    }

    // 可打印字符在 33..127 区间内循环移位
    private static String decode(String encoded) {
        char[] chars = new char[encoded.length()];
        for (int i = 0; i < chars.length; i++) {
            int c = encoded.charAt(i);
            if (c <= 127 && c >= 33) {
                c -= 37;
                int shifted = c % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        return new String(chars);
    }
}
