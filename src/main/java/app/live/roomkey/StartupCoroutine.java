/*
 * A two-argument suspend block that, when run, builds a fixed text and passes it to
 * ReportSender.sendFormedNote with two null arguments and 30. It has no suspension point, so it
 * always finishes with Unit on the first run.
 */
package app.live.roomkey;

import app.utils.Cs;

import app.report2.ReportSender;

public final class StartupCoroutine extends quN.g2 implements qFu.pw_2 {
    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        // The Cs argument is ignored; every run gets a fresh instance with arity 2.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new StartupCoroutine(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StartupCoroutine) (Object) create((Cs) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        qp5.mi.u(obj);
        // Shift printable ASCII characters back to undo the string obfuscation.
        char[] chars = new char[11];
        // Each character in the range 33 to 127 is moved down by 37, wrapping within the 94 codes
        // that start at 33. Characters outside that range are kept.
        for (int i = 0; i < 11; i++) {
            int c = "xmgoixcwls{".charAt(i);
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
        ReportSender.sendFormedNote(new String(chars), null, null, 30);
        return kotlin.Unit.INSTANCE;
    }

    public StartupCoroutine() {
        super(0);
        throw null;
    }

    public StartupCoroutine(int arity, kotlin.coroutines.Continuation continuation) {
        super(arity, continuation);
    }
}
