/*
 * Coroutine body that starts work for a session by handing a new LogcatReader to qOz.gK.eI,
 * together with app.utils.Q5.fg and itself as the continuation. State 0 makes the call. State 1 is
 * reached when that call suspended and this coroutine is resumed, and it simply completes with
 * Unit.
 */
package app.activity;

public final class StartSessionCoroutine extends quN.g2 implements qFu.pw_2 {
    public int state;
    public final Session session;

    public StartSessionCoroutine(Session session, kotlin.coroutines.Continuation<? super StartSessionCoroutine> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.session = session;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new StartSessionCoroutine(this.session, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // invoke runs a fresh copy made by create, leaving this instance's state untouched.
        return ((StartSessionCoroutine) (Object) create((app.utils.Cs) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.state) {
            case 0:
                qp5.mi.u(result);
                // The state is advanced before the call, so a resume after suspension goes to case
                // 1 instead of repeating the call.
                this.state = 1;
                Session session = this.session;
                // getClass() throws NullPointerException here if the session is null, before any
                // work starts.
                session.getClass();
                if (qOz.gK.eI(app.utils.Q5.fg, new LogcatReader(session, null), this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
                break;
            case 1:
                qp5.mi.u(result);
                break;
            default:
                // Any other state means an invalid resume and ends in IllegalStateException.
                char[] chars = new char[47];
                for (int i = 0; i < 47; i++) {
                    char c = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                    if (c <= 127 && c >= 33) {
                        int shifted = ((c - 4) - 33) % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = (char) (33 + shifted);
                    }
                    chars[i] = c;
                }
                throw new IllegalStateException(new String(chars));
        }
        return kotlin.Unit.INSTANCE;
    }
}
