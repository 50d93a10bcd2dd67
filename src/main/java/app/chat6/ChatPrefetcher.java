/*
 * Runs as a suspendable coroutine body that asks SessionManager to fetch the session entry for the
 * view model's current chat id, and does nothing when that id is null. create makes a fresh
 * instance bound to the same ChatViewModel, invoke builds one and starts it with Unit, and
 * invokeSuspend is re-entered on each resume with label selecting where to continue. The fetched
 * value is not used, and a completed run returns Unit.
 */
package app.chat6;

import app.session5.SessionManager;

import app.utils.Cs;

import kotlin.Unit;

public final class ChatPrefetcher extends quN.g2 implements qFu.pw_2 {

    /**
     * Resume point: 0 before the fetch, 1 once the fetch has been started; any other value makes
     * invokeSuspend throw.
     */
    public int label;

    public final ChatViewModel model;

    public ChatPrefetcher(ChatViewModel viewModel, kotlin.coroutines.Continuation<? super ChatPrefetcher> continuation2) {
        super(2, (kotlin.coroutines.Continuation) continuation2);
        this.model = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object arg, kotlin.coroutines.Continuation<?> continuation2) {
        // Each coroutine start needs its own instance because label is per-run state; only the
        // view model is carried over, and arg is ignored.
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new ChatPrefetcher(this.model, (kotlin.coroutines.Continuation) continuation2);
    }

    @Override
    public final Object invoke(Object arg, Object arg2) {
        // arg must be a Cs or the cast throws ClassCastException; the Unit passed here is the
        // initial result handed to case 0.
        return ((ChatPrefetcher) (Object) create((Cs) arg, (kotlin.coroutines.Continuation) arg2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object result2 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                qp5.mi.u(result);
                String chatId = this.model.getChatId();
                if (chatId != null) {
                    SessionManager sessionManager = SessionManager.INSTANCE;
                    // label is set before the call so that, if fetch suspends, the next
                    // invokeSuspend resumes at case 1 instead of fetching again.
                    this.label = 1;
                    // Returning the COROUTINE_SUSPENDED marker tells the caller this run has
                    // paused; when fetch finishes without suspending, the code falls through and
                    // returns Unit directly.
                    if (SessionManager.getEntry(chatId).fetch(this) == result2) {
                        return result2;
                    }
                }
                return Unit.INSTANCE;
            case 1:
                qp5.mi.u(result);
                return Unit.INSTANCE;
            // Reached only when label holds something other than 0 or 1; the loop moves each
            // character in the 33 to 127 range back by 37 within a 94-character cycle and leaves
            // other characters unchanged.
            default:
                // recovers the text by shifting each printable character back
                char[] cArr = new char[47];
                for (int i2 = 0; i2 < 47; i2++) {
                    int c = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i2);
                    if (c <= 127 && c >= 33) {
                        c -= 37;
                        int c2 = c % 94;
                        if (c2 < 0) {
                            c2 += 94;
                        }
                        c = c2 + 33;
                    }
                    cArr[i2] = (char) c;
                }
                throw new IllegalStateException(new String(cArr));
        }
    }
}
