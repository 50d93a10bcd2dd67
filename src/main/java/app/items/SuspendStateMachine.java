/*
 * Continuation frame for AnimationHost.handleItem that holds the locals that must survive a
 * suspension. On resume it stores the result, marks label and calls handleItem again with a null
 * item.
 */
package app.items;

import android.view.View;

public final class SuspendStateMachine extends quN.bD {
    public Object result;
    public int label;
    public final AnimationHost owner;
    public AnimationHost host;
    public ViewAnimator animator;
    public View view;
    public Object suspendResult;
    public Object savedState;

    public SuspendStateMachine(AnimationHost source,
                        kotlin.coroutines.Continuation<? super SuspendStateMachine> $completion) {
        super((kotlin.coroutines.Continuation) $completion);
        this.owner = source;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the top bit of label marks this call as a resume; the lower bits still hold the
        // resume point.
        this.label |= Integer.MIN_VALUE;
        return AnimationHost.handleItem(owner, null, this);
    }
}
