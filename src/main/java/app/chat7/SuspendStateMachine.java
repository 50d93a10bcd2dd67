/*
 * Continuation object for ChatFragment.buildCardData. Each resume stores the incoming value in
 * result and sets bit 31 of resultState, which is exactly the bit Integer.MIN_VALUE holds. It then
 * calls buildCardData again with null arguments and this object.
 */
package app.chat7;

import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;

public final class SuspendStateMachine extends quN.bD {
    public UserInfo L$1;
    public String L$2;
    public Object result;
    public int resultState;
    public ChatFragment L$0;
    public final ChatFragment this$0;

    public SuspendStateMachine(ChatFragment chatFragment, kotlin.coroutines.Continuation<? super SuspendStateMachine> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.this$0 = chatFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;
        return ChatFragment.buildCardData(this.this$0, null, null, this);
    }
}
