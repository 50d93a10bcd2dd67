/*
 * Implements FrameRepository over PublishSource. Each method builds a request, asks the service
 * for a flow of CachedMessage responses, and runs FrameCurrentFetch or FrameFetch through
 * CoroutineLauncher.runWith on DispatcherPool.IO; that task keeps only the first response and
 * turns it into a Result2.
 */
package app.lazy.pkmatch;

import com.syradex.lib.scommon.RPCReason;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import okio.ByteString;

import app.model5.CachedMessage;

import app.net3.CallOptions;

import app.playback.Result2;

import app.coupon.EmptyMessage;
import proto.PublishItem;
import app.proto.PublishSource;
import app.proto.RoomBundle;
import app.proto.VersionInfo;

import app.utils.CoroutineLauncher;
import utils.DispatcherPool;

public final class FrameRepositoryImpl implements FrameRepository {
    public final PublishSource service;
    /**
     * Read once in the constructor from RPCReason.RPC_REASON_USER_ACTION and sent with every call.
     */
    public final int rpcReason;

    public FrameRepositoryImpl(PublishSource service) {
        this.service = service;
        this.rpcReason = RPCReason.RPC_REASON_USER_ACTION.getValue();
    }

    @Override
    public final Object fetchCurrent(Continuation<? super Result2<RoomBundle>> continuation) {
        // The current frame needs no parameters, so the request is an EmptyMessage built from an
        // empty ByteString.
        EmptyMessage request = new EmptyMessage(ByteString.EMPTY);
        PublishSource service = this.service;
        int rpcReason = this.rpcReason;
        CallOptions options = CallOptions.MIDDLE;
        Flow<CachedMessage<RoomBundle>> flow = service.publishResponses(request, rpcReason, null, null, options, "");
        // The task gets a null continuation; the caller's continuation is passed to runWith
        // separately, and whatever runWith returns is returned here.
        return CoroutineLauncher.runWith(DispatcherPool.IO, new FrameCurrentFetch(flow, null), continuation);
    }

    @Override
    public final Object fetchById(long id, Continuation<? super Result2<PublishItem>> continuation) {
        // The id is the first field of the VersionInfo request; the ByteString is empty.
        VersionInfo request = new VersionInfo(id, ByteString.EMPTY);
        PublishSource service = this.service;
        int rpcReason = this.rpcReason;
        CallOptions options = CallOptions.MIDDLE;
        Flow<CachedMessage<PublishItem>> flow = service.publishItems(request, rpcReason, null, null, options, "");
        return CoroutineLauncher.runWith(DispatcherPool.IO, new FrameFetch(flow, null), continuation);
    }
}
