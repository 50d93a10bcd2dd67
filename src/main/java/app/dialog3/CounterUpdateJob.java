/*
 * Suspending job that increments the static ActionDialog2.openCount, saves the new count to the
 * prefs store under a built key, then creates a new ActionDialog2 for the activity and hands it
 * with the callback to ActionDialog2.onShow. Nothing in it suspends, so a single invokeSuspend
 * call does all of this.
 */
package app.dialog3;

import app.prefs.PrefsAccess;
import app.storage.PrefsStore;

import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class CounterUpdateJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final androidx.fragment.app.FragmentActivity activity;
    /**
     * Passed unchanged to ActionDialog2.onShow together with the new dialog.
     */
    public final ActionDialog2.Events.Callback callback;

    public CounterUpdateJob(androidx.fragment.app.FragmentActivity activity, ActionDialog2.Events.Callback callback,
                            Continuation<? super CounterUpdateJob> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The scope argument is not kept, since the body does not use it.
        return (Continuation<Unit>) (Continuation) new CounterUpdateJob(activity, callback, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CounterUpdateJob) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);

        ActionDialog2.monitor.getClass();
        Lazy prefs = PrefsAccess.holder;
        // The counter is static, so it is shared by every dialog in the process. For example, a
        // count of 2 becomes 3, and 3 is the value saved.
        ActionDialog2.openCount++;
        int count = ActionDialog2.openCount;
        PrefsStore store = PrefsAccess.getPrefs();
        // The key is built by moving each character with code 33 to 127 back four places within a
        // 94-character range, wrapping below 33.
        char[] chars = new char[8];
        for (int i = 0; i < 8; i++) {
            int c = "wls{cryq".charAt(i);
            if (c <= 127 && c >= 33) {
                int shifted = (c - 37) % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        String key = new String(chars);
        // saveValue takes the value first and the key second.
        store.saveValue(count, key);

        // The dialog is created only after the new count has been stored.
        ActionDialog2.onShow.invoke(new ActionDialog2(activity), callback);

        return Unit.INSTANCE;
    }
}
