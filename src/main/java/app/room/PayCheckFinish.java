package app.room;

import app.diag.PaymentLauncher;
import app.experience.PayRedirectActivity;

import kotlinx.coroutines.CoroutineScope;

import com.syradex.lite.vibe.app.lib_commons.model.PayExtraInfo;
import com.syradex.lite.vibe.app.lib_commons.model.pay.EventScene;

/**
 * Runs on the dispatcher chosen by PayCheck and acts on its answer. A payable result closes the
 * activity; otherwise the payment fragment is shown. There is no suspension point, so it completes
 * in one call.
 */
public final class PayCheckFinish extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final PayRedirectActivity activity;
    public final boolean payable;

    public PayCheckFinish(boolean z, PayRedirectActivity payRedirectActivity, kotlin.coroutines.Continuation<? super PayCheckFinish> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.payable = z;
        this.activity = payRedirectActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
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
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new PayCheckFinish(this.payable, this.activity, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PayCheckFinish) (Object) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
