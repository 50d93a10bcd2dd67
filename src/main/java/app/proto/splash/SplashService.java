/*
 * Declares a Wire service whose single call streams SplashConfig responses as CachedMessage values
 * through a Flow.
 */
package app.proto.splash;

import com.squareup.wire.Service;

import app.net3.CacheMode;

import app.net3.CallOptions;

import app.model5.CachedMessage;

import app.coupon.EmptyMessage;

import kotlinx.coroutines.flow.Flow;

public interface SplashService extends Service {
    Flow<CachedMessage<SplashConfig>> watchSplash(EmptyMessage emptyMessage, int i, CacheMode cacheMode, Long l, CallOptions callOptions, String str);
}
