/*
 * Asks the store returned by AppServices to perform the start action for one item id, then reports
 * the outcome. On success it logs the returned info, posts it on the EventBus inside an
 * ActionEvent with code 77825 and sets the fragment's liveData to true. On a NetException failure
 * it logs the error. Whatever the result, it is passed to AppHelper.reportNetError at the end.
 * label follows the same two-state resume scheme as the other coroutines in this package.
 */
package app.bag3;

import com.syradex.lib.wire.publish.NetException;
import com.syradex.lite.vibe.app.data.model.melrara.MelraRaInfo;

import eventbus.EventBus;
import app.fields.AppHelper;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import logging.Logger;
import app.live.model.ActionEvent;
import app.moment.MelraRaAction;
import app.playback.Failure;
import app.playback.Result2;
import app.playback.Success;
import app.events2.AppServices;
import store.PickMeStore;
import strings.StringTable;

public final class MelraRaActionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String melraRaId;
    /**
     * Holds the HomeFragment whose liveData receives TRUE once the action succeeds.
     */
    public final HomeFragment state;
    public int label;

    public MelraRaActionCoroutine(String s, HomeFragment homeFragment,
                                 Continuation<? super MelraRaActionCoroutine> continuation) {
        super(
                2, (Continuation) continuation);
        melraRaId = s;
        state = homeFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // create copies the id and fragment into a new instance for each launch, so every run
        // starts at label 0.
        return (Continuation<Unit>) (Continuation) new MelraRaActionCoroutine(melraRaId, state, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        return ((MelraRaActionCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (label) {
            // Any label other than 0 or 1 is a resume in a state this method never sets, so it
            // throws.
            default: {
                // Decodes the message by rotating the printable ASCII characters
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
                throw new IllegalStateException(new String(chars));
            }
            case 0:
                ResultKt.throwOnFailure(obj);
                PickMeStore store = AppServices.Companion.get().getMelraRaStore();
                MelraRaAction action = MelraRaAction.PICK_ME_ACTION_START;
                // label is set before the call so that a resume after suspension continues in case
                // 1 with the store's result.
                label = 1;
                obj = store.performAction(melraRaId, action, this);
                if (obj == coroutinesingletons) {
                    return coroutinesingletons;
                }
                break;
            case 1:
                // A failure delivered on resumption is rethrown here instead of being handled as a
                // Result2 Failure.
                ResultKt.throwOnFailure(obj);
                break;
        }
        Result2 result2 = (Result2) obj;
        if (result2 instanceof Success) {
            MelraRaInfo info = (MelraRaInfo) ((Success) result2).value;
            Logger.info(StringTable.decodeString("TmgoQiZmi{Qship"),
                    StringTable.decodeString("wxevxTmgoQi ") + info);
            EventBus.post(new ActionEvent(77825, info));
            // The liveData update happens after the event is posted, so bus listeners see the info
            // before the fragment's flag changes.
            state.liveData.setValue(Boolean.TRUE);
        }
        if (result2 instanceof Failure) {
            Throwable error = ((Failure) result2).error;
            // Failures whose cause is not a NetException are not logged here, but still reach
            // reportNetError below.
            if (error instanceof NetException) {
                NetException netexception = (NetException) error;
                Logger.error(StringTable.decodeString("TmgoQiZmi{Qship"),
                        StringTable.decodeString("wxevxTmgoQi srRixIvvsv> ") + netexception);
            }
        }
        // Runs for both Success and Failure, so every result of the action is reported.
        AppHelper.reportNetError(result2);
        return Unit.INSTANCE;
    }
}
