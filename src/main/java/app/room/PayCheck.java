package app.room;

import FormatUtil.MessageBuilder2;

import app.experience.PayRedirectActivity;

import kotlin.coroutines.CoroutineContext;
import app.utils.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import app.utils.Dispatchers;

import com.syradex.lib.ralratia.RalraTia;
import com.syradex.lite.vibe.app.lib_commons.model.PayExtraInfo;
import com.syradex.lite.vibe.app.lib_commons.model.pay.EventScene;

import dispatchers.DispatcherProvider;

import payment.PaymentController;

/**
 * Coroutine body that asks PaymentController whether the activity's payment can go ahead, then
 * passes the Boolean answer to PayCheckFinish on DispatcherProvider.dispatcher. label records
 * where to resume: 0 is the first run, 1 is after checkPayable, 2 is after the handoff.
 */
public final class PayCheck extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public int label;
    public final PayRedirectActivity activity;

    public PayCheck(PayRedirectActivity payRedirectActivity, kotlin.coroutines.Continuation<? super PayCheck> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.activity = payRedirectActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        PayRedirectActivity payRedirectActivity = this.activity;
        if (i == 0) {
            kotlin.ResultKt.throwOnFailure(obj);
            RalraTia.Companion.getClass();
            // The controller comes from RalraTia. A null lookup ends the coroutine with an
            // IllegalStateException whose message names PaymentController.
            Object resolveInstance = RalraTia.RalraTiaCompanion.resolveInstance(PaymentController.class);
            if (resolveInstance != null) {
                PaymentController paymentController = (PaymentController) resolveInstance;
                EventScene eventScene = payRedirectActivity.getEventScene();
                String str = (String) payRedirectActivity.sourceTag.getValue();
                // A missing source tag is passed on as an empty string, so checkPayable never
                // receives null for it.
                if (str == null) {
                    str = "";
                }
                PayExtraInfo payExtraInfo = payRedirectActivity.payExtraInfo;
                if (payExtraInfo == null) {
                    payExtraInfo = null;
                }
                // label must be set before the call. If the call suspends, the next invokeSuspend
                // then resumes with the result in obj.
                this.label = 1;
                obj = paymentController.checkPayable(payRedirectActivity, eventScene, str, payExtraInfo, this);
                if (obj == suspended) {
                    return suspended;
                }
            } else {
                String message = MessageBuilder2.buildClassMessage("Riih mqtp ", new StringBuilder(), PaymentController.class, " mrxivjegi").toString();
                throw new IllegalStateException(message);
            }
        } else {
            if (i != 1) {
                if (i == 2) {
                    kotlin.ResultKt.throwOnFailure(obj);
                } else {
                    // Any label other than 0, 1 or 2 means the coroutine was resumed out of order.
                    char[] cArr = new char[47];
                    // undo the character shift
                    for (int index = 0; index < 47; index++) {
                        int charAt = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(index);
                        if (charAt <= 127 && charAt >= 33) {
                            // Characters from 33 to 127 move back four places, wrapping within a
                            // 94-wide range. For 33, (33 - 37) % 94 is -4; adding 94 and then 33
                            // gives 123. All other characters pass through unchanged.
                            charAt -= 37;
                            int shifted = charAt % 94;
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            charAt = shifted + 33;
                        }
                        cArr[index] = (char) charAt;
                    }
                    throw new IllegalStateException(new String(cArr));
                }
                return kotlin.Unit.INSTANCE;
            }
            kotlin.ResultKt.throwOnFailure(obj);
        }
        // Unboxing needs checkPayable to produce a non-null Boolean. A null result throws
        // NullPointerException here.
        boolean booleanValue = (Boolean) obj;
        kotlinx.coroutines.CoroutineDispatcher defaultScheduler = Dispatchers.DEFAULT;
        CoroutineContext coroutineContext = DispatcherProvider.dispatcher;
        PayCheckFinish payCheckFinish = new PayCheckFinish(booleanValue, payRedirectActivity, null);
        // label is set to 2 first, so resuming after PayCheckFinish goes straight to returning
        // Unit.
        this.label = 2;
        if (CoroutineLauncher.withContext(coroutineContext, payCheckFinish, this) == suspended) {
            return suspended;
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new PayCheck(this.activity, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a fresh instance, so label always starts at 0.
        return ((PayCheck) (Object) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
