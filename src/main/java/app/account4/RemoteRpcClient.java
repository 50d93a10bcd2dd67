/*
 * Adapts the delegate's flow-returning calls to the continuation-style RpcService. Each method
 * builds or forwards a request and obtains a flow of cached messages from the delegate, using the
 * same user-action reason and middle call options. A matching coroutine then runs on the IO
 * dispatcher and turns the first emission into a result.
 */
package app.account4;

import com.syradex.lib.scommon.RPCReason;

import audit.AuditCounters;
import audit.AuditInfo;
import audit.AuditOptionList;
import audit.EmptyAudit;
import audit.EmptyMessage;
import audit.EmptyMessage2;
import audit.Gateway;
import audit.RemoteGateway;

import app.model5.CachedMessage;
import app.net3.CallOptions;
import app.playback.Result2;

import kotlinx.coroutines.flow.Flow;

import app.utils.CoroutineLauncher;
import app.utils.Dispatchers;

import kotlin.coroutines.Continuation;

public final class RemoteRpcClient implements RpcService {
    /**
     * Declared as Gateway, but the constructor accepts only a RemoteGateway.
     */
    public final Gateway delegate;
    /**
     * Computed once at construction and reused by all three calls.
     */
    public final int reason;

    public RemoteRpcClient(RemoteGateway delegate) {
        super();
        this.delegate = delegate;
        this.reason = RPCReason.RPC_REASON_USER_ACTION.getValue();
    }

    @Override
    public final Object fetchUsers(AuditInfo request,
                                   Continuation<? super Result2<EmptyAudit>> continuation) {

        // The caller's request is forwarded unchanged, and the two nulls and the empty string are
        // passed as-is.
        Flow<CachedMessage<EmptyAudit>> flowA = delegate.fetchRecords(request, reason, null, null, CallOptions.MIDDLE,"");
        // withContext yields either the finished result or the suspension marker, and that value
        // is returned straight to the caller's continuation machinery.
        Object withContext = CoroutineLauncher.withContext(Dispatchers.IO, new UserFetchCoroutine(flowA,null), continuation);
        return withContext;
    }

    @Override
    public final Object fetchGroups(Continuation<? super Result2<AuditOptionList>> continuation) {
        // A new request built with 0 is used on every call, because fetchGroups takes no caller
        // input.
        EmptyMessage request = new EmptyMessage(0);
        Flow<CachedMessage<AuditOptionList>> flowB = delegate.syncState(request, reason, null, null, CallOptions.MIDDLE,"");
        Object withContext = CoroutineLauncher.withContext(Dispatchers.IO, new GroupFetchCoroutine(flowB,null), continuation);
        return withContext;
    }

    @Override
    public final Object fetchStatus(Continuation<? super Result2<AuditCounters>> continuation) {
        // Same shape as fetchGroups, but with a different request type and publishEvents as the
        // source.
        EmptyMessage2 request = new EmptyMessage2(0);
        Flow<CachedMessage<AuditCounters>> flowC = delegate.publishEvents(request, reason, null, null, CallOptions.MIDDLE,"");
        Object withContext = CoroutineLauncher.withContext(Dispatchers.IO, new StatusFetchCoroutine(flowC,null), continuation);
        return withContext;

    }
}
