package app.diag;

import strutil.MessageBuilder2;

import android.content.Context;

import com.syradex.lib.ralratia.RalraTia;
import com.syradex.lite.vibe.app.lib_commons.model.PayExtraInfo;
import com.syradex.lite.vibe.app.lib_commons.model.pay.EventScene;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

import payment.PaymentController;

/**
 * Coroutine body that asks the pay controller whether the order can be paid. When it cannot, it
 * switches to the main dispatcher to show the pay screen. label is the resume point: 0 start, 1
 * after checkPayable, 2 after the main-thread step.
 */
public final class PayCheckTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final Context context;
    public final EventScene scene;
    public final String orderId;
    public final PayExtraInfo payInfo;

    public PayCheckTask(Context context, EventScene scene, String orderId, PayExtraInfo payInfo, Continuation<? super PayCheckTask> continuation) {
        super(2, (Continuation) continuation);
        this.context = context;
        this.scene = scene;
        this.orderId = orderId;
        this.payInfo = payInfo;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start gets a fresh instance with the same context, scene, order id and extra info,
        // so one run's label never carries into another.
        return (Continuation) new PayCheckTask(this.context, this.scene, this.orderId, this.payInfo, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PayCheckTask) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        // Label 1 falls through to read the Boolean from checkPayable. Label 2 only checks for
        // failure and ends. Any other label is an illegal resume.
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    ResultKt.throwOnFailure(obj);
                    return Unit.INSTANCE;
                }
                throw new IllegalStateException(unshift("gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri"));
            }
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            RalraTia.RalraTiaCompanion companion = RalraTia.Companion;
            companion.getClass();
            PaymentController iPayController = (PaymentController) RalraTia.RalraTiaCompanion.resolveInstance(PaymentController.class);
            // With no controller implementation the coroutine fails instead of treating the order
            // as payable.
            if (iPayController == null) {
                throw new IllegalStateException(MessageBuilder2.appendClassName("Riih mqtp ", new StringBuilder(), PaymentController.class, " mrxivjegi").toString());
            }
            Context context = this.context;
            EventScene eventScene = this.scene;
            String str = this.orderId;
            // A null order id reaches checkPayable as an empty string, while PayFinishTask still
            // receives the original value, which may be null.
            if (str == null) {
                str = "";
            }
            PayExtraInfo payExtraInfo = this.payInfo;
            // Set before the call so a suspended checkPayable resumes at the Boolean check.
            this.label = 1;
            obj = iPayController.checkPayable(context, eventScene, str, payExtraInfo, this);
            if (obj == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        // A payable order needs no further UI.
        if (((Boolean) obj).booleanValue()) {
            return Unit.INSTANCE;
        }
        MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
        Context context2 = this.context;
        EventScene eventScene2 = this.scene;
        String str2 = this.orderId;
        PayExtraInfo payExtraInfo2 = this.payInfo;
        final PayFinishTask payFinishTask = new PayFinishTask(context2, eventScene2, str2, payExtraInfo2, null);

        // Not payable: open the pay screen on the main thread
        this.label = 2;
        if (BuildersKt.withContext(mainDispatcher, payFinishTask, this) == coroutineSingletons) {
            return coroutineSingletons;
        }
        return Unit.INSTANCE;
    }

    // Shifts each printable ASCII character by a fixed offset within the 33..126 range.
    private static String unshift(String s) {
        char[] cs = new char[s.length()];
        for (int i = 0; i < s.length(); i++) {
            int charAt = s.charAt(i);
            if (charAt <= 127 && charAt >= 33) {
                charAt -= 37;
                int i1 = charAt % 94;
                if (i1 < 0) {
                    i1 += 94;
                }
                charAt = i1 + 33;
            }
            cs[i] = (char) charAt;
        }
        return new String(cs);
    }
}
