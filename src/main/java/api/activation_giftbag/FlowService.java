/*
 * Declares a Wire service with three streaming calls that share one parameter list and differ only
 * in their request and response message types. Each call takes a request message, an update
 * frequency, a cache mode, an optional auto-update time, call options and test data. Each returns
 * a Flow of CachedMessage wrapping the response.
 */
package api.activation_giftbag;

import com.squareup.wire.Service;

import kotlinx.coroutines.flow.Flow;

import app.model5.CachedMessage;
import app.net3.CacheMode;
import app.net3.CallOptions;

public interface FlowService extends Service {

    /**
     * Sends a LiveRoomPop request and emits each GiftPopup update as a CachedMessage element of
     * the flow.
     */
    public Flow<CachedMessage<GiftPopup>> streamGifts(LiveRoomPop user,
                                                      int updateFrequency,
                                                      CacheMode cacheMode,
                                                      Long autoUpdateTime,
                                                      CallOptions options,
                                                      String testData);

    /**
     * The request type is RoomClientTabMessage and the response is ActivationGiftbagPopup.
     * autoUpdateTime is a boxed Long, so callers may pass null.
     */
    public Flow<CachedMessage<ActivationGiftbagPopup>> streamGuides(RoomClientTabMessage user,
                                                                    int updateFrequency,
                                                                    CacheMode cacheMode,
                                                                    Long autoUpdateTime,
                                                                    CallOptions options,
                                                                    String testData);

    /**
     * Sends a GuideTipSceneMessage and receives GuideTipConfig. It takes the same cache and update
     * parameters as the other two calls.
     */
    public Flow<CachedMessage<GuideTipConfig>> streamItems(GuideTipSceneMessage user,
                                                           int updateFrequency,
                                                           CacheMode cacheMode,
                                                           Long autoUpdateTime,
                                                           CallOptions options,
                                                           String testData);


}
