package app.download5;

import com.syradex.lib.offline_resource.flow.ResourceFlow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume state for ResourceFlow.reportError: signState$$ holds the step and, in its sign bit, the
 * mark that a resumed run reuses this object; result$$ holds what the suspended listener call
 * returned.
 */
public final class FlowSuspendContinuation extends ContinuationImpl {
    public int signState$$;
    public Object result$$;
    public final ResourceFlow owner;

    public FlowSuspendContinuation(ResourceFlow owner, Continuation<?> completion) {
        super((Continuation) completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result$$ = obj;
        this.signState$$ |= Integer.MIN_VALUE;
        // On resume reportError only finishes step 1, which does not read the error again.
        return owner.reportError(null, this);
    }
}
