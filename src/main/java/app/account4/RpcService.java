/*
 * Declares three fetches in continuation-passing form. Each takes a Continuation for its Result2,
 * and RemoteRpcClient returns the result or a suspension marker.
 */
package app.account4;

import app.playback.Result2;
import audit.AuditCounters;
import audit.AuditInfo;
import audit.AuditOptionList;
import audit.EmptyAudit;
import kotlin.coroutines.Continuation;

public interface RpcService {
    Object fetchUsers(
            AuditInfo request,
            Continuation<? super Result2<EmptyAudit>> continuation
    );

    Object fetchGroups(
            Continuation<? super Result2<AuditOptionList>> continuation
    );

    Object fetchStatus(
            Continuation<? super Result2<AuditCounters>> continuation
    );
}
