/*
 * Starts the default payment flow for a scene name. When the pay type is 1, it first loads the
 * coupon dialog helper. That load is the only suspension point. Both the direct path and the
 * resume after the load reach the same code, which maps the scene string to an EventScene and
 * calls PaymentLauncher.startDefaultPay.
 */
package app.guide;

import android.content.Context;

import com.syradex.lite.vibe.app.lib_commons.model.pay.EventScene;

import kotlin.coroutines.Continuation;
import app.dialog3.CouponDialogHelper;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.diag.PaymentLauncher;

public final class SceneEventSender extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    /**
     * Only the value 1 changes behaviour here, by adding the coupon load before payment starts.
     */
    public final int $payType;
    public final Context $context;
    public final String $scene;

    public SceneEventSender(int payType, Context context, String scene, Continuation<? super SceneEventSender> completion) {
        super(2, (Continuation) completion);
        this.$payType = payType;
        this.$context = context;
        this.$scene = scene;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Context context = this.$context;
        String scene = this.$scene;
        return (Continuation) new SceneEventSender(this.$payType, context, scene, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SceneEventSender) (Object) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        if (label != 0) {
            if (label != 1) {
                // Labels other than 0 and 1 throw IllegalStateException.
                char[] chars = new char[47];
                for (int i = 0; i < 47; i++) {
                    int c = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                    if (c <= 127 && c >= 33) {
                        c -= 37;
                        int shifted = c % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    chars[i] = (char) c;
                }
                String message = new String(chars);
                throw new IllegalStateException(message);
            }
            ResultKt.throwOnFailure($result);
        } else {
            ResultKt.throwOnFailure($result);
            // Example: payType 1 may suspend in load and then resumes through the label 1 branch.
            // payType 0 or 2 skips the load and starts payment at once.
            if (this.$payType == 1) {
                CouponDialogHelper couponDialogHelper = CouponDialogHelper.INSTANCE;
                this.label = 1;
                if (couponDialogHelper.load(this) == suspended) {
                    return suspended;
                }
            }
        }
        // An unrecognised scene string gives null from fromValue, which falls back to
        // EventScene.UNKNOWN, so payment still starts.
        EventScene scene = EventScene.Companion.fromValue(this.$scene);
        EventScene resolvedScene = scene == null ? EventScene.UNKNOWN : scene;
        PaymentLauncher.startDefaultPay(this.$context, resolvedScene, null);
        return Unit.INSTANCE;
    }
}
