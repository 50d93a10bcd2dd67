/*
 * A zero-argument coroutine body that fetches free-times data from the lazily created DataSource2
 * and returns it as its result. create builds a fresh instance with arity 1 and the given
 * continuation. invoke then runs invokeSuspend on that instance: step 0 starts the fetch and may
 * suspend, and step 1 resumes with the fetched value.
 */
package app.chat6;

import app.remote3.DataSource2;
import app.remote3.SeptenaryServiceHolder;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class ResultFetcher extends SuspendLambda implements Function1<Object, Object> {

    /**
     * Resume point: 0 before fetchFreeTimes is called, 1 after; other values throw.
     */
    public int step;

    public ResultFetcher() {
        super(0);
        // The no-argument constructor always throws, so usable instances come only from the
        // (arity, completion) constructor.
        throw null;
    }

    public final Continuation create(Continuation completion) {
        ResultFetcher fetcher = new ResultFetcher(1, completion);
        return (Continuation) fetcher;
    }

    public final Object invoke(Object p1) {
        return ((ResultFetcher) this.create((Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object value) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.step) {
            case 0:
                ResultKt.throwOnFailure(value);
                DataSource2 source = (DataSource2) SeptenaryServiceHolder.lazyInstance.getValue();
                // Setting step 1 first lets the resumed call skip the fetch and go straight to
                // returning its value.
                this.step = 1;
                value = source.fetchFreeTimes((Continuation) this);
                if (value == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(value);
                break;
            // An out-of-range step throws IllegalStateException, with the same character shift
            // written inline here.
            default:
                char[] chars = new char[47];
                for (int i = 0; i < 47; i++) {
                    int c = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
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
                String message = new String(chars);
                throw new IllegalStateException(message);
        }

        // Returns the fetched value itself rather than Unit, so whoever invokes the body receives
        // the data.
        return value;
    }

    public ResultFetcher(int arity, Continuation completion) {
        super(arity, completion);
    }
}
