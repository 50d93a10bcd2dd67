/*
 * Waits 300 ms, then calls refresh on a GameWallFragment. Step 0 starts the delay and sets step 1
 * first, so a resume after the delay skips the delay and goes to the refresh. If the delay
 * completes without suspending, the refresh runs in the same call. Any other step builds an error
 * message character by character and throws IllegalStateException.
 */
package app.game4;

import androidx.appcompat.widget.DB;

import com.syradex.lite.vibe.app.internal.fragment.game.GameWallFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.DelayKt;

public final class GameWallRefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GameWallFragment fragment;
    /**
     * 0 before the delay, 1 once it has been started.
     */
    public int step;

    public GameWallRefreshCoroutine(GameWallFragment gameWallFragment, Continuation<? super GameWallRefreshCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = gameWallFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // A fresh instance for each start, so the step counter begins at 0.
        return (Continuation<Unit>) (Continuation) new GameWallRefreshCoroutine(this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((GameWallRefreshCoroutine) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.step) {
            case 0:
                ResultKt.throwOnFailure(obj);
                this.step = 1;
                if (DelayKt.delay(300L, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(obj);
                break;
            default: {
                // Unknown state: decode the error message and fail
                char[] chars = new char[47];
                for (int i = 0; i < 47; i++) {
                    int c = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                    // Only characters from 33 to 127 are transformed, and others are copied
                    // unchanged.
                    if (c <= 127 && c >= 33) {
                        int shifted = DB.hW(c, 33, 4, 94);
                        // A negative value is lifted by 94 before 33 is added back.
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
        }
        // Runs only after the 300 ms delay, whether that delay suspended or not.
        this.fragment.refresh();
        return Unit.INSTANCE;
    }
}
