/*
 * Coroutine body that runs one Command provider with a parameter map and passes the resulting map
 * to a MapCallback. It is a two-state machine. State 0 starts execute and either gets the map at
 * once or suspends. State 1 is entered on resumption, with the map as the result. On both paths
 * the callback receives the map and the job completes with Unit.
 */
package app.remote;

import java.util.Map;

import app.bridge2.MapCallback;

import app.bridge.command.Command;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ProviderInvocationJob extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * 0 before the provider runs, 1 once execute has been started.
     */
    public int label;
    /**
     * Copy of callback kept in the frame so that the resumed state can read it back.
     */
    public MapCallback pending;
    public final MapCallback callback;
    public final Command provider;
    public final Map<?, ?> params;

    public ProviderInvocationJob(MapCallback callback, Command provider, Map<?, ?> params, Continuation<? super ProviderInvocationJob> continuation) {
        super(2, (Continuation) continuation);
        this.callback = callback;
        this.provider = provider;
        this.params = params;
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> continuation) {
        // Each start builds a fresh job from the same captured callback, provider and params, so
        // this instance can serve as a reusable template.
        ProviderInvocationJob task = new ProviderInvocationJob(callback, provider, params, (Continuation) continuation);
        return (Continuation<Unit>) (Continuation) task;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Runs the body straight away, with Unit as the initial result.
        return ((ProviderInvocationJob) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            MapCallback tmpCall;
            CoroutineSingletons res = CoroutineSingletons.COROUTINE_SUSPENDED;
            switch (label) {
                case 0:
                    // Rethrows if the coroutine was started with a failure result.
                    ResultKt.throwOnFailure(result);
                    tmpCall = pending = callback;
                    // The label is set to 1 before the call, because execute may suspend and later
                    // resume this frame at state 1.
                    label = 1;
                    Object value = provider.execute(params, this);
                    if (value == res) {
                        return res;
                    }
                    result = value;
                    break;
                case 1:
                    // On resumption, result holds the provider's map, or a failure that
                    // throwOnFailure rethrows.
                    tmpCall = pending;
                    ResultKt.throwOnFailure(result);
                    break;
                // Any other label is never set by this body, so reaching one fails with an
                // IllegalStateException built from the shifted text.
                default:
                    // Each printable ASCII character is shifted back by 37 within the printable range.
                    char[] chars = new char[47];
                    for (int i = 0; i < 47; i++) {
                        int charAt = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                        // Characters outside 33..127, such as the space, are copied unchanged.
                        if (charAt <= 127 && charAt >= 33) {
                            charAt -= 37;
                            // Subtracting 37 can go negative (33 becomes -4), and Java's % keeps
                            // the sign, so 94 is added back to land in 0..93 before 33 is
                            // re-added.
                            int shifted = charAt % 94;
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            charAt = shifted + 33;
                        }
                        chars[i] = (char) charAt;
                    }
                    throw new IllegalStateException(new String(chars));
            }

            // The result is cast to Map, so a provider that produces another type fails here with
            // ClassCastException.
            tmpCall.onMapResult((Map) result);
            return Unit.INSTANCE;
        } catch (Throwable error) {
            // Every throwable, checked ones included, propagates unchanged and unwrapped.
            throw sneakyThrow(error);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
