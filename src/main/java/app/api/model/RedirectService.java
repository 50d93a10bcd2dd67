/*
 * Declares a Wire service with three fetch calls, each returning a Flow of cached messages. One
 * fetches a scene list for an ActivityRedirectRequest, and the other two fetch a redirect action
 * and an LpfrAct config for empty requests. All three share the same trailing arguments: a dedupe
 * window in milliseconds, a cache mode, an optional user id, call options and a request id.
 */
package app.api.model;

import com.squareup.wire.Service;

import app.coupon.EmptyMessage;
import app.model5.CachedMessage;

import kotlinx.coroutines.flow.Flow;

import app.net3.CacheMode;
import app.net3.CallOptions;

public interface RedirectService extends Service {

    Flow<CachedMessage<ActivityRedirectList>> fetchScene(
            ActivityRedirectRequest request,
            int dedupeMs,
            CacheMode cacheMode,
            Long userId,
            CallOptions options,
            String requestId
    );

    Flow<CachedMessage<RedirectAction>> fetchRedirect(
            EmptyMessage request,
            int dedupeMs,
            CacheMode cacheMode,
            Long userId,
            CallOptions options,
            String requestId
    );

    Flow<CachedMessage<LpfrAct>> fetchConfig(
            EmptyMessage request,
            int dedupeMs,
            CacheMode cacheMode,
            Long userId,
            CallOptions options,
            String requestId
    );
}
