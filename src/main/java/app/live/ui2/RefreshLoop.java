/*
 * A coroutine body that loops without end. Each round it calls the suspending It.aK with a number
 * drawn from 2000..3000 using Random.Default. When the adapter has URLs, it also passes a new
 * NotifyChanged and qRN.jP.u to the suspending qOz.gK.eI, so one random grid item is redrawn. The
 * field state records where to resume after either call suspends. Every return hands back
 * COROUTINE_SUSPENDED, so the method leaves only by suspending or by an exception.
 */
package app.live.ui2;

import app.feed.AvatarGridAdapter;

import app.utils.Cs;
import app.utils.It;
import app.utils.alL;

public final class RefreshLoop extends quN.g2 implements qFu.pw_2 {
    /**
     * 0 means first entry, 1 means resume after the wait call, and 2 means resume after the
     * dispatch call. Any other value reaches the throwing default branch.
     */
    public int state;

    public final AvatarGridAdapter adapter;

    public RefreshLoop(AvatarGridAdapter adapter, kotlin.coroutines.Continuation<? super RefreshLoop> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.adapter = adapter;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new RefreshLoop(adapter, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RefreshLoop) (Object) create((Cs) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutine_suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Trace: the first call (state 0) runs a wait call and sets state 1. Resuming with state 1
        // breaks straight into the loop. Resuming with state 2 runs a fresh wait call first, then
        // enters the loop.
        switch (this.state) {
            case 1:
                qp5.mi.u(obj);
                break;
            case 0:
            case 2:
                qp5.mi.u(obj);
                long longIn = qK2.mi.Ax(kotlin.random.Random.Default, new kotlin.ranges.LongRange(2000L, 3000L));
                this.state = 1;
                if (It.aK(longIn, this) == coroutine_suspended) return coroutine_suspended;
                break;
            default: {
                // Decode the obfuscated text.
                char[] chars = new char[47];
                for (int i = 0; i < 47; i++) {
                    int charAt = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                    if (charAt <= 127 && charAt >= 33) {
                        charAt -= 37;
                        int shifted = charAt % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        charAt = shifted + 33;
                    }
                    chars[i] = (char) charAt;
                }
                throw new IllegalStateException(new String(chars));
            }
        }
        long nextLongIn;
        do {
            AvatarGridAdapter adapter = this.adapter;

            // With no URLs the dispatch is skipped and the loop just waits and checks again next
            // round.
            if (adapter.urls.size() > 0) {
                alL mainDispatcher = qRN.jP.u;
                NotifyChanged notifyChanged = new NotifyChanged(adapter, null);
                // state is set before the call so that, if it suspends, the resume goes through
                // case 2 and waits before the next round.
                this.state = 2;
                if (qOz.gK.eI(mainDispatcher, notifyChanged, this) == coroutine_suspended)
                    return coroutine_suspended;
            }

            nextLongIn = qK2.mi.Ax(kotlin.random.Random.Default, new kotlin.ranges.LongRange(2000L, 3000L));
            this.state = 1;
        } while (It.aK(nextLongIn, this) != coroutine_suspended);

        return coroutine_suspended;
    }
}
