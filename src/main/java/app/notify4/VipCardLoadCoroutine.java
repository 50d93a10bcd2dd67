/*
 * Runs a resumable body with three states. It fetches the VIP card through
 * CoinRepository.instance.loadVipCard, then hands the result to a VipCardShowCoroutine run through
 * qOz.gK.eI on qRN.jP.u. Label 0 starts the fetch, label 1 resumes with the fetched model in obj,
 * and label 2 resumes after the show step and returns Unit. Any other label throws. create and
 * invoke rebuild a fresh instance for the held activity and run it with Unit.
 */
package app.notify4;

import androidx.appcompat.widget.DB;

import com.syradex.lite.vibe.app.internal.activity.VipCardActivity;
import com.syradex.lite.vibe.app.lib_commons.model.VipCardModel;

import app.guide.CoinRepository;

import app.utils.Q5;
import app.utils.alL;

public final class VipCardLoadCoroutine extends quN.g2 implements qFu.pw_2 {

    public int label;
    public final VipCardActivity activity;

    public VipCardLoadCoroutine(VipCardActivity vipCardActivity, kotlin.coroutines.Continuation<? super VipCardLoadCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.activity = vipCardActivity;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new VipCardLoadCoroutine(this.activity, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((VipCardLoadCoroutine) (Object) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // At label 1, obj already holds the loaded model, so control falls through to the cast
        // below. At label 2, only Unit remains to be returned.
        int i = this.label;
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    qp5.mi.u(obj);
                } else {
                    char[] chars = new char[47];
                    // Shifts each printable ASCII character back to restore the text.
                    for (int index = 0; index < 47; index++) {
                        int charAt = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(index);
                        if (charAt <= 127 && charAt >= 33) {
                            int shifted = DB.hW(charAt, 33, 4, 94);
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            charAt = shifted + 33;
                        }
                        chars[index] = (char) charAt;
                    }
                    throw new IllegalStateException(new String(chars));
                }
                return kotlin.Unit.INSTANCE;
            }
            qp5.mi.u(obj);
        } else {
            qp5.mi.u(obj);
            CoinRepository instance = CoinRepository.instance;
            this.label = 1;
            // obj is reused here. It holds either the loaded model or the suspension marker; in
            // the second case the model arrives later as the resume value.
            obj = instance.loadVipCard(this);
            if (obj == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        // The cast accepts null, and VipCardShowCoroutine checks for a null model before binding
        // it.
        VipCardModel vipCardModel = (VipCardModel) obj;
        kotlinx.coroutines.CoroutineDispatcher io = Q5.u;
        alL main = qRN.jP.u;
        VipCardShowCoroutine vipCardShowCoroutine = new VipCardShowCoroutine(vipCardModel, this.activity, null);
        // Label 2 is set before the call so that a resumed entry returns Unit instead of loading
        // the card again.
        this.label = 2;
        if (qOz.gK.eI(main, vipCardShowCoroutine, this) == coroutineSingletons) {
            return coroutineSingletons;
        }

        return kotlin.Unit.INSTANCE;
    }
}
