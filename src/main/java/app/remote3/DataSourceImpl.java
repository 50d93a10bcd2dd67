/*
 * Implements DataSource2 by building a request flow on the PublishService for each call and
 * passing that flow, wrapped in a dedicated coroutine, to qOz.gK.eI with Q5.aK_4 and the caller's
 * continuation. fetchFreeTimes pairs publishEvent with FetchFreeTimesCoroutine, and fetchItems
 * pairs publishCommand with FetchItemsCoroutine. Each coroutine then reads the flow's first
 * message and converts it into a Result2.
 */
package app.remote3;

import com.syradex.lib.scommon.RPCReason;

import kotlinx.coroutines.flow.Flow;

import app.im.EmptyMessage;
import app.im.FreeImTimes;
import app.im.PublishService;
import app.im.RemotePublisher;
import app.im.TargetUid;
import app.im.TopCopywriterList;

import app.model5.CachedMessage;

import app.net3.CallOptions;

import app.playback.Result2;

import app.token.ItemList2;
import app.token.TokenHandle;

import app.utils.Q5;

public final class DataSourceImpl implements DataSource2 {

    public final PublishService api;

    /**
     * The RemotePublisher is stored as the PublishService that both fetch methods use.
     */
    public DataSourceImpl(RemotePublisher image) {
        this.api = image;
    }

    @Override
    public final Object fetchFreeTimes(kotlin.coroutines.Continuation<? super Result2<TokenHandle>> cont) {
        // Both requests use the user-action RPC reason and CallOptions.MIDDLE. The coroutine reads
        // the flow's first message; this method does not.
        Flow<CachedMessage<FreeImTimes>> flow = api.publishEvent(
                new EmptyMessage(0),
                RPCReason.RPC_REASON_USER_ACTION.getValue(),
                null,
                null,
                CallOptions.MIDDLE,
                new String(new char[0])
        );
        return qOz.gK.eI(
                Q5.aK_4,
                new FetchFreeTimesCoroutine(flow, null),
                cont
        );
    }

    @Override
    public final Object fetchItems(long uid, kotlin.coroutines.Continuation<? super Result2<ItemList2>> cont) {
        // Unlike fetchFreeTimes, this request goes through publishCommand and carries the uid
        // inside a TargetUid.
        Flow<CachedMessage<TopCopywriterList>> flow = api.publishCommand(
                new TargetUid(uid, 2),
                RPCReason.RPC_REASON_USER_ACTION.getValue(),
                null,
                null,
                CallOptions.MIDDLE,
                new String(new char[0])
        );
        return qOz.gK.eI(
                Q5.aK_4,
                new FetchItemsCoroutine(flow, null),
                cont
        );
    }
}
