/*
 * Implements LocalRpcService on top of a page source. fetchUsers converts a media track into a
 * page request, obtains a flow of cached follow-page responses from the delegate using a
 * user-action reason and middle call options, and lets LocalCallCoroutine await the first emission
 * on the IO dispatcher.
 */
package app.device4;

import com.syradex.lib.scommon.RPCReason;

import app.share.util.ShareUtil;

import app.net3.CallOptions;

import app.follow.FollowPageResponse;
import app.follow.PageMessage;
import app.follow.PageRepository;
import app.follow.PageSource;

import app.model5.CachedMessage;
import app.playback.MediaTrack;
import app.playback.Result2;

import kotlinx.coroutines.flow.Flow;

import app.utils.CoroutineLauncher;
import app.utils.Dispatchers;

import kotlin.coroutines.Continuation;

public final class LocalRpcClient implements LocalRpcService {
    /**
     * Declared as PageSource, but the constructor accepts only a PageRepository.
     */
    public final PageSource delegate;
    /**
     * Set once in the constructor and sent with every request.
     */
    public final int reason;

    public LocalRpcClient(PageRepository delegate) {
        super();
        this.delegate = delegate;
        this.reason = RPCReason.RPC_REASON_USER_ACTION.getValue();
    }

    @Override
    public final Object fetchUsers(MediaTrack mediaTrack,
                                   Continuation<? super Result2<FollowPageResponse>> continuation) {

        // ShareUtil.toPage converts the track, and the second argument 2 is sent unchanged on
        // every call.
        PageMessage request = new PageMessage(ShareUtil.toPage(mediaTrack),2);
        Flow<CachedMessage<FollowPageResponse>> flowA = delegate.fetchPageFlow(request, reason, null, null, CallOptions.MIDDLE,"");
        // Returns either the finished result or the suspension marker from withContext, exactly as
        // received.
        Object withContext = CoroutineLauncher.withContext(Dispatchers.IO, new LocalCallCoroutine(flowA,null), continuation);
        return withContext;
    }
}
