/*
 * Implements ListingService by turning each call into a flow from the RedirectService and handing
 * it, wrapped in the matching continuation class, to gK.eI with Q5.aK_4. fetchStats and
 * fetchSummary send an EmptyMessage with ByteString.EMPTY, while fetchItems sends an
 * ActivityRedirectRequest for the given scene. All three pass the same reasonCode and the same
 * trailing arguments, and return whatever gK.eI returns.
 */
package app.listing;

import com.syradex.lib.scommon.RPCReason;

import app.api.model.ActivityRedirectList;
import app.api.model.ActivityRedirectRequest;
import app.api.model.ActivityRedirectScene;
import app.coupon.EmptyMessage;
import app.api.model.LpfrAct;
import app.api.model.RedirectAction;
import app.api.model.RedirectLink;
import app.api.model.RedirectService;
import app.api.model.RemoteFlowSource;
import app.model5.CachedMessage;
import app.net3.CallOptions;

import java.util.List;
import okio.ByteString;

import kotlinx.coroutines.flow.Flow;

import app.utils.Q5;
import app.utils.gK;

import kotlin.coroutines.Continuation;

import app.playback.Result2;
import app.version.VersionInfo;

public final class ListingRepository implements ListingService {

  public final RedirectService rpcService;
  /**
   * Computed once from RPCReason.RPC_REASON_USER_ACTION, so every call made by this repository
   * reports that reason.
   */
  public final int reasonCode;

  /**
   * The argument is stored as a RedirectService, so RemoteFlowSource must be assignable to it.
   */
  public ListingRepository(RemoteFlowSource service) {
    this.rpcService = service;
    this.reasonCode = RPCReason.RPC_REASON_USER_ACTION.getValue();
  }

  @Override
  public Object fetchStats(Continuation<? super Result2<VersionInfo>> continuation) {
    // Build request
    EmptyMessage request = new EmptyMessage(ByteString.EMPTY);
    Flow<CachedMessage<LpfrAct>> flow = rpcService.fetchConfig(
        request, reasonCode, null, null, CallOptions.MIDDLE, "");

    // Transform and execute
    return gK.eI(
        Q5.aK_4,
        new FetchStatsContinuation(flow, null),
        continuation
    );
  }

  @Override
  public Object fetchItems(ActivityRedirectScene scene, Continuation<? super Result2<? extends List<RedirectLink>>> continuation) {
    // Build request
    ActivityRedirectRequest request = new ActivityRedirectRequest(scene, ByteString.EMPTY);
    // Only the continuation reads this flow, through FlowKt.first, and it keeps just the list of
    // RedirectLink items.
    Flow<CachedMessage<ActivityRedirectList>> flow = rpcService.fetchScene(
        request, reasonCode, null, null, CallOptions.MIDDLE, "");

    // Transform and execute
    return gK.eI(
        Q5.aK_4,
        new FetchItemsContinuation(flow, null),
        continuation
    );
  }

  @Override
  public Object fetchSummary(Continuation<? super Result2<RedirectAction>> continuation) {
    // Build request
    EmptyMessage request = new EmptyMessage(ByteString.EMPTY);
    Flow<CachedMessage<RedirectAction>> flow = rpcService.fetchRedirect(
        request, reasonCode, null, null, CallOptions.MIDDLE, "");

    // Transform and execute
    return gK.eI(
        Q5.aK_4,
        new FetchSummaryContinuation(flow, null),
        continuation
    );
  }
}
