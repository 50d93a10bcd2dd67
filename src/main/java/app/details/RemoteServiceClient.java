package app.details;

import com.syradex.lib.scommon.RPCReason;

import app.net3.CallOptions;

import app.publish.CallRebateStatus;
import app.publish.EmptyMessage3;
import app.publish.RebateSettings;
import app.publish.RebateStatus;
import app.publish.RoomRepository;
import app.publish.RoomRepositoryImpl;

import kotlinx.coroutines.flow.Flow;

import app.utils.Q5;
import app.utils.gK;

import kotlin.coroutines.Continuation;

import app.model5.CachedMessage;
import app.playback.Result2;

/**
 * Implementation of RemoteService providing operations for rebate management.
 * Handles client communication with the backend service.
 */
public final class RemoteServiceClient implements RemoteService {

  public final RoomRepository rpcClient;
  public final int reasonCode;

  /**
   * The reason code is fixed to user action at construction and reused for both requests.
   */
  public RemoteServiceClient(RoomRepositoryImpl repository) {
    this.rpcClient = repository;
    this.reasonCode = RPCReason.RPC_REASON_USER_ACTION.getValue();
  }

  /**
   * The caller's settings are sent as the request; the first RebateStatus is mapped by
   * FetchDetailsContinuation.
   */
  @Override
  public Object fetchRecord(RebateSettings settings,
                            Continuation<? super Result2<RebateStatus>> continuation) {
    // Build the RPC request with all configuration parameters
    Flow<CachedMessage<RebateStatus>> flow = rpcClient.fetchRoomState(
        settings,
        reasonCode,
        null,
        null,
        CallOptions.MIDDLE,
        ""
    );

    // Map the first response of the flow on the dispatcher
    return gK.eI(
        Q5.aK_4,
        new FetchDetailsContinuation(flow, null),
        continuation
    );
  }

  /**
   * Sends an empty request. The first CallRebateStatus is mapped by this package's
   * FetchSummaryContinuation, not the listing class of the same name.
   */
  @Override
  public Object fetchDetails(Continuation<? super Result2<CallRebateStatus>> continuation) {
    // Build the RPC request with all configuration parameters
    Flow<CachedMessage<CallRebateStatus>> flow = rpcClient.fetchRoomInfo(
        new EmptyMessage3(0),
        reasonCode,
        null,
        null,
        CallOptions.MIDDLE,
        ""
    );

    // Map the first response of the flow on the dispatcher
    return gK.eI(
        Q5.aK_4,
        new FetchSummaryContinuation(flow, null),
        continuation
    );
  }
}
