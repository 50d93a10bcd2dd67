/*
 * Coroutine body that stores the shared entryIndex from FlagUpdateState into a key-value store. It
 * writes only while the index is below 12 and the initialized flag is still false. It sets the
 * flag, puts the index as a string under a key and applies the write. It has no suspension point
 * and always finishes with Unit.
 */
package app.device2;

import kotlinx.coroutines.CoroutineScope;
import app.config3.MapStore;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.service2.ApiLocator;
import strings.StringCodec;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.tracking3.RequestParams;

import kotlin.jvm.functions.Function2;

import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;

/**
 * 计数未达 12 时写入一次当前计数的协程
 */
public final class FlagUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public FlagUpdateCoroutine() {
        super(0);
        throw null;
    }

    /**
     * create uses this constructor, passing arity 2 and the completion continuation.
     */
    public FlagUpdateCoroutine(int arity, Continuation continuation2) {
        super(arity, continuation2);
    }

    /**
     * A failed resume result is rethrown first; after that the body runs straight through without
     * suspending.
     */
    @Override
    public final Object invokeSuspend(Object arg1) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(arg1);
        // The flag is set before the write. For example, with entryIndex 5 the first run stores
        // "5", and later runs skip the block while the flag stays true, even though the index is
        // still under 12.
        if (FlagUpdateState.entryIndex < 12 && !FlagUpdateState.initialized) {
            FlagUpdateState.initialized = true;

            Lazy api = ApiLocator.lazyMapStore;
            MapStore store = ApiLocator.getMapStore(StringCodec.decode("rixcteveqwcivvsv"));
            String key = StringCodec.decode("gsyrx");
            String value = String.valueOf(FlagUpdateState.entryIndex);
            // The MapStore is cast to RequestParams so that put and apply can be called; apply
            // commits the single put.
            RequestParams postBuilder = (RequestParams) store;
            postBuilder.put(key, value);
            postBuilder.apply();
        }

        return Unit.INSTANCE;
    }

    /**
     * Builds a fresh instance for each invocation; the passed scope value is not kept.
     */
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new FlagUpdateCoroutine(2, completion);
    }

    /**
     * Creates a new coroutine with the given continuation and runs its body at once, with Unit as
     * the resume value.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FlagUpdateCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
