package app.chat2;

import androidx.appcompat.widget.DB;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

import qFu.pw_2;

import kotlin.Unit;

/**
 * Collects the repository's itemsFlow with collectLatest, so a new list cancels a
 * ChatViewListUpdater still running for the previous one.
 */
public final class ChatViewFlowCollector extends quN.g2 implements pw_2 {
    public int label;
    public final AppEntry this$0;

    public ChatViewFlowCollector(AppEntry chatFragment, kotlin.coroutines.Continuation<? super ChatViewFlowCollector> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.this$0 = chatFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation2) {
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new ChatViewFlowCollector(this.this$0, (kotlin.coroutines.Continuation) continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object continuation2) {
        return ((ChatViewFlowCollector) (Object) create(obj, (kotlin.coroutines.Continuation) continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                qp5.mi.u(obj);
                int initMarker = AppEntry.initMarker;
                final AppEntry chatFragment = this.this$0;
                StateFlow stateFlowItemsFlow = chatFragment.getViewModel().getRepository().itemsFlow;
                ChatViewListUpdater updater = new ChatViewListUpdater(chatFragment, null);
                // Set before collecting so that a suspended return resumes in case 1; any other
                // label throws.
                this.label = 1;
                // A StateFlow never completes, so collection ends only by cancellation when the
                // lifecycle leaves RESUMED.
                if (FlowKt.collectLatest(stateFlowItemsFlow, updater, this) == coroutineSuspended) {
                    return coroutineSuspended;
                }
                break;
            case 1:
                qp5.mi.u(obj);
                break;
            default:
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
                throw new IllegalStateException(new String(chars));
        }
        return Unit.INSTANCE;
    }
}
