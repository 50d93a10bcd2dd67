package app.dialog3;

import androidx.appcompat.widget.DB;
import androidx.fragment.app.mi;

/**
 * Coroutine that confirms through ConfirmationRepository with host and, unless cancelled, submits
 * text as a coupon. Label 1 resumes after the confirmation, label 2 after the submission.
 */
public final class PendingActionRunner extends quN.g2 implements qFu.pw_2 {
    public int label;
    public final mi host;
    public final String text;

    public PendingActionRunner(mi host, String text,
                               qxy.al_2<? super PendingActionRunner> $completion) {
        super(2, (qxy.al_2) $completion);
        this.host = host;
        this.text = text;
    }

    @Override
    public final qxy.al_2<qp5.nN> create(Object value,
                                         qxy.al_2<?> $completion) {
        return (qxy.al_2) new PendingActionRunner(host, text, (qxy.al_2) $completion);
    }

    @Override
    public final Object invoke(Object value, Object $completion) {
        return ((PendingActionRunner) create((app.utils.Cs) value, (qxy.al_2) $completion))
                .invokeSuspend(qp5.nN.u);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object coroutine_suspended = qAu.g.COROUTINE_SUSPENDED;
        int label = this.label;
        if (label == 0) {
            qp5.mi.u($result);
            this.label = 1;
            $result = ConfirmationRepository.confirm(host, this);
            if ($result == coroutine_suspended) {
                return coroutine_suspended;
            }
        } else if (label == 1) {
            qp5.mi.u($result);
        } else if (label == 2) {
            qp5.mi.u($result);
            return qp5.nN.u;
        } else {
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
        // A Cancel result ends here without submitting anything.
        if ($result == DividerBase.Cancel) return qp5.nN.u;

        CouponSyncManager manager = CouponSyncManager.INSTANCE;
        String source = ConfirmationRepository.couponSource;
        // Set before submitCoupon so that a suspended submission resumes into label 2 rather than
        // submitting again.
        this.label = 2;
        if (manager.submitCoupon(text, source, this) == coroutine_suspended) {
            return coroutine_suspended;
        }
        return qp5.nN.u;
    }
}
