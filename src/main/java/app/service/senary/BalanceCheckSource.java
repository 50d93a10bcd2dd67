/*
 * Checks whether a uid can be followed: it requests a FollowState flow for that uid and lets
 * BooleanFirstFetch, started on the IO dispatcher, reduce the first CachedMessage to a Success
 * carrying getCanFollow. The RPC reason is read once in the constructor and reused by every check.
 */
package app.service.senary;

import com.syradex.lib.scommon.RPCReason;

import app.game.anchor.AnchorUidMessage;
import app.game.anchor.FollowState;
import app.game.anchor.RequestRepository;
import app.game.anchor.SceneService;
import app.net3.CallOptions;
import app.playback.Result2;
import app.utils.CoroutineLauncher;
import app.utils.Dispatchers;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import app.model5.CachedMessage;

public final class BalanceCheckSource implements BalanceChecker {

    public final SceneService api;
    public final int reason;

    public BalanceCheckSource(RequestRepository api) {
        this.api = api;
        this.reason = RPCReason.RPC_REASON_USER_ACTION.getValue();
    }

    @Override
    public final Object check(long uid, Continuation<? super Result2<Boolean>> continuation) {
        // The second argument 2 is constant, so requests differ only by uid.
        AnchorUidMessage request = new AnchorUidMessage(uid, 2);
        CallOptions options = CallOptions.MIDDLE;
        char[] userData = new char[]{};

        Flow<CachedMessage<FollowState>> flow =
                this.api.fetchFlow(request, this.reason, null, null, options, new String(userData));

        // Returns what withContext returns for the caller's continuation; BooleanFirstFetch
        // reports collection and unpacking failures as a value instead of throwing.
        return CoroutineLauncher.withContext(Dispatchers.IO, new BooleanFirstFetch(flow, null), continuation);
    }
}
