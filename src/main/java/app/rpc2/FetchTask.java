/*
 * Runs one request as a coroutine step that picks a transport by message type. A persistent
 * message needs a session key. With one, a response callback is registered in PendingCalls.byId
 * under the chain's id, a SendRequestTask is launched to do the send, and a cancel handler bound
 * to that job is attached. Without one, the call is answered at once with code 100008. Every other
 * message type is handed to RpcClient.decodeResponse, and resumption re-enters invokeSuspend with
 * label 1 or 2, which returns the delivered HttpResponse.
 */
package app.rpc2;

import app.calls.PendingCalls;
import app.net3.HttpResponse;
import app.net3.Interceptor2;
import app.net3.RpcRequest;
import com.syradex.lib.scommon.CompressType;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;

public final class FetchTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume point: 0 on first entry, 1 after the persistent path suspends, and 2 after
     * decodeResponse suspends; any other value is rejected.
     */
    public int label;
    public final Interceptor2.Chain chain;
    public final RpcClient entry;
    public final RpcRequest params;

    public FetchTask(RpcRequest params, RpcClient entry, Interceptor2.Chain chain, Continuation<? super FetchTask> completion) {
        super(2, (Continuation) completion);
        this.params = params;
        this.entry = entry;
        this.chain = chain;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0: {
                ResultKt.throwOnFailure(result);
                RpcRequest request = this.params;
                Interceptor2.Chain chain = this.chain;
                RpcClient client = this.entry;
                switch (request.messageType) {
                    case PERSISTENT: {
                        String method = request.method;
                        if (method == null || method.length() == 0) {
                            // 仅构造提示文本，未上报
                            decode("tivwmwxirx gsrrigxmsr yvp {ew rypp sv iqtx}%");
                        }
                        // The chain id is the key shared by PendingCalls, the send task and the
                        // cancel handler, so all three refer to the same call.
                        long id = chain.id();
                        // Set before anything can suspend, so a later resume lands in case 1
                        // instead of running the first-entry code again.
                        this.label = 1;
                        qOz.kg_2 continuation = new qOz.kg_2(1, eQd.cD.aK(this));
                        continuation.pw();
                        String sessionKey = request.sessionKey;
                        if (sessionKey != null && sessionKey.length() != 0) {
                            ResponseCallback callback = new ResponseCallback(id, continuation, client);
                            // Registered before the send task is started, so the entry already
                            // exists when that task runs and later removes it.
                            PendingCalls.byId.put(id, callback);
                            SendRequestTask task = new SendRequestTask(client, request.method, request, id, continuation, null);
                            Job job = qOz.gK.fg(CoroutineScopeKt.CoroutineScope(app.utils.Q5.u), null, null, task, 3);
                            continuation.q1(new CancelRequestHandler(id, job));
                        } else {
                            String message = decode("viuyiwx f} tivwmwxirx gsrrigx qywx lezi xsoir");
                            // No session key: the call fails immediately with code 100008 and the
                            // request body's code, and PendingCalls is never touched.
                            continuation.resumeWith(new HttpResponse(100008, message, -1L, null, null, null, null, CompressType.COMPRESS_TYPE_NONE, 0L, request.body.code));
                        }
                        // If the continuation was already resumed, as in the missing-key branch,
                        // its response is returned directly; otherwise the coroutine suspends
                        // until the send task resumes it.
                        Object response = continuation.getResult();
                        if (response == suspended) {
                            return suspended;
                        }
                        return (HttpResponse) response;
                    }
                    default: {
                        String requestId = request.requestId;
                        if (requestId == null || requestId.length() == 0) {
                            // 仅构造提示文本，未上报
                            decode("mrgsrwxerx gsrrigxmsr yvp {ew rypp sv iqtx}%");
                        }
                        long id = chain.id();
                        // Set before the call so that a suspended decodeResponse resumes into case
                        // 2.
                        this.label = 2;
                        Object response = client.decodeResponse(id, request, this);
                        if (response == suspended) {
                            return suspended;
                        }
                        return (HttpResponse) response;
                    }
                }
            }
            // Both resume cases rethrow a failed result and otherwise return the response handed
            // to the continuation.
            case 1:
                ResultKt.throwOnFailure(result);
                return (HttpResponse) result;
            case 2:
                ResultKt.throwOnFailure(result);
                return (HttpResponse) result;
            default:
                throw new IllegalStateException(decode("gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri"));
        }
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new FetchTask(this.params, this.entry, this.chain, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((FetchTask) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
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
