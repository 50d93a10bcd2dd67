/*
 * A coroutine body that fetches data from the remote service once and stores it in the view
 * model's quickMsgMaterial state flow. The coroutine runtime calls create to get a fresh instance
 * tied to the same view model, then calls invokeSuspend. invokeSuspend is a two-step state
 * machine: step 0 sends the request and may suspend, and step 1 resumes with the response.
 * Exceptions raised while fetching or reading the response are printed and swallowed, and the body
 * then completes with Unit.
 */
package app.chat6;

import androidx.appcompat.widget.DB;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import app.api3.EventChannelHolder;
import app.net5.GsonFactory;
import app.response.ApiResponse;
import app.response.ServiceLocator;

/**
 * 加载数据
 */
public final class DataLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Resume point of the state machine: 0 before the request is sent, 1 after it; invokeSuspend
     * rejects any other value.
     */
    public int step;

    public final ChatViewModel viewModel;

    public DataLoader(ChatViewModel viewModel, Continuation completion) {
        super(2, completion);

        this.viewModel = viewModel;
    }

    /**
     * Each launch gets a new instance bound to the same view model, so the step always starts at
     * 0.
     */
    public final Continuation create(Object value, Continuation completion) {
        ChatViewModel viewModel = this.viewModel;
        DataLoader loader = new DataLoader(viewModel, completion);
        return (Continuation) loader;
    }

    public final Object invoke(Object p1, Object p2) {
        return ((DataLoader) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int step = this.step;
        // Only steps 0 and 1 exist, so any other value means an invalid resume, and the body
        // throws before doing any work.
        if (step != 0 && step != 1) {
            char[] chars = new char[47];
            for (int i = 0; i < 47; i++) {
                int c = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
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
        if (step == 0) {
            // On first entry, a failed incoming result is rethrown before the request starts.
            ResultKt.throwOnFailure(result);
        }

        try {
            switch (step) {
                case 0:
                    EventChannelHolder holder = GsonFactory.getInstance(EventChannelHolder.class, true, true);
                    // The step is set to 1 before the call, so when the suspended call resumes,
                    // invokeSuspend goes straight to reading its result.
                    this.step = 1;
                    result = holder.fetchData(ServiceLocator.getFormBody(), (Continuation) this);
                    if (result == suspended) {
                        return suspended;
                    }
                    break;
                case 1:
                    // On resume, a failed response is rethrown here and then caught and printed
                    // below.
                    ResultKt.throwOnFailure(result);
                    break;
            }

            ApiResponse response = (ApiResponse) result;
            // The flow is updated only when the response reports success and carries non-null
            // data; otherwise the previous value stays.
            if (response.isSuccess() && response.getData() != null) {
                ((MutableStateFlow) viewModel.quickMsgMaterial).setValue(response.getData());
            }
        } catch (Exception ex) {
            Throwable error = (Throwable) ex;
            error.printStackTrace();
        }

        return Unit.INSTANCE;
    }
}
