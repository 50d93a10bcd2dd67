/*
 * Resume frame for owner.showRewardDialog: it stores the resumed value, sets the top bit of mask
 * and calls showRewardDialog again with null, 0, null, null and this frame.
 */
package app.dialog3;

import com.syradex.lite.vibe.app.internal.dialog.GuideDialogController;

public final class DialogPollContinuation extends quN.bD {
    public final GuideDialogController owner;
    public int mask;
    public Object result;

    public DialogPollContinuation(GuideDialogController owner,
                                  kotlin.coroutines.Continuation<? super DialogPollContinuation> completion) {
        super((kotlin.coroutines.Continuation) completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.mask |= Integer.MIN_VALUE;
        return this.owner.showRewardDialog(null, 0, null, null, this);
    }
}
