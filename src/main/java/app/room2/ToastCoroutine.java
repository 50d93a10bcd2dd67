/*
 * Shows a short toast with a fixed string resource, as a coroutine body that never suspends;
 * EnterRoomCoroutine passes it to gK.eI when the room's user is an anchor.
 */
package app.room2;

import app.activity.AppResources;
import app.activity.ToastUtils;

import com.syradex.lite.vibe.app.R;

import qFu.pw_2;

import qp5.mi;
import kotlin.Unit;

import quN.g2;

import kotlin.coroutines.Continuation;

public final class ToastCoroutine extends g2 implements pw_2 {
    public ToastCoroutine(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // The body keeps no state, so create only needs a fresh instance and ignores the scope
        // argument.
        return (Continuation<Unit>) (Continuation) new ToastCoroutine(2, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ToastCoroutine) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        mi.u(result);
        ToastUtils.showShortToast(AppResources.getStringById(R.string.ni4));
        return Unit.INSTANCE;
    }
}
