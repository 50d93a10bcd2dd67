/*
 * Suspending body that empties the controller's pendingEvents queue by showing one dialog per
 * event, and returns the Boolean result of the last dialog shown. An Outcome.Error goes to
 * showGameDialog (label 1) and an Outcome.Message2 goes to showGuideCardIfAvailable (label 2). Any
 * other Outcome throws NoWhenBranchMatchedException. Each dialog call may suspend. On resume, the
 * label 1 or 2 branch reads the Boolean and falls back into the same loop, so draining carries on
 * from where it stopped. The queue size is logged at the start and a message is logged at the end.
 */
package app.dialog3;

import logging.Logger;
import app.result3.Outcome;
import app.strings.ReviewConfig;
import com.syradex.lite.vibe.app.internal.dialog.GuideDialogController;
import kotlin.NoWhenBranchMatchedException;
import unnamed.GlideOptionsFactory;

public final class DialogQueueDrainer extends quN.g2 implements qFu.pw_2 {
    public int label;
    public final GuideDialogController dialog;

    public DialogQueueDrainer(GuideDialogController dialog,
                              kotlin.coroutines.Continuation<? super DialogQueueDrainer> $completion) {
        super(2, (kotlin.coroutines.Continuation) $completion);
        this.dialog = dialog;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value,
                                         kotlin.coroutines.Continuation<?> $completion) {
        return (kotlin.coroutines.Continuation) new DialogQueueDrainer(dialog, (kotlin.coroutines.Continuation) $completion);
    }

    @Override
    public final Object invoke(Object value, Object $completion) {
        return ((DialogQueueDrainer) create((app.utils.Cs) value, (kotlin.coroutines.Continuation) $completion))
                .invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object coroutine_suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Stays false when no event is handled, so an empty queue returns false.
        boolean drained = false;
        int label = this.label;
        if (label == 0) {
            qp5.mi.u($result);
            // The size is read once before the loop, so the log shows how many events were queued
            // at the start, not how many were handled.
            int queueSizeBeforeDrain = dialog.pendingEvents.size();
            Logger instance = Logger.INSTANCE;
            String tag = ReviewConfig.decodeString("KymhiHmepskUyiyi");
            GlideOptionsFactory.appendAndLog("gligoRsxmjmgexmsrWxevxYtHmepsk wxevx ", new StringBuilder(),
                    queueSizeBeforeDrain, instance, tag);
        } else if (label == 1) {
            qp5.mi.u($result);
            // Labels 1 and 2 do the same thing: the resumed value is a Boolean from the dialog,
            // and control then drops into the loop to take the next event.
            drained = ((Boolean) $result).booleanValue();
        } else if (label == 2) {
            qp5.mi.u($result);
            drained = ((Boolean) $result).booleanValue();
        } else {
            String encoded = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri";
            char[] chars = new char[47];
            // undo the 4-step shift applied to printable characters
            for (int i = 0; i < 47; i++) {
                int c = encoded.charAt(i);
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
            throw new IllegalStateException(new String(chars));
        }
        // The queue is checked again on each pass, so events added while a dialog was showing are
        // handled in the same run.
        while (!dialog.pendingEvents.isEmpty()) {
            Outcome event = (Outcome) qs9.m3_2.Le(dialog.pendingEvents);
            // A null from Le ends the loop even if isEmpty reported the queue as non-empty.
            if (event == null) break;
            if (event instanceof Outcome.Error) {
                Outcome.Error error = (Outcome.Error) event;
                // label is set before the call, so a suspended showGameDialog resumes in the label
                // 1 branch with its Boolean result.
                this.label = 1;
                $result = GuideDialogController.showGameDialog(dialog, error, this);
                if ($result == coroutine_suspended) {
                    return coroutine_suspended;
                }
                drained = ((Boolean) $result).booleanValue();
            } else if (!(event instanceof Outcome.Message2)) {
                // Only Error and Message2 are handled; any other Outcome subtype stops the drain
                // with this exception.
                throw new NoWhenBranchMatchedException();
            } else {
                Outcome.Message2 message = (Outcome.Message2) event;
                this.label = 2;
                $result = GuideDialogController.showGuideCardIfAvailable(dialog, message, this);
                if ($result == coroutine_suspended) {
                    return coroutine_suspended;
                }
                drained = ((Boolean) $result).booleanValue();
            }
        }
        Logger.INSTANCE.debug(ReviewConfig.decodeString("KymhiHmepskUyiyi"),
                ReviewConfig.decodeString("gligoRsxmjmgexmsrWxevxYtHmepsk irh"));
        // Each dialog overwrites drained, so only the last result counts: an Error dialog
        // returning true and then a Message2 returning false gives false.
        return drained;
    }
}
