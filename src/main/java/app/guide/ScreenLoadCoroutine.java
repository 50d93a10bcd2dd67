/*
 * Suspend lambda that resolves a pay key for its request string through
 * CoinRepository.resolvePayKey and returns whatever that call produces. Label 0 makes the call and
 * may suspend. Label 1 returns the value delivered on resume after throwOnFailure has checked it.
 * Any other label builds an error message from an encoded string and throws.
 */
package app.guide;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ScreenLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    /**
     * Captured by the constructor and copied into every instance that create builds.
     */
    public final String $request;

    public ScreenLoadCoroutine(String request, Continuation<? super ScreenLoadCoroutine> continuation) {
        super(2, (Continuation) continuation);
        $request = request;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ScreenLoadCoroutine($request, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ScreenLoadCoroutine) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        if (label != 0) {
            if (label != 1) {
                char[] chars = new char[47];
                for (int i = 0; i < 47; i++) {
                    int c = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                    if (c <= 127 && c >= 33) {
                        // Each printable character goes through DB.hW, a negative result is
                        // wrapped by adding 94, and 33 is then added back.
                        int wrapped = androidx.appcompat.widget.DB.hW(c, 33, 4, 94);
                        if (wrapped < 0) {
                            wrapped += 94;
                        }
                        c = wrapped + 33;
                    }
                    chars[i] = (char) c;
                }
                String message = new String(chars);
                throw new IllegalStateException(message);
            }
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            CoinRepository repository = CoinRepository.INSTANCE;
            // The label is set before the call, so a call that suspends resumes in the label 1
            // branch.
            this.label = 1;
            result = repository.resolvePayKey($request, this);
            if (result == suspended) {
                return suspended;
            }
        }
        // This is either the value resolvePayKey returned directly or, after a resume, the result
        // passed to invokeSuspend.
        return result;
    }
}
