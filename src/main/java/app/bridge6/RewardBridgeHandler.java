/*
 * Pairs each reward request with the current value of an Animation2 provider and forwards the pair
 * to a BridgeCallHandler it owns. That handler performs the map conversion and the bridge call.
 */
package app.bridge6;

import com.syradex.lite.vibe.app.lib_commons.base.BaseBrideWebView;
import com.syradex.lite.vibe.app.lib_commons.web.notification.model.GameRewardBulletToWeb;

import kotlin.coroutines.Continuation;

public final class RewardBridgeHandler<Request, Response> implements BridgeHandler<Request, Response> {
    public final Animation2 provider;

    public final BridgeCallHandler delegate;

    public RewardBridgeHandler(BaseBrideWebView baseBrideWebView, Animation2 provider, String handlerName) {
        this.provider = provider;
        // The delegate is built with the same web view and handler name, so each instance owns its
        // own bridge call handler.
        this.delegate = new BridgeCallHandler<>(baseBrideWebView, handlerName);
    }

    // Pairs the provider's value with the reward payload before passing it to the bridge call.
    @Override
    public final Object handle(Request request, Continuation<? super Response> continuation2) {
        // The request must be a GameRewardBulletToWeb, or the cast throws ClassCastException; the
        // provider is read anew on every call.
        AnimationUtils2 request1 = new AnimationUtils2<>(provider.getValue(), (GameRewardBulletToWeb) request);
        return this.delegate.handle(request1, continuation2);
    }
}
