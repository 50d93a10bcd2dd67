package app.chat2;

import androidx.appcompat.widget.DB;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.RepeatOnLifecycleKt;

import qFu.pw_2;

import kotlin.Unit;

/**
 * Coroutine that runs ChatStateFlowCollector each time the lifecycle reaches RESUMED and cancels
 * it when the lifecycle drops below.
 */
public final class ChatStateCollector extends quN.g2 implements pw_2 {
    public final Lifecycle $lifecycle;
    public int label;
    public final ChatListFragment this$0;

    public ChatStateCollector(Lifecycle lifecycle, ChatListFragment chatListFragment, kotlin.coroutines.Continuation<? super ChatStateCollector> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.$lifecycle = lifecycle;
        this.this$0 = chatListFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation2) {
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new ChatStateCollector(this.$lifecycle, this.this$0, (kotlin.coroutines.Continuation) continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object continuation2) {
        return ((ChatStateCollector) (Object) create(obj, (kotlin.coroutines.Continuation) continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // label is the resume point: 0 is the first run, 1 is the return after repeatOnLifecycle
        // finishes; any other value throws.
        switch (this.label) {
            case 0:
                qp5.mi.u(obj);
                Lifecycle.State state = Lifecycle.State.RESUMED;
                final ChatListFragment chatListFragment = this.this$0;
                ChatStateFlowCollector collector = new ChatStateFlowCollector(chatListFragment, null);
                // Set before the call so that a suspended return resumes in case 1.
                this.label = 1;
                // repeatOnLifecycle returns only once the lifecycle is destroyed.
                if (RepeatOnLifecycleKt.repeatOnLifecycle(this.$lifecycle, state, collector, this) == coroutineSuspended) {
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
