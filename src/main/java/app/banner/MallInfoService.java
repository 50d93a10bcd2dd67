/*
 * Declares a Wire service call that fetches a FloatingBanner for a GetMallInfoRequest, delivered
 * as a Flow of cached messages and shaped by a cache mode and call options.
 */
package app.banner;

import app.net3.CacheMode;
import app.net3.CallOptions;
import app.model5.CachedMessage;

import com.squareup.wire.Service;

import kotlinx.coroutines.flow.Flow;

public interface MallInfoService extends Service {
    Flow<CachedMessage<FloatingBanner>> getMallInfo(GetMallInfoRequest getMallInfoRequest, int i, CacheMode cacheMode, Long l, CallOptions callOptions, String str);
}
