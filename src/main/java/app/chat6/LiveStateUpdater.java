/*
 * Loads the IM scene data for the chat open in a ChatViewModel and publishes it into the model's
 * userInfoState flow. The chat id must exist and LongParser.parseOrNull must return a non-null
 * Long for it, otherwise the run ends with Unit and the flow is left untouched. The repository
 * call may suspend, so the target flow is parked in the stateFlow field and the int field model
 * records the resume point. After the run resumes, the value from the returned Result2 is written
 * to the flow.
 */
package app.chat6;

import app.intimacy.IntimacyRepository;
import app.intimacy.ServiceLocator;
import app.playback.Result2;
import app.scene.SceneType;
import app.text.LongParser;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.utils.Cs;

import kotlin.Unit;

public final class LiveStateUpdater extends quN.g2 implements qFu.pw_2 {

    /**
     * Resume point despite its name: 0 for a fresh run, 1 after fetchScene was started.
     */
    public int model;

    /**
     * Holds the target flow across the suspension, since the local variable of the same name does
     * not survive returning the COROUTINE_SUSPENDED marker.
     */
    public MutableStateFlow stateFlow;
    public final ChatViewModel model2;

    public LiveStateUpdater(ChatViewModel viewModel, kotlin.coroutines.Continuation<? super LiveStateUpdater> continuation2) {
        super(2, (kotlin.coroutines.Continuation) continuation2);
        this.model2 = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object arg, kotlin.coroutines.Continuation<?> continuation2) {
        // A fresh instance per start keeps the resume point and the saved flow separate between
        // runs.
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new LiveStateUpdater(this.model2, (kotlin.coroutines.Continuation) continuation2);
    }

    @Override
    public final Object invoke(Object arg, Object arg2) {
        return ((LiveStateUpdater) (Object) create((Cs) arg, (kotlin.coroutines.Continuation) arg2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object result2 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int index = this.model;
        ChatViewModel viewModel = this.model2;
        MutableStateFlow stateFlow;
        switch (index) {
            case 0:
                qp5.mi.u(result);
                String chatId = viewModel.getChatId();
                if (chatId == null) {
                    return Unit.INSTANCE;
                }
                Long parsedId = LongParser.parseOrNull(chatId);
                if (parsedId == null) {
                    return Unit.INSTANCE;
                }
                // parsedId cannot be null at this point because of the early return above, so the
                // unboxing does not throw.
                long longValue = parsedId;
                IntimacyRepository service = ServiceLocator.getService();
                SceneType im = SceneType.IM;
                // The flow is captured before the call, into the local for the non-suspending path
                // and into the field for case 1.
                stateFlow = this.stateFlow = viewModel.userInfoState;
                // Set before fetchScene so that a suspended call resumes at case 1 rather than
                // repeating the request.
                this.model = 1;
                result = service.fetchScene(longValue, im, this);
                if (result == result2) {
                    return result2;
                }
                break;
            case 1:
                // Restores the flow saved before suspending; result now carries the value
                // fetchScene completed with.
                stateFlow = this.stateFlow;
                qp5.mi.u(result);
                break;
            // Any resume point other than 0 or 1 ends in an IllegalStateException whose message is
            // rebuilt by the loop below.
            default:
                // recovers the text by shifting each printable character back
                char[] cArr = new char[47];
                for (int i3 = 0; i3 < 47; i3++) {
                    int c = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i3);
                    if (c <= 127 && c >= 33) {
                        c -= 37;
                        int c2 = c % 94;
                        if (c2 < 0) {
                            c2 += 94;
                        }
                        c = c2 + 33;
                    }
                    cArr[i3] = (char) c;
                }
                throw new IllegalStateException(new String(cArr));
        }
        // Both paths meet here; the result is cast to Result2, so any other type from fetchScene
        // throws ClassCastException, and its getValue becomes the new state.
        stateFlow.setValue(((Result2) result).getValue());
        return Unit.INSTANCE;
    }
}
