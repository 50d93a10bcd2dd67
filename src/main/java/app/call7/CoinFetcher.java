/*
 * Reads the user's coin balance from a new CoinRepository and pushes it into a CoinViewModel.
 * syncCoinBalance may suspend; on resume the result is treated as a nullable Integer. A non-null
 * balance is wrapped in an IntBox and passed straight to the view model's onCoinsUpdate, the same
 * handler the event bus calls for coin events.
 */
package app.call7;

import androidx.appcompat.widget.DB;

import app.call.model.IntBox;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;
import kotlin.Unit;

import app.user.CoinRepository;

/**
 * Loads the current coin balance and hands it to the coin view model.
 */
public final class CoinFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume point: 0 starts the sync, 1 resumes with its result.
     */
    public int label;
    public final CoinViewModel owner2;

    public CoinFetcher(CoinViewModel viewModel, Continuation<? super CoinFetcher> completion) {
        super(2, (Continuation) completion);
        this.owner2 = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new CoinFetcher(this.owner2, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((CoinFetcher) (Object) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        Object balanceResult;
        if (state != 0) {
            // Any label other than 0 or 1 is not a valid resume point and throws
            // IllegalStateException.
            if (state != 1) {
                // Shift-decodes the stored message characters
                char[] cs = new char[47];
                for (int i = 0; i < 47; i++) {
                    int charAt = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                    if (charAt <= 127 && charAt >= 33) {
                        int shifted = DB.hW(charAt, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        charAt = shifted + 33;
                    }
                    cs[i] = (char) charAt;
                }
                String s = new String(cs);
                throw new IllegalStateException(s);
            }

            ResultKt.throwOnFailure(result);
            balanceResult = result;
        } else {
            ResultKt.throwOnFailure(result);
            // A new repository is built on each run, so no repository state carries over between
            // fetches.
            CoinRepository repository = new CoinRepository();
            // Label is set before the call so that a suspended sync resumes into the branch above.
            this.label = 1;
            balanceResult = repository.syncCoinBalance(this);
            if (balanceResult == suspended) {
                return suspended;
            }
        }

        // A null balance skips the update, leaving the view model's current coins as they were.
        Number balance = (Integer) balanceResult;
        if (balance != null) {
            int coins = balance.intValue();
            IntBox event = new IntBox(coins);
            // Calls the handler directly instead of posting through the event bus, so only this
            // view model is updated.
            this.owner2.onCoinsUpdate(event);
        }
        return Unit.INSTANCE;
    }
}
