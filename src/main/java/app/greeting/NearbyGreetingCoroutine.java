/*
 * Runs one suspendable step that starts the default payment flow for the nearby-greeting scene and
 * waits for it to finish. The label field holds the resume point: on first entry it is 0, the step
 * sets it to 1 and then calls PaymentLauncher.payDefaultAndAwait, so a later resume lands in case
 * 1 and just returns Unit. The create method builds a fresh instance with the same activity and
 * fragment, and invoke creates one and runs it with Unit as the starting result.
 */
package app.greeting;

import androidx.fragment.app.FragmentActivity;

import app.diag.PaymentLauncher;

import com.syradex.lite.vibe.app.lib_commons.model.pay.EventScene;

import qFu.pw_2;

import app.utils.Cs;

import kotlin.Unit;

import quN.g2;

import kotlin.coroutines.Continuation;

public final class NearbyGreetingCoroutine extends g2 implements pw_2 {
    /**
     * Resume point: 0 before the payment call and 1 after it; any other value reaches the default
     * branch, which throws.
     */
    public int label;
    public final FragmentActivity activity;
    public final NearbyListFragment params;

    public NearbyGreetingCoroutine(FragmentActivity activityArg, NearbyListFragment paramsArg, Continuation<? super NearbyGreetingCoroutine> message) {
        super(2, (Continuation) message);
        activity = activityArg;
        params = paramsArg;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> message) {
        return (Continuation<Unit>) (Continuation) new NearbyGreetingCoroutine(activity, params, (Continuation) message);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NearbyGreetingCoroutine) (Object) create((Cs) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        EventScene location;
        Object eVar = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (label) {
            case 0:
                qp5.mi.u(result);
                location = EventScene.NearbyGreeting;
                // The fragment's placeholder field is passed unchanged as the payment payload.
                String payload = params.placeholder;
                // Set before the call so that a suspended call, when resumed, takes case 1 instead
                // of starting the payment a second time.
                label = 1;
                // The suspension sentinel is passed up so the caller waits; any other return means
                // the payment finished at once, and the method falls through to return Unit.
                if (PaymentLauncher.payDefaultAndAwait(activity, location, payload, this) == eVar) {
                    return eVar;
                }
                break;
            case 1:
                qp5.mi.u(result);
                break;
            // Builds the exception text one character at a time: each code from 33 to 127 has 37
            // taken off, is wrapped modulo 94 (negatives lifted by 94), then has 33 added; other
            // codes are copied as they are.
            default:
                char[] chars = new char[47];
                // shift each printable ASCII character back within the 33..126 range
                for (int i = 0; i < 47; i++) {
                    int c = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                    if (c <= 127 && c >= 33) {
                        c -= 37;
                        int d = c % 94;
                        if (d < 0) {
                            d += 94;
                        }
                        c = d + 33;
                    }
                    chars[i] = (char) c;
                }
                throw new IllegalStateException(new String(chars));
        }
        return Unit.INSTANCE;
    }
}
