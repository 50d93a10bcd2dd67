/*
 * Suspend lambda that fetches the user's daily task and, if it qualifies, hands it to a
 * DailyTaskViewHolder. On label 0 it builds a UserApi through GsonFactory and calls
 * getUserDailyTaskDefault. If that call suspends, the coroutine returns the suspension marker and
 * later resumes on label 1 with the result. Both paths then reach the shared block after the
 * switch, which checks the ApiResponse and, when it qualifies, stores the model on the holder and
 * calls bindViews. Any exception along the way is printed and the coroutine finishes with Unit
 * rather than failing.
 */
package app.live.ui5;

import app.api3.UserApi;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.net5.GsonFactory;
import kotlin.ResultKt;
import kotlin.Unit;
import app.response.ApiResponse;
import kotlinx.coroutines.CoroutineScope;

import com.syradex.lite.vibe.app.lib_commons.model.UserDailyTaskModel;

public final class FetchDailyTaskCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final DailyTaskViewHolder holder;

    public FetchDailyTaskCoroutine(DailyTaskViewHolder dailyTaskViewHolder, Continuation<? super FetchDailyTaskCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.holder = dailyTaskViewHolder;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // Each start gets a fresh instance with label 0, so one instance's state machine is never
        // reused.
        return (Continuation<Unit>) (Continuation) new FetchDailyTaskCoroutine(this.holder, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a CoroutineScope; any other type fails here with a ClassCastException.
        return ((FetchDailyTaskCoroutine) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object result2 = result;
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                // Rethrows the failure if the coroutine was started with a failed result.
                ResultKt.throwOnFailure(result2);
                try {
                    UserApi userApi = GsonFactory.getInstance(UserApi.class, true, true);
                    // The label is set before the call so that a resumption after suspension
                    // enters case 1 instead of repeating the request.
                    this.label = 1;
                    result2 = UserApi.UserApiDefaults.getUserDailyTaskDefault(userApi, this);
                    if (result2 == coroutine_suspended) {
                        return coroutine_suspended;
                    }
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    return Unit.INSTANCE;
                }
            case 1:
                try {
                    // Sits inside try so that a failed API call is printed and ends the coroutine
                    // with Unit.
                    ResultKt.throwOnFailure(result2);
                    break;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return Unit.INSTANCE;
                }
            default:
                // Only labels 0 and 1 are valid; any other label means the state machine was
                // resumed wrongly, and it throws with a decoded message.
                char[] chars = new char[47];
                for (int i = 0; i < 47; i++) {
                    int c = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                    // rotates printable characters back within the 33..126 range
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
        // Reached directly from case 0 when the call returns without suspending, or from case 1
        // after resumption; in both cases result2 holds the response.
        try {
            ApiResponse response = (ApiResponse) result2;
            if (response.isSuccess()) {
                int status = ((UserDailyTaskModel) response.getData()).getStatus();
                // Only status 1 or 2 together with canShow true leads to binding; for example
                // status 2 with canShow false, or status 3, changes nothing.
                if ((status == 1 || status == 2) && ((UserDailyTaskModel) response.getData()).getCanShow()) {
                    // The model is stored on the holder before bindViews is called with that
                    // holder.
                    this.holder.taskModel = (UserDailyTaskModel) response.getData();
                    DailyTaskViewHolder.bindViews(this.holder);
                }
            }
        } catch (Exception e3) {
            e3.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
