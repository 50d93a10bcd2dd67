/*
 * Runs as a coroutine body that reads a boolean preference flag and updates CardData's unread
 * state from it. When the flag is unset, which reads as false by default, it stores true and calls
 * CardData.markAllUnread(1, true). When the flag is already set, it calls CardData.clearUnread for
 * 1, 2 and 3. So the first run marks, and each later run clears for as long as the stored
 * preference lasts.
 */
package app.block;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.Lazy;

import kotlin.ResultKt;

import kotlin.Unit;

import app.prefs.PrefsAccess;

import app.settings.PrefsReader;

import app.storage.PrefsStore;

import kotlinx.coroutines.CoroutineScope;

public final class PrefFlagCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Creates a fresh instance with arity 2 for each new run; the value argument is ignored.
        return (Continuation<Unit>) (Continuation) new PrefFlagCoroutine(2, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PrefFlagCoroutine) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The body never suspends, so it completes in one call and returns Unit.
        ResultKt.throwOnFailure(result);

        Lazy lazy = PrefsAccess.holder;
        PrefsStore prefs = PrefsAccess.getPrefs();
        // The preference key is rebuilt from the literal by shifting each printable character.
        // Both branches use the same literal, so the read and the write hit the same key.
        char[] chars = new char[20];
        for (int index = 0; index < 20; index++) {
            char c = "jmvwxcviuyiwxcjspps{".charAt(index);
            if (c <= 127 && c >= '!') {
                int shifted = (c - 37) % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                c = (char) (shifted + 33);
            }
            chars[index] = c;
        }
        if (!PrefsReader.getBooleanFromChars(chars, prefs, false)) {
            Lazy lazy2 = PrefsAccess.holder;
            PrefsStore prefs2 = PrefsAccess.getPrefs();
            char[] chars2 = new char[20];
            for (int index = 0; index < 20; index++) {
                char c = "jmvwxcviuyiwxcjspps{".charAt(index);
                if (c <= 127 && c >= '!') {
                    int shifted = (c - 37) % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = (char) (shifted + 33);
                }
                chars2[index] = c;
            }
            // Storing true under the same key makes the next run take the clearing branch.
            prefs2.putBoolean(new String(chars2), true);
            CardData.INSTANCE.getClass();
            CardData.markAllUnread(1, true);
        } else {
            CardData.INSTANCE.getClass();
            CardData.clearUnread(1);
            CardData.clearUnread(2);
            CardData.clearUnread(3);
        }
        return Unit.INSTANCE;
    }

    // Always fails; instances come from the two-argument constructor.
    public PrefFlagCoroutine() {
        super(0);
        throw null;
    }

    public PrefFlagCoroutine(int arity, Continuation completion) {
        super(arity, completion);
    }
}
