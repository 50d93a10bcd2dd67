package app.diag;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.syradex.lite.vibe.app.lib_commons.model.PayExtraInfo;
import com.syradex.lite.vibe.app.lib_commons.model.pay.EventScene;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Main-thread step launched by PayCheckTask. It never suspends, so it keeps no label and finishes
 * on its first call.
 */
public final class PayFinishTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final EventScene scene;
    public final String orderId;
    public final PayExtraInfo payInfo;

    public PayFinishTask(Context context, EventScene scene, String orderId, PayExtraInfo payInfo, Continuation<? super PayFinishTask> continuation) {
        super(2, (Continuation) continuation);
        this.context = context;
        this.scene = scene;
        this.orderId = orderId;
        this.payInfo = payInfo;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new PayFinishTask(this.context, this.scene, this.orderId, this.payInfo, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PayFinishTask) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Callers must pass a FragmentActivity as the context; any other Context type throws
        // ClassCastException on this cast.
        FragmentActivity activity = (FragmentActivity) this.context;
        String str = this.orderId;
        PayExtraInfo payExtraInfo = this.payInfo;
        PaymentLauncher.showPayFragment(activity, this.scene, str, payExtraInfo);
        return Unit.INSTANCE;
    }
}
