package app.room;

import app.diag.PaymentLauncher;
import app.experience.PayRedirectActivity;

import app.utils.CoroutineScope;

import com.syradex.lite.vibe.app.lib_commons.model.PayExtraInfo;
import com.syradex.lite.vibe.app.lib_commons.model.pay.EventScene;

/**
 * Runs on the dispatcher chosen by PayCheck and acts on its answer. A payable result closes the
 * activity; otherwise the payment fragment is shown. There is no suspension point, so it completes
 * in one call.
 */
public final class PayCheckFinish extends coroutine.SuspendLambda implements Functions.Function2 {
    public final PayRedirectActivity activity;
    public final boolean payable;

    public PayCheckFinish(boolean z, PayRedirectActivity payRedirectActivity, continuation.Continuation<? super PayCheckFinish> completion) {
        super(2, (continuation.Continuation) completion);
        this.payable = z;
        this.activity = payRedirectActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        intrinsics.CoroutineSingletons suspended = intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Optionals.ResultUtils.throwOnFailure(obj);
        if (this.payable) {
            this.activity.finish();
        } else {
            PayRedirectActivity payRedirectActivity = this.activity;
            EventScene eventScene = payRedirectActivity.getEventScene();
            // Unlike PayCheck, this does not replace a null source tag with an empty string, so
            // showPayFragment may receive null.
            String str = (String) payRedirectActivity.sourceTag.getValue();
            PayExtraInfo payExtraInfo = payRedirectActivity.payExtraInfo;
            if (payExtraInfo == null) {
                payExtraInfo = null;
            }
            PaymentLauncher.showPayFragment(payRedirectActivity, eventScene, str, payExtraInfo);
        }
        return Optionals.Unit.INSTANCE;
    }

    @Override
    public final continuation.Continuation<Optionals.Unit> create(Object obj, continuation.Continuation<?> completion) {
        return (continuation.Continuation<Optionals.Unit>) (continuation.Continuation) new PayCheckFinish(this.payable, this.activity, (continuation.Continuation) completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PayCheckFinish) (Object) create((CoroutineScope) obj, (continuation.Continuation) obj2)).invokeSuspend(Optionals.Unit.INSTANCE);
    }
}
