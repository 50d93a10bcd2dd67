/*
 * Suspension frame for CardData.syncFollowInfo. Besides the result and the resume state, its
 * follow, owner and userInfo fields keep that method's locals across suspensions.
 */
package app.block;

import com.syradex.lite.vibe.app.lib_commons.model.FollowInfo;
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FollowSyncContinuation extends ContinuationImpl {
    public final CardData ownerRef;
    public FollowInfo follow;
    public Object result;
    public int state;
    public CardData owner;
    public UserInfo userInfo;

    public FollowSyncContinuation(CardData cardData, Continuation<? super FollowSyncContinuation> completion) {
        super((Continuation) completion);
        this.ownerRef = cardData;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this frame as resuming before syncFollowInfo is re-entered for
        // ownerRef with it.
        this.state |= Integer.MIN_VALUE;
        return CardData.syncFollowInfo(this.ownerRef, null, null, this);
    }
}
