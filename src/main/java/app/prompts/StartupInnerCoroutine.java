/*
 * Coroutine body that asks GuideDialogKt to show a guide dialog for the home activity, keyed by a
 * string built on each run, and completes with Unit without suspending.
 */
package app.prompts;

import androidx.appcompat.widget.DB;

import app.dialog3.GuideDialogKt;
import app.home.HomeActivity;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class StartupInnerCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeActivity host;

    public StartupInnerCoroutine(final HomeActivity host, final Continuation<? super StartupInnerCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.host = host;
    }

    @Override
    public final Continuation<Unit> create(final Object o, final Continuation<?> continuation) {
        return (Continuation<Unit>)(Continuation)new StartupInnerCoroutine(this.host, (Continuation)continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((StartupInnerCoroutine)(Object)this.create(o, (Continuation<?>)o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown before the dialog request.
        ResultKt.throwOnFailure(o);
        char[] chars = new char[11];
        // Each printable character goes through DB.hW with 33, 4 and 94; a negative result is
        // lifted by 94 and 33 is added, while other characters are copied unchanged.
        for (int i = 0; i < 11; i++) {
            int c = "hemp}cpskmr".charAt(i);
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
        // Its return value is not checked, so this body never suspends.
        GuideDialogKt.showGuideDialogAsync(host, s, false);
        return Unit.INSTANCE;
    }
}
