package app.flow;

import app.publish.Notify;

import kotlin.jvm.functions.Function1;

import push.notify.PushDispatcher;

/**
 * Event hub that registers itself with the dispatcher when created.
 */
public final class FlowBridge<IN, OUT> extends EventHub<Notify, IN, OUT> {

    public FlowBridge(Function1<? super Notify, ? extends IN> call, Function1<? super IN, ? extends OUT> m) {
        super(0, call, m);
        // Every instance is added to PushDispatcher.listeners while it is being constructed.
        PushDispatcher.INSTANCE.getHiiuListeners().add(this);
    }
}
