/*
 * Single-step coroutine that hands a prepared Country list to a CountryCallback. LoadCountriesTask
 * runs it by passing it with qRN.jP.u to qOz.gK.eI. It never suspends, so it has no label and no
 * resume branch.
 */
package app.account2;

import com.syradex.lite.vibe.app.lib_commons.model.Country;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class NotifyCountriesTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CountryLoader.CountryCallback $callback;
    /**
     * The list parsed by LoadCountriesTask, passed to the callback unchanged.
     */
    public final List<Country> $countries;
    public final CountryLoader this$0;

    public NotifyCountriesTask(CountryLoader countryLoader, CountryLoader.CountryCallback countryCallback, List<Country> list, Continuation<? super NotifyCountriesTask> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = countryLoader;
        this.$callback = countryCallback;
        this.$countries = list;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The callback and list are copied into a fresh instance, and the scope argument is not
        // kept.
        CountryLoader.CountryCallback countryCallback = this.$callback;
        List<Country> list = this.$countries;
        return (Continuation<Unit>) (Continuation) new NotifyCountriesTask(this.this$0, countryCallback, list, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((NotifyCountriesTask) (Object) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in is rethrown before the callback is touched.
        ResultKt.throwOnFailure(result);
        CountryLoader.CountryCallback countryCallback = this.$callback;
        // With a null callback, the list is dropped and the task still completes normally with
        // Unit.
        if (countryCallback != null) {
            countryCallback.onLoaded(this.$countries);
        }
        return Unit.INSTANCE;
    }
}
