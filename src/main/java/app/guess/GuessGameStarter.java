/*
 * Runs one guess-game action as a coroutine. It sends the selected users and the item's title to
 * PrivateRoomRepository.sendAction and reports the outcome on the view model's resultLiveData.
 * GameViewModel supplies selectedUsers and receives a Pair of a success flag and the item;
 * cancellation failures are dropped silently.
 */
package app.guess;

import app.strings.ReviewConfig;

import logging.Logger;

import app.lazy.pk.PkResultLazy;
import app.lazy.pk.PrivateRoomRepository;

import app.playback.Failure;
import app.playback.Result2;
import app.playback.Success;

import app.publish.FunGamePlayType;
import app.publish.QuestionReference;

import app.timing2.PrivateRoomLabel;

import java.util.concurrent.CancellationException;

import qFu.pw_2;

import app.utils.Cs;

import kotlin.Pair;
import kotlin.Unit;

import qs9.ue;

public final class GuessGameStarter extends quN.g2 implements pw_2 {
    /**
     * Also echoed back as the second half of every posted Pair.
     */
    public final PrivateRoomLabel item;

    public final GameViewModel vm;
    public int label;
    public final String roomId;

    public GuessGameStarter(GameViewModel gameViewModel, String roomId, PrivateRoomLabel privateRoomLabel, kotlin.coroutines.Continuation<? super GuessGameStarter> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.vm = gameViewModel;
        this.roomId = roomId;
        this.item = privateRoomLabel;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        // Copies the captured view model, room id and item into a new instance at label 0; obj is
        // ignored.
        GameViewModel gameViewModel = this.vm;
        String roomId = this.roomId;
        PrivateRoomLabel privateRoomLabel = this.item;
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new GuessGameStarter(gameViewModel, roomId, privateRoomLabel, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        PrivateRoomLabel privateRoomLabel = this.item;
        GameViewModel gameViewModel = this.vm;
        // label is set to 1 before sendAction so that, if the call suspends, the next
        // invokeSuspend takes the else branch with the result in obj.
        if (state == 0) {
            qp5.mi.u(obj);
            Logger.INSTANCE.debug(ReviewConfig.decodeString("VsgoWgmwwsvwKeqiZmi{Qship"), ReviewConfig.decodeString("lerhpiJyrKeqiViwypx epvieh}MhWixA") + gameViewModel.selectedUsers);
            PrivateRoomRepository repository = PkResultLazy.get();
            FunGamePlayType funGamePlayType = FunGamePlayType.FUN_GAME_PLAY_TYPE_GUESS;
            QuestionReference questionReference = new QuestionReference(4, privateRoomLabel.getTitle(), ue.apq(gameViewModel.selectedUsers));
            this.label = 1;
            obj = repository.sendAction(funGamePlayType, this.roomId, questionReference, this);
            if (obj == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else {
            // Only labels 0 and 1 exist; any other value throws IllegalStateException.
            if (state != 1) {
                char[] charArray = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".toCharArray();
                for (int index = 0; index < charArray.length; index++) {
                    int code = charArray[index];
                    if (code <= 127 && code >= 33) {
                        code -= 37;
                        int wrapped = code % 94;
                        if (wrapped < 0) {
                            wrapped += 94;
                        }
                        code = wrapped + 33;
                    }
                    charArray[index] = (char) code;
                }
                throw new IllegalStateException(new String(charArray));
            }
            qp5.mi.u(obj);
        }
        // obj holds either the direct return value of sendAction or the value handed back on
        // resume, and both are cast to Result2.
        Result2 result = (Result2) obj;
        boolean isSuccess = result instanceof Success;
        if (isSuccess) {
            Logger.INSTANCE.debug(ReviewConfig.decodeString("VsgoWgmwwsvwKeqiZmi{Qship"), ReviewConfig.decodeString("lerhpiJyrKeqiViwypx srWyggiww"));
            gameViewModel.resultLiveData.i5(new Pair<>(Boolean.TRUE, privateRoomLabel));
        }
        // A CancellationException failure posts nothing and logs nothing, so observers see no
        // result for a cancelled action. Any other failure logs its message and posts FALSE with
        // the item. A Result2 that is neither Success nor Failure also posts nothing.
        if (result instanceof Failure) {
            Throwable error = ((Failure) result).error;
            if (!(error instanceof CancellationException)) {
                Logger.error(ReviewConfig.decodeString("VsgoWgmwwsvwKeqiZmi{Qship"), ReviewConfig.decodeString("lerhpiJyrKeqiViwypx srJempyvi> ") + error.getMessage());
                gameViewModel.resultLiveData.i5(new Pair<>(Boolean.FALSE, privateRoomLabel));
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Casts obj to Cs and starts a fresh instance, with Unit as the initial result.
        return ((GuessGameStarter) (Object) create((Cs) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
