package app.diag;

import app.call.model.RewardDialogFragment;
import app.call.model.TargetHolder;
import app.call.model.TargetVisibility;

import eventbus.AppEventBus;
import eventbus.Subscribable;

import kotlin.coroutines.Continuation;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Turns pay-screen events into a Boolean result for a suspended caller. Only events whose target
 * is this instance's dialog are handled.
 */
@Subscribable
public final class PayResultListener {
    public Continuation<? super Boolean> continuation;
    public final RewardDialogFragment session;

    public PayResultListener(RewardDialogFragment rewardDialogFragment) {
        this.session = rewardDialogFragment;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onPayFinish(TargetVisibility targetVisibility) {
        // A finished payment resumes the waiting caller with the event's visible flag.
        if (targetVisibility.target == this.session) {
            AppEventBus.instance.postIfRegistered(this);
            Continuation<? super Boolean> yYVar = this.continuation;
            if (yYVar == null) {
                yYVar = null;
            }
            yYVar.resumeWith(targetVisibility.visible);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onPayInterrupt(TargetHolder targetHolder) {
        // An interrupted payment always resumes the caller with false.
        if (targetHolder.target == this.session) {
            AppEventBus.instance.postIfRegistered(this);
            Continuation<? super Boolean> yYVar = this.continuation;
            if (yYVar == null) {
                yYVar = null;
            }
            yYVar.resumeWith(Boolean.FALSE);
        }
    }
}
