/*
 * Suspending body that shows the controller's permission dialog once and finishes with Unit.
 * invoke builds a fresh instance through create and starts it with Unit, so each call runs with
 * its own label. Label 0 is the first entry and label 1 is the resume after the dialog call
 * suspended. The dialog's result is not used. Any other label throws IllegalStateException.
 */
package app.dialog3;

import androidx.appcompat.widget.DB;
import com.syradex.lite.vibe.app.internal.dialog.GuideDialogController;

public final class DialogAwaitSuspend extends quN.g2 implements qFu.pw_2 {
    public int label;
    public final GuideDialogController dialog;

    public DialogAwaitSuspend(GuideDialogController dialog,
                              kotlin.coroutines.Continuation<? super DialogAwaitSuspend> $completion) {
        super(2, (kotlin.coroutines.Continuation) $completion);
        this.dialog = dialog;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value,
                                         kotlin.coroutines.Continuation<?> $completion) {
        return (kotlin.coroutines.Continuation) new DialogAwaitSuspend(dialog, (kotlin.coroutines.Continuation) $completion);
    }

    @Override
    public final Object invoke(Object value, Object $completion) {
        return ((DialogAwaitSuspend) create((app.utils.Cs) value, (kotlin.coroutines.Continuation) $completion))
                .invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object coroutine_suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        if (label == 0) {
            qp5.mi.u($result);
            // label is set before the call, so a suspended run comes back in the label 1 branch
            // and does not show the dialog a second time.
            this.label = 1;
            $result = GuideDialogController.showPermissionDialog(dialog, this);
            if ($result == coroutine_suspended) {
                return coroutine_suspended;
            }
        } else if (label == 1) {
            qp5.mi.u($result);
        } else {
            // Only labels 0 and 1 are ever set here, so this branch runs only if invokeSuspend is
            // entered in a state this class never writes.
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
        return kotlin.Unit.INSTANCE;
    }
}
