/*
 * Runs once without suspending. When the host MatchWallFragment still has a Context, it builds a
 * one-character code and passes it to PaymentLauncher.payOrOpenVip, together with
 * EventScene.InfoGreeting and the target uid. It then returns Unit in every case.
 * UserItemClickListener creates it for users whose greeting status is 2. Since no suspending call
 * is made, it needs no state field.
 */
package app.experience2;

import android.content.Context;

import androidx.appcompat.widget.DB;

import com.syradex.lite.vibe.app.lib_commons.model.pay.EventScene;

import app.diag.PaymentLauncher;

import app.utils.Cs;

import kotlin.Unit;

public final class GreetingInfoEventCoroutine extends quN.g2 implements qFu.pw_2 {
    /**
     * Taken straight from the clicked user, so it may be null; it is passed on as received.
     */
    public final String uid;
    public final MatchWallFragment host;

    public GreetingInfoEventCoroutine(MatchWallFragment host, String uid,
            kotlin.coroutines.Continuation<? super GreetingInfoEventCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.host = host;
        this.uid = uid;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object obj,
            kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new GreetingInfoEventCoroutine(host, uid, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope,
            Object continuation) {
        return ((GreetingInfoEventCoroutine) (Object) create((Cs) coroutineScope, (kotlin.coroutines.Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        qp5.mi.u(obj);
        // A fragment without a Context gets no payment call, and the body just returns Unit.
        Context context = host.getContext();
        if (context != null) {
            // Decodes the value by rotating printable ASCII characters
            char[] chars = new char[1];
            for (int i = 0; i < 1; i++) {
                int c = "6".charAt(i);
                if (c <= 127 && c >= 33) {
                    // The rotated value comes from DB.hW given the character, 33, 4 and 94. A
                    // negative result is wrapped by adding 94 before the shift back by 33.
                    int rotated = DB.hW(c, 33, 4, 94);
                    if (rotated < 0) {
                        rotated += 94;
                    }
                    c = rotated + 33;
                }
                chars[i] = (char) c;
            }
            PaymentLauncher.payOrOpenVip(context, new String(chars), EventScene.InfoGreeting, uid);
        }
        return Unit.INSTANCE;
    }
}
