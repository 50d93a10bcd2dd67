/*
 * Coroutine state machine that loads the game lobby. It fetches the lobby from the remote service,
 * then on a Success switches to the main dispatcher to run GameInfoApplier with the lobby.
 * Failures other than cancellation show a short toast. The state field records which suspension
 * point to resume at: 0 to start, 1 after the fetch, 2 after the main-thread apply. The result
 * field keeps the fetch result across the second suspension.
 */
package app.game4;

import app.activity.AppResources;
import app.activity.ToastUtils;
import app.playback.Failure;
import app.playback.Result2;
import app.playback.Success;
import app.rpc4.OctonaryServiceHolder;
import app.rpc4.RemoteService;
import game.proto.GameHomeLobby;

import java.util.concurrent.CancellationException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class GameLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public Result2 result;
    public final GameWallFragment2 owner;
    public int state;

    public GameLoader(GameWallFragment2 gameWallFragment2, Continuation<? super GameLoader> continuation) {
        super(2, (Continuation) continuation);
        this.owner = gameWallFragment2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new GameLoader(this.owner, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((GameLoader) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Locals do not survive a suspension, so the resume point is read from the field.
        int state = this.state;
        Result2 result;
        resumed: {
            if (state != 0) {
                if (state != 1) {
                    if (state == 2) {
                        // Resuming after the apply: the result saved before suspending is
                        // restored, because it is needed for the failure check below.
                        result = this.result;
                        ResultKt.throwOnFailure(obj);
                        break resumed;
                    }
                    // Unknown state: decode the error message and fail
                    char[] chars = new char[47];
                    // Characters in 33..127 map to ((c − 37) mod 94) + 33, and others are copied
                    // as is. Java's % can be negative: for c = 33, −4 % 94 is −4, corrected to 90,
                    // giving 123.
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
                // Resumed after the fetch: obj now holds its result.
                ResultKt.throwOnFailure(obj);
            } else {
                ResultKt.throwOnFailure(obj);
                RemoteService service = OctonaryServiceHolder.get();
                // The state is set before the call so that a later resume lands in the state-1
                // branch.
                this.state = 1;
                obj = service.fetchLobby(this);
                // The fetch suspended, and this frame returns until it resumes.
                if (obj == coroutineSingletons) {
                    return coroutineSingletons;
                }
            }
            result = (Result2) obj;
            if (result instanceof Success) {
                GameHomeLobby lobby = (GameHomeLobby) ((Success) result).value;
                GameInfoApplier applier = new GameInfoApplier(this.owner, lobby, null);
                // The result is saved before the possible suspension, since the local copy is lost
                // across it.
                this.result = result;
                this.state = 2;
                if (BuildersKt.withContext(Dispatchers.getMain(), applier, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
            }
        }
        // Reached after a Success has been applied, or straight away for a non-Success result. A
        // Success never shows the toast, and cancellations stay silent.
        if (result instanceof Failure && !(((Failure) result).error instanceof CancellationException)) {
            ToastUtils.showShortToast(AppResources.getStringById(com.syradex.lite.vibe.app.R.string.ss2));
        }
        return Unit.INSTANCE;
    }
}
