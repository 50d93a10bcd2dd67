/*
 * Coroutine body that drains the dispatcher's pending command set once the flag turns false. It
 * dispatches one command, waits a second, then moves to the next. Before the loop it turns the set
 * into a list and clears the set, then walks that list. The iterator and label fields carry
 * progress across each suspension, so a resume continues with the next command instead of starting
 * over.
 */
package app.anchor;

import com.syradex.lite.vibe.app.msg.nimsdk.customcmd.AnchorOnlineCmd;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import qFu.pw_2;

import app.utils.Cs;
import app.utils.It;

import qp5.mi;
import kotlin.Unit;

import qs9.ue;

import quN.g2;

import kotlin.coroutines.Continuation;

public final class FlushPendingCmds extends g2 implements pw_2 {
    /**
     * Holds the loop position across the one-second suspension, because locals do not survive the
     * return of COROUTINE_SUSPENDED.
     */
    public Iterator savedIterator;
    /**
     * The flag value passed by onFlagChanged. When it is true, the first run returns immediately
     * and nothing is flushed.
     */
    public final boolean enabled;
    public final AnchorOnlineDispatcher dispatcher;
    /**
     * Resume label. 0 means the first run and 1 means resumed after a delay; any other value is
     * rejected.
     */
    public int label;

    public FlushPendingCmds(boolean enabled, AnchorOnlineDispatcher dispatcher, Continuation<? super FlushPendingCmds> continuation) {
        super(2, (Continuation) continuation);
        this.enabled = enabled;
        this.dispatcher = dispatcher;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FlushPendingCmds(this.enabled, this.dispatcher, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((FlushPendingCmds) (Object) create((Cs) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        Iterator iterator;
        if (label == 0) {
            mi.u(result);
            if (this.enabled) {
                return Unit.INSTANCE;
            }
            AnchorOnlineDispatcher anchorOnlineDispatcher = this.dispatcher;
            // An empty set ends the coroutine without touching the set.
            if (anchorOnlineDispatcher.pendingCmds.isEmpty()) {
                return Unit.INSTANCE;
            }
            Set set = anchorOnlineDispatcher.pendingCmds;
            List cmds = ue.apq(set);
            set.clear();
            iterator = cmds.iterator();
        } else {
            // A label other than 0 or 1 means the coroutine was resumed in a state it never
            // enters. It throws IllegalStateException with a message built by a character shift.
            if (label != 1) {
                char[] cs = new char[47];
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
                    cs[i] = (char) charAt;
                }
                String message = new String(cs);
                throw new IllegalStateException(message);
            }
            iterator = this.savedIterator;
            mi.u(result);
        }
        // 逐条派发, 每条之间间隔 1 秒
        while (iterator.hasNext()) {
            AnchorOnlineCmd anchorOnlineCmd = (AnchorOnlineCmd) iterator.next();
            this.dispatcher.dispatch(anchorOnlineCmd);
            // The iterator and label are stored before suspending, so the resume at label 1 picks
            // up the next element. With three queued commands, dispatch runs at about 0 s, 1 s and
            // 2 s, and one more 1 s wait follows the last command before Unit is returned.
            this.savedIterator = iterator;
            this.label = 1;
            // Suspends for 1000 ms between commands. If the call returns COROUTINE_SUSPENDED, that
            // marker is passed up and the loop resumes later.
            if (It.aK(1000L, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        return Unit.INSTANCE;
    }
}
