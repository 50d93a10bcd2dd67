/*
 * Suspending body that asks for a confirmation and, unless it is cancelled, submits the stored
 * text as a coupon. Label 0 calls ConfirmationRepository.confirm(host). Label 1 is the resume
 * after that call. Label 2 is the resume after CouponSyncManager.submitCoupon, and it ends at
 * once. The result of submitCoupon is not used.
 */
package app.dialog3;

import androidx.appcompat.widget.DB;
import androidx.fragment.app.FragmentActivity;

public final class PendingActionRunner extends quN.g2 implements qFu.pw_2 {
    public int label;
    public final FragmentActivity host;
    public final String text;

    public PendingActionRunner(FragmentActivity host, String text,
                               kotlin.coroutines.Continuation<? super PendingActionRunner> $completion) {
        super(2, (kotlin.coroutines.Continuation) $completion);
        this.host = host;
        this.text = text;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value,
                                         kotlin.coroutines.Continuation<?> $completion) {
        return (kotlin.coroutines.Continuation) new PendingActionRunner(host, text, (kotlin.coroutines.Continuation) $completion);
    }

    @Override
    public final Object invoke(Object value, Object $completion) {
        return ((PendingActionRunner) create((app.utils.Cs) value, (kotlin.coroutines.Continuation) $completion))
                .invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object coroutine_suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        if (label == 0) {
            qp5.mi.u($result);
            this.label = 1;
            // label is set before confirm(), so a suspended confirmation resumes in the label 1
            // branch with its answer as $result.
            $result = ConfirmationRepository.confirm(host, this);
            if ($result == coroutine_suspended) {
                return coroutine_suspended;
            }
        } else if (label == 1) {
            qp5.mi.u($result);
        } else if (label == 2) {
            qp5.mi.u($result);
            // Nothing is left to do after the submit, so its resumed value is dropped.
            return kotlin.Unit.INSTANCE;
        } else {
            // Only labels 0 to 2 are ever set here; any other state throws.
            String encoded = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri";
            char[] chars = new char[47];
            // undo the 4-step shift applied to printable characters
            for (int i = 0; i < 47; i++) {
                int c = encoded.charAt(i);
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[i] = (char) c;
            }
            throw new IllegalStateException(new String(chars));
        }
        // Only DividerBase.Cancel stops the flow; any other answer, null included, goes on to the
        // submit.
        if ($result == DividerBase.Cancel) return kotlin.Unit.INSTANCE;

        CouponSyncManager manager = CouponSyncManager.INSTANCE;
        // couponSource is read after the confirmation finished, so any change the confirmation
        // made to it is used.
        String source = ConfirmationRepository.couponSource;
        // label 2 is set before the call, so a suspended submit resumes in the branch that just
        // returns Unit.
        this.label = 2;
        if (manager.submitCoupon(text, source, this) == coroutine_suspended) {
            return coroutine_suspended;
        }
        return kotlin.Unit.INSTANCE;
    }
}
