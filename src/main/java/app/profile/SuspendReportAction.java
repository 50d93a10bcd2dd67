/*
 * Coroutine body with no suspension points. It writes the held GemBalance's default card type into
 * PrefsStore under a fixed key, then completes with Unit. SuspendLoadAction runs it through
 * withContext on DispatcherProvider.dispatcher after a successful fetch.
 */
package app.profile;

import app.fragment.PrefsStore;
import app.gems.GemBalance;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SuspendReportAction extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final GemBalance balance;

    public SuspendReportAction(GemBalance gemBalance, Continuation<? super SuspendReportAction> continuation) {
        super(2, (Continuation) continuation);
        this.balance = gemBalance;
    }

    @Override
    public final Continuation<kotlin.Unit> create(Object obj, Continuation<?> continuation) {
        // create copies the held balance into a new instance, so each launch works on that same
        // balance.
        return (Continuation<kotlin.Unit>) (Continuation) new SuspendReportAction(this.balance, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SuspendReportAction) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown before anything is saved.
        kotlin.ResultKt.throwOnFailure(obj);
        PrefsStore prefsStore = PrefsStore.instance;
        char[] chars = new char[20];
        for (int index = 0; index < 20; index++) {
            // The key is built character by character with the same rotation used elsewhere in
            // this package, so it is the same on every run.
            int c = "zmtcgevhchijeypxcxef".charAt(index);
            // Printable characters are rotated back within the 94-character ASCII range
            if (c <= 127 && c >= 33) {
                c -= 37;
                int shifted = c % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[index] = (char) c;
        }
        String key = new String(chars);
        String value = this.balance.getDefaultCardType();
        // PrefsStore.save takes the value first and the key second.
        PrefsStore.save(value, key);
        return kotlin.Unit.INSTANCE;
    }
}
