/*
 * Sends websocket requests and matches replies to them by sequence id. sendRequest calls
 * awaitResponse, and while the reply is null or carries the ClientReject status it tries again
 * with a 1000 ms argument, until the request's retry count reaches 3. pendingRequests maps seq
 * strings to SocketRequest entries. dispatchResponse removes the entry for an incoming message and
 * calls its callback's onResponse for status 1 or onFail for any other status. sendRequest also
 * removes the entry when it ends with no reply.
 */
package app.websocket;

import app.strings.StringDecoder;

import com.syradex.lite.vibe.app.lib_commons.websocket.data.RequestParam;
import com.syradex.lite.vibe.app.lib_commons.websocket.data.ResponseInfo;
import com.syradex.lite.vibe.app.lib_commons.websocket.data.WsErrorCode;

import java.util.concurrent.ConcurrentHashMap;

import logging.Logger;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RequestDispatcher {
    /**
     * Keyed by request seq, with values cast to SocketRequest when read. Entries leave when a
     * matching reply arrives or when sendRequest ends with a null reply.
     */
    public final ConcurrentHashMap pendingRequests = new ConcurrentHashMap();
    public final SocketConnection connection;

    public RequestDispatcher(WsConnection WsConnection) {
        this.connection = WsConnection;
    }

    /**
     * Keeps dispatcher and param across suspension. Label 1 resumes after the first awaitResponse
     * and label 2 after a retry.
     */
    public final class SendRequestContinuation extends ContinuationImpl {
        public int label;
        public RequestParam param;
        public Object result;
        public RequestDispatcher dispatcher;

        public SendRequestContinuation(Continuation continuation) {
            super(continuation);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            this.result = obj;
            this.label |= Integer.MIN_VALUE;
            // Re-enters sendRequest with a null param; the resumed branches read the saved param
            // field instead.
            return RequestDispatcher.this.sendRequest(null, this);
        }
    }

    // Sends the request and retries up to three times while there is no answer or the client rejected it.
    public final Object sendRequest(RequestParam requestParam, Continuation<? super ResponseInfo> continuation) {
        RequestDispatcher requestDispatcher;
        ResponseInfo responseInfo;
        RequestParam requestParam2;
        SendRequestContinuation SendRequestContinuation;
        l1: {
            // Reuses the continuation only when invokeSuspend has set its sign bit; a fresh call
            // from outside gets a new state object.
            if (continuation instanceof SendRequestContinuation) {
                SendRequestContinuation = (SendRequestContinuation) continuation;
                int i = SendRequestContinuation.label;
                if ((Integer.MIN_VALUE & i) != 0) {
                    SendRequestContinuation.label = i - Integer.MIN_VALUE;
                    break l1;
                }
            }
            SendRequestContinuation = new SendRequestContinuation(continuation);
        }
        Object obj = SendRequestContinuation.result;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i2 = SendRequestContinuation.label;
        if (i2 == 0) {
            ResultKt.throwOnFailure(obj);
            StringBuilder sb = new StringBuilder();
            sb.append(new String(decode("wirh viuyiwx ")));
            Logger.logIfDebug(sb.append(requestParam.getSeq()).toString());
            SendRequestContinuation.dispatcher = this;
            SendRequestContinuation.param = requestParam;
            SendRequestContinuation.label = 1;
            // The first attempt passes a delay argument of 0; retries pass 1000.
            obj = awaitResponse(requestParam, 0L, SendRequestContinuation);
            if (obj == coroutineSingletons) {
                return coroutineSingletons;
            }
            requestDispatcher = this;
            requestParam2 = requestParam;
            responseInfo = (ResponseInfo) obj;
        } else if (i2 == 1) {
            RequestParam requestParam3 = SendRequestContinuation.param;
            RequestDispatcher dispatcher = SendRequestContinuation.dispatcher;
            ResultKt.throwOnFailure(obj);
            responseInfo = (ResponseInfo) obj;
            requestDispatcher = dispatcher;
            requestParam2 = requestParam3;
        } else if (i2 == 2) {
            RequestParam requestParam4 = SendRequestContinuation.param;
            RequestDispatcher dispatcher2 = SendRequestContinuation.dispatcher;
            ResultKt.throwOnFailure(obj);
            requestParam2 = requestParam4;
            responseInfo = (ResponseInfo) obj;
            requestDispatcher = dispatcher2;
        } else {
            throw new IllegalStateException(new String(decode("gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri")));
        }
        // Example: with retry count 0 and a null reply, there are up to three more attempts that
        // bring the count to 1, 2 and 3. At 3 the loop stops even if the last reply was also null
        // or rejected, and a request that already has count 3 gets no retry.
        while ((responseInfo == null || responseInfo.getStatus() == WsErrorCode.ClientReject.getCode()) && requestParam2.getRetryCount() < 3) {
            Logger.logMessage(StringDecoder.decodeString("vixv} viuyiwx ") + requestParam2.getRetryCount() + StringDecoder.decodeString("0 ") + requestParam2);
            requestParam2.setRetryCount(requestParam2.getRetryCount() + 1);
            SendRequestContinuation.dispatcher = requestDispatcher;
            SendRequestContinuation.param = requestParam2;
            SendRequestContinuation.label = 2;
            obj = requestDispatcher.awaitResponse(requestParam2, 1000L, SendRequestContinuation);
            if (obj == coroutineSingletons) {
                return coroutineSingletons;
            }
            responseInfo = (ResponseInfo) obj;
        }
        // Only a null final reply clears the pending entry here; a rejected reply is returned as
        // it is.
        if (responseInfo == null) {
            requestDispatcher.pendingRequests.remove(requestParam2.getSeq());
        }
        return responseInfo;
    }

    public final Object awaitResponse(RequestParam param, long delay,
            SendRequestContinuation continuation) {
        // Builds a SendRequestLambda with the delay, this dispatcher and the request, wraps what
        // qOz.gK.u returns for it in a ResponseInfoLambda, and passes that with 5000L to
        // qOz.aEW_2.fg. sendRequest receives that call's result or the suspension marker.
        return qOz.aEW_2.fg(5000L,
                new ResponseInfoLambda(qOz.gK.u(
                        this.connection.getScope(), null,
                        new SendRequestLambda(delay, this, param, null), 3), null),
                continuation);
    }

    /**
     * A message with no seq matches no entry, so no callback runs. The entry is removed before its
     * callback runs, so a second reply with the same seq finds nothing. Status 1 goes to
     * onResponse; every other status goes to onFail with that status and a fixed message.
     */
    public final void dispatchResponse(ResponseInfo message) {
        SocketRequest pendingRequest;
        Connection2.ResponseCallback callback;
        String seq = message.getSeq();
        if (seq != null) {
            this.pendingRequests.get(seq);
            pendingRequest = (SocketRequest) this.pendingRequests.remove(seq);
        } else {
            pendingRequest = null;
        }
        if (message.getStatus() == 1) {
            if (pendingRequest != null && (callback = pendingRequest.callback) != null) {
                callback.onResponse(message);
                return;
            }
            return;
        }
        if (pendingRequest != null && (callback = pendingRequest.callback) != null) {
            callback.onFail(message.getStatus(), new String(decode("jemp")));
        }
    }

    // Shifts every printable ASCII character back by four places within the printable range.
    private static char[] decode(String encoded) {
        char[] chars = new char[encoded.length()];
        for (int i = 0; i < chars.length; i++) {
            int c = encoded.charAt(i);
            // Codes 33..127 are shifted and wrapped within that range; all other characters are
            // copied unchanged.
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
        return chars;
    }
}
