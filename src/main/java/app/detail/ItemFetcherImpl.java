/*
 * Implements ItemFetcher over a ranking RPC service, kept as a RankingRpcApi. fetch opens a
 * streamRanking flow and runs ItemFetchCoroutine on app.utils.Q5.aK_4 through withContext.
 */
package app.detail;

import com.syradex.lib.scommon.RPCReason;

import app.gems.EmptyMessage;
import app.gems.GemBalance;
import app.gems.RankingRpcApi;
import app.gems.RankingRpcService;
import app.net3.CallOptions;
import app.playback.Result2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;

public final class ItemFetcherImpl implements ItemFetcher {
    public final RankingRpcApi client;

    public ItemFetcherImpl(RankingRpcService rankingRpcService) {
        this.client = rankingRpcService;
    }

    @Override
    public final Object fetch(Continuation<? super Result2<GemBalance>> continuation) {
        // The request is an EmptyMessage(0) with the user-action reason, CallOptions.MIDDLE and an
        // empty string; only the stream's first element is used.
        return BuildersKt.withContext(app.utils.Q5.aK_4, new ItemFetchCoroutine(this.client.streamRanking(new EmptyMessage(0), RPCReason.RPC_REASON_USER_ACTION.getValue(), null, null, CallOptions.MIDDLE, ""), null), continuation);
    }
}
