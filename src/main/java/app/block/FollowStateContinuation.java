/*
 * Suspension frame for CardData.updateFollowState that keeps the resumed result and the resume
 * state across suspensions.
 */
package app.block;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FollowStateContinuation extends ContinuationImpl {

    public Object result;
    public int state;
    public final CardData owner;

    public FollowStateContinuation(CardData cardData, Continuation<? super FollowStateContinuation> completion) {
        super((Continuation) completion);
        this.owner = cardData;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this frame as resuming, then updateFollowState is re-entered with it.
        this.state |= Integer.MIN_VALUE;
        return CardData.updateFollowState(owner, null, null, this);
    }
}
