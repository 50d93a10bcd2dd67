// Stand-in for the IM SDK's handler-side notifier (the SDK is not served in a usable version):
// ObserverRegistry hands it each observer that registers through the SDK's deferred calls, and it
// subscribes that observer, on the registry's handler, to the events that the in-process SDK
// stand-in raises under the same event name (ServiceObserverNotifier).
package com.netease.nimlib.event;

import android.os.Handler;

import com.netease.nimlib.sdk.Observer;

final class HandlerNotifier {
    private final Handler handler;

    HandlerNotifier(Handler handler) {
        this.handler = handler;
    }

    /** Subscribing the same observer twice keeps one subscription. */
    void register(final String event, final Observer observer) {
        handler.post(() -> ServiceObserverNotifier.register(event, observer, true));
    }
}
