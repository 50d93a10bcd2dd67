/*
 * Loads player groups for a room as a coroutine. It passes the current selectedUsers to
 * PrivateRoomRepository.fetchUserInfos and, on success, writes the returned list into
 * GameViewModel. The first group becomes the visible one, feeding playersFlow and refilling
 * selectedUsers with its titles. Failures other than cancellation are only logged.
 */
package app.guess;

import app.strings.ReviewConfig;

import logging.Logger;

import app.lazy.pk.PkResultLazy;
import app.lazy.pk.PrivateRoomRepository;

import app.playback.Failure;
import app.playback.Result2;
import app.playback.Success;

import app.timing2.PrivateRoomLabels;

import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CancellationException;

import qFu.pw_2;

import app.utils.Cs;

import kotlin.Unit;

import qs9.ue;

public final class PlayersLoader extends quN.g2 implements pw_2 {
    public int label;
    public final String roomId;
    public final GameViewModel vm;

    /**
     * Only appears in the success log line; it does not change what is loaded or stored.
     */
    public final boolean flag;

    public PlayersLoader(String roomId, GameViewModel gameViewModel, boolean flag, kotlin.coroutines.Continuation<? super PlayersLoader> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.roomId = roomId;
        this.vm = gameViewModel;
        this.flag = flag;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        // Rebuilds with the same room id, view model and flag; obj is ignored, and the new
        // instance starts at label 0.
        GameViewModel gameViewModel = this.vm;
        boolean flag = this.flag;
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new PlayersLoader(this.roomId, gameViewModel, flag, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        GameViewModel gameViewModel = this.vm;
        if (state == 0) {
            qp5.mi.u(obj);
            PrivateRoomRepository repository = PkResultLazy.get();
            List userIds = ue.apq(gameViewModel.selectedUsers);
            // label 1 is stored before the call, so a suspended fetch resumes into the else
            // branch.
            this.label = 1;
            obj = repository.fetchUserInfos(this.roomId, userIds, this);
            if (obj == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else {
            // Any label other than 0 or 1 throws IllegalStateException.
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
        Result2 result = (Result2) obj;
        if (result instanceof Success) {
            // The Success value is cast unchecked to a List; elements that are not
            // PrivateRoomLabels fail at the get(0) casts below.
            List list = (List) ((Success) result).value;
            Logger.INSTANCE.debug(ReviewConfig.decodeString("VsgoWgmwwsvwKeqiZmi{Qship"), ReviewConfig.decodeString("pmwx[mrrivUyiwxmsrKvsyt srWyggiww vitpegiA") + this.flag + " " + list);
            // A null list leaves players and selectedUsers untouched.
            if (list != null) {
                gameViewModel.players = list;
                Set selectedUsers = gameViewModel.selectedUsers;
                // Cleared even when the list is empty, so an empty result leaves players empty,
                // selectedUsers empty and playersFlow still holding its previous value.
                selectedUsers.clear();
                if (!((Collection) list).isEmpty()) {
                    // Example: for groups A and B, playersFlow receives A's items and
                    // selectedUsers becomes A's titles in their iteration order, with duplicates
                    // dropped; B is kept only in players.
                    gameViewModel.playersFlow.i5(((PrivateRoomLabels) list.get(0)).getItems());
                    selectedUsers.addAll(((PrivateRoomLabels) list.get(0)).getTitles());
                }
            }
        }
        // Cancellation is ignored; other errors are logged with their message, and no LiveData is
        // updated.
        if (result instanceof Failure) {
            Throwable error = ((Failure) result).error;
            if (!(error instanceof CancellationException)) {
                Logger.error(ReviewConfig.decodeString("VsgoWgmwwsvwKeqiZmi{Qship"), ReviewConfig.decodeString("pmwx[mrrivUyiwxmsrKvsyt srJempyvi> ") + error.getMessage());
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PlayersLoader) (Object) create((Cs) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
