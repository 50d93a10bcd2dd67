package app.flow;

import app.publish.Node;

import kotlin.jvm.functions.Function1;

import push.notify.PushDispatcher;

/**
 * Event hub that registers itself with the dispatcher when created.
 */
public final class FlowBridge<IN, OUT> extends EventHub<Node, IN, OUT> {

    public FlowBridge(Function1 call, Function1 m) {
        super(0, call, m);
        // Every instance is added to PushDispatcher.listeners while it is being constructed.
        PushDispatcher.listeners.add(this);
    }
}
