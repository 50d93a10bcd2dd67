package app.room2;

import app.activity.AppResources;
import app.activity.ToastUtils;

import com.syradex.lite.vibe.app.R;

import qFu.pw_2;

import qp5.mi;
import qp5.nN;

import quN.g2;

import qxy.al_2;

/**
 * Coroutine body that only shows a short toast. It never suspends.
 */
public final class ToastCoroutine extends g2 implements pw_2 {
    public ToastCoroutine(int arity, al_2 completion) {
        super(arity, completion);
    }

    @Override
    public final al_2<nN> create(Object obj, al_2<?> completion) {
        // Each create returns a new instance with arity 2 and ignores obj.
        return (al_2<nN>) (al_2) new ToastCoroutine(2, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ToastCoroutine) (Object) create(scope, (al_2) continuation)).invokeSuspend(nN.u);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        mi.u(result);
        // Runs on whatever dispatcher the caller chose.
        ToastUtils.showShortToast(AppResources.getStringById(R.string.ni4));
        return nN.u;
    }
}
