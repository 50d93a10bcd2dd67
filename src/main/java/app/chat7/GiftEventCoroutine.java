/*
 * Starts the default payment flow for a gift event and waits for it to finish. invoke builds a
 * fresh instance through create and runs invokeSuspend, a two-step state machine keyed on label.
 * Step 0 gathers the fragment's context and the mic user's uid, turns the uid into a tracking
 * detail, and calls PaymentLauncher.payDefaultAndAwait with this coroutine as continuation. If
 * that call suspends, the later resumption enters step 1 and simply finishes. The room fragment
 * must still be attached when step 0 runs, because requireContext is called.
 */
package app.chat7;

import android.content.Context;

import com.syradex.lite.vibe.app.lib_commons.model.pay.EventScene;
import com.syradex.lite.vibe.app.live.data.MicGiftUserInfo;

import app.core2.TrackingState;
import app.diag.PaymentLauncher;

public final class GiftEventCoroutine extends quN.g2 implements qFu.pw_2 {
    /**
     * Resume point: 0 before the payment call and 1 after it has been issued; any other value
     * falls into the throwing default branch.
     */
    public int label;
    public final GiftPanelFragment room;
    public final EventScene scene;

    public GiftEventCoroutine(GiftPanelFragment room, EventScene eventScene, kotlin.coroutines.Continuation<? super GiftEventCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.room = room;
        this.scene = eventScene;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new GiftEventCoroutine(this.room, this.scene, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((GiftEventCoroutine) (Object) create((app.utils.Cs) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                qp5.mi.u(obj);
                Context requireContext = this.room.requireContext();
                String str = null;
                TrackingState tracking = TrackingState.instance;
                TrackingState trackingState = TrackingState.InstanceHolder.get();
                MicGiftUserInfo micUser = this.room.micUser;
                // With no mic user the uid stays null, and resolveDetail receives null.
                if (micUser != null) {
                    str = micUser.getUid();
                }
                String detail = TrackingState.getInstance().resolveDetail(str);
                // Set before the call so that, if the launcher suspends and later resumes this
                // continuation, execution continues in case 1 rather than starting the payment
                // again.
                this.label = 1;
                // COROUTINE_SUSPENDED means the payment has not finished; returning it hands
                // control back to the caller until resumption.
                if (PaymentLauncher.payDefaultAndAwait(requireContext, this.scene, detail, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                qp5.mi.u(obj);
                break;
            default:
                // Rotates printable ASCII characters to restore the text.
                char[] decoded = new char[47];
                // Each character code in 33..126 moves four places back with wraparound, so code
                // 100 becomes 96 and code 33 becomes 123; other codes pass through unchanged.
                for (int index = 0; index < 47; index++) {
                    int code = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(index);
                    if (code <= 127 && code >= 33) {
                        code -= 37;
                        int shifted = code % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        code = shifted + 33;
                    }
                    decoded[index] = (char) code;
                }
                throw new IllegalStateException(new String(decoded));
        }
        return kotlin.Unit.INSTANCE;
    }
}
