/*
 * Suspendable state machine. It fetches a level through ApiService.fetchLevel using the fragment's
 * current roomId, and on a Success result hands a RewardCompleteCoroutine to qOz.gK.eI with a main
 * dispatcher. Every normal completion then passes the outcome to AppHelper.reportNetError. label
 * records the resume point, and the result field keeps the fetched outcome across the second
 * suspension.
 */
package app.live.ui3;

import app.api4.ApiService;
import app.api4.DenaryServiceHolder;
import app.live.message.EmptyMessage4;
import app.playback.Result2;
import app.playback.Success;
import app.fields.AppHelper;

public final class RewardLoadCoroutine extends quN.g2 implements qFu.pw_2 {

    public int label;
    public Result2 result;
    public final RewardDialogFragment viewModel;

    public RewardLoadCoroutine(RewardDialogFragment viewModel, kotlin.coroutines.Continuation<? super RewardLoadCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object object, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new RewardLoadCoroutine(viewModel, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((RewardLoadCoroutine) (Object) create((app.utils.Cs) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        Result2 outcome;
        // label 0 starts the fetch, 1 resumes with the fetch response, and 2 resumes after the
        // completion block. Any other value throws IllegalStateException.
        int state = label;
        RewardDialogFragment fragment = viewModel;
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    // Decode the literal by rotating printable ASCII characters.
                    char[] key = new char[47];
                    for (int i = 0; i < key.length; i++) {
                        int code = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                        if (code <= 127 && code >= 33) {
                            code = ((code - 37) % 94 + 94) % 94 + 33;
                        }
                        key[i] = (char) code;
                    }
                    String msg = new String(key);
                    throw new IllegalStateException(msg);
                }
                // When resuming at label 2, the saved outcome is read back from the field, because
                // the incoming argument carries the completion block's return value, not the fetch
                // response.
                outcome = this.result;
                qp5.mi.u(result);
                AppHelper.reportNetError(outcome);
                return kotlin.Unit.INSTANCE;
            }
            qp5.mi.u(result);
            // When resuming at label 1, the fetch response arrives as the method argument and is
            // cast to Result2.
            outcome = (Result2) result;
        } else {
            qp5.mi.u(result);
            ApiService service = DenaryServiceHolder.getInstance();
            int id = RewardDialogFragment.ZERO_VALUE;
            String room = (String) fragment.roomId.getValue();
            // label is set before calling fetchLevel, so a suspended call resumes in the label 1
            // branch.
            label = 1;
            Object response = service.fetchLevel(room, this);
            if (response == suspended) {
                return suspended;
            }
            outcome = (Result2) response;
        }
        if (outcome instanceof Success) {
            EmptyMessage4 data = (EmptyMessage4) ((Success) outcome).value;
            kotlinx.coroutines.CoroutineDispatcher background = app.utils.Q5.u;
            kotlinx.coroutines.MainCoroutineDispatcher dispatcher = qRN.jP.u;
            RewardCompleteCoroutine block = new RewardCompleteCoroutine(fragment, null);
            // outcome is saved in a field before suspending, because locals are lost once
            // COROUTINE_SUSPENDED is returned.
            this.result = outcome;
            label = 2;
            Object waited = qOz.gK.eI(dispatcher, block, this);
            if (waited == suspended) {
                return suspended;
            }
        }
        // This line is reached for any non-Success outcome and for a Success whose completion call
        // did not suspend. Every path that finishes without throwing calls reportNetError exactly
        // once.
        AppHelper.reportNetError(outcome);
        return kotlin.Unit.INSTANCE;
    }
}
