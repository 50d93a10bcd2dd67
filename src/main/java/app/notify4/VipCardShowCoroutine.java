/*
 * Runs a single step that binds a loaded VipCardModel to the activity when one is present. It then
 * starts a CoinPayLoadCoroutine on the activity's view model scope with an empty string. The body
 * has no suspension point, so create and invoke simply rebuild it for the same model and activity
 * and run it with Unit.
 */
package app.notify4;

import avatar.CoinPayLoadCoroutine;
import app.avatar2.WelvoBexViewModel;

import com.syradex.lite.vibe.app.internal.activity.VipCardActivity;
import com.syradex.lite.vibe.app.lib_commons.model.VipCardModel;

public final class VipCardShowCoroutine extends quN.g2 implements qFu.pw_2 {
    public final VipCardModel model;
    public final VipCardActivity activity;

    public VipCardShowCoroutine(VipCardModel vipCardModel, VipCardActivity vipCardActivity, kotlin.coroutines.Continuation<? super VipCardShowCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.model = vipCardModel;
        this.activity = vipCardActivity;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new VipCardShowCoroutine(this.model, this.activity, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((VipCardShowCoroutine) (Object) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        qp5.mi.u(obj);
        // A null model skips the binding, but the coin-pay load below still starts.
        if (this.model != null) {
            VipCardActivity.bindCardModel(this.activity, this.model, true);
        }
        WelvoBexViewModel viewModel = this.activity.getViewModel();
        String empty = new String(new char[0]);
        viewModel.getClass();
        // The launch uses the view model's own scope and the final flag 3, and leaves the two
        // middle arguments null.
        qOz.gK.fg(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), null, null, new CoinPayLoadCoroutine(viewModel, empty, null), 3);
        return kotlin.Unit.INSTANCE;
    }
}
