/*
 * Suspend action that refreshes the coin balance by running CoinRepository.syncCoinBalance on a
 * new repository. It completes with Unit and discards the balance that call returns.
 */
package app.user;

import androidx.appcompat.widget.DB;

import kotlin.Unit;

public final class SyncCoinsAction extends quN.g2 implements qFu.pw_2 {
    public int label;

    public SyncCoinsAction() {
        super(0);
        throw null;
    }

    /**
     * create always builds instances through this constructor, with arity 2.
     */
    public SyncCoinsAction(int arity, kotlin.coroutines.Continuation completion) {
        super(arity, completion);
    }

    public final kotlin.coroutines.Continuation<Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) (new SyncCoinsAction(2, completion));
    }

    public final Object invoke(Object p1, Object p2) {
        return ((SyncCoinsAction) (Object) this.create(p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object $result) {
        Object suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                qp5.mi.u($result);
                // A new CoinRepository per run starts with lastCoins at -1, so each successful
                // sync through this action builds the balance-change analytics event unless the
                // balance is -1.
                CoinRepository repository = new CoinRepository();
                // label 1 is set before the call, so a suspended sync resumes in case 1 and
                // finishes with Unit.
                this.label = 1;
                if (repository.syncCoinBalance(this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                qp5.mi.u($result);
                break;
            default:
                // shift each printable character back to restore the message text
                char[] chars = new char[47];
                for (int i = 0; i < 47; i++) {
                    int c = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                    if (c <= 127 && c >= 33) {
                        int shifted = DB.hW(c, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    chars[i] = (char) c;
                }
                throw new IllegalStateException(new String(chars));
        }

        return Unit.INSTANCE;
    }
}
