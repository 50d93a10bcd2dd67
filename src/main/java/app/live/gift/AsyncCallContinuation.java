/*
 * Continuation for a suspended LiveRoomBannerHolder.loadBanners call. It keeps the holder and has
 * fields for values saved across a suspension. On resume it stores the result, sets the high bit
 * of suspendFlags and calls loadBanners again with itself.
 */
package app.live.gift;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AsyncCallContinuation extends ContinuationImpl {
    public final LiveRoomBannerHolder source;
    public int suspendFlags;
    public String savedText;
    public Object lastResult;
    public LiveRoomBannerHolder savedHolder;

    public AsyncCallContinuation(LiveRoomBannerHolder liveRoomBannerHolder, Continuation<? super AsyncCallContinuation> continuation) {
        super((Continuation) continuation);
        this.source = liveRoomBannerHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.lastResult = obj;
        this.suspendFlags |= 0x80000000;
        return LiveRoomBannerHolder.loadBanners(this.source, null, this);
    }
}
