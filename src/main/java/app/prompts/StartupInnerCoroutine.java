package app.prompts;

import androidx.appcompat.widget.DB;

import app.dialog3.GuideDialogKt;
import app.home.HomeActivity;

import basics.ResultUtils;
import basics.Unit;

import continuation.Continuation2;

import functions.Function2;

import intrinsics.CoroutineSingletons;

import suspending.SuspendLambda;

/**
 * Coroutine with no suspension points. It shows a guide dialog for the host, keyed by a string
 * built from fixed characters.
 */
public final class StartupInnerCoroutine extends SuspendLambda implements Function2 {
    public final HomeActivity host;

    public StartupInnerCoroutine(final HomeActivity host, final Continuation2<? super StartupInnerCoroutine> continuation) {
        super(2, (Continuation2) continuation);
        this.host = host;
    }

    @Override
    public final Continuation2<Unit> create(final Object o, final Continuation2<?> continuation) {
        return (Continuation2<Unit>)(Continuation2)new StartupInnerCoroutine(this.host, (Continuation2)continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((StartupInnerCoroutine)(Object)this.create(o, (Continuation2<?>)o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(o);
        char[] chars = new char[11];
        for (int i = 0; i < 11; i++) {
            int c = "hemp}cpskmr".charAt(i);
            // Characters outside 33 to 127 are copied unchanged.
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        final String s = new String(chars);
        final HomeActivity host = this.host;
        // The dialog call is not awaited. Unit is returned as soon as it returns.
        GuideDialogKt.showGuideDialogAsync(host, s, false);
        return Unit.INSTANCE;
    }
}
