/*
 * Coroutine body that replaces the panel's stored playlist. It clears the music store, inserts the
 * given song list, and then writes a debug log. invokeSuspend is a state machine keyed by label: 0
 * is the first entry and calls clearMusic, 1 resumes after the clear and falls through to the
 * insert, and 2 resumes after the insert and logs. invoke starts a fresh copy built by create with
 * Unit.
 */
package app.live.ui4;

import com.syradex.lite.vibe.app.lib_commons.model.MusicInfo;

import java.util.List;

import logging.Logger;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.strings.ReviewConfig;
import app.user2.MusicDao;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;

public final class SendPlaylistContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * List written after the clear; it is passed to insertMusicList as received.
     */
    public final List<MusicInfo> $songs;
    /**
     * Resume point, set before each suspending store call; labels outside 0 to 2 throw.
     */
    public int label;
    public final MusicPanel this$0;

    public SendPlaylistContinuation(MusicPanel musicPanel, List<MusicInfo> list, Continuation<? super SendPlaylistContinuation> continuation2) {
        super(2, (Continuation) continuation2);
        this.this$0 = musicPanel;
        this.$songs = list;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        return (Continuation) new SendPlaylistContinuation(this.this$0, this.$songs, (Continuation) continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SendPlaylistContinuation) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        MusicPanel musicPanel = this.this$0;
        MusicDao musicDao = null;
        // First entry: only the clear runs here; the insert follows below once the clear
        // completes.
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
            MusicDao musicDao2 = musicPanel.musicDao;
            if (musicDao2 != null) {
                musicDao = musicDao2;
            }
            // Set to 1 before the call, so a suspended clear resumes in the last branch and then
            // continues to the insert.
            this.label = 1;
            // If the clear finishes without suspending, control falls straight through to the
            // insert.
            if (musicDao.clearMusic((Continuation) this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else if (i != 1) {
            if (i == 2) {
                // Resumed after a suspended insert: the same log as the inline path is written,
                // then the body finishes.
                ResultKt.throwOnFailure(obj);
                Logger.INSTANCE.d(ReviewConfig.decodeString("|lw1VssqQywmgTpe}ivGsrxvsppiv"), ReviewConfig.decodeString("mrwivx"));
                return Unit.INSTANCE;
            }
            // shift printable ASCII characters back to build the message
            char[] messageChars = new char[47];
            for (int k = 0; k < 47; k++) {
                int ch = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(k);
                if (ch <= 127 && ch >= 33) {
                    ch -= 37;
                    int shifted = ch % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                messageChars[k] = (char) ch;
            }
            // Any label other than 0, 1 or 2 means the body was resumed in a state it never
            // enters.
            throw new IllegalStateException(new String(messageChars));
        } else {
            // Resumed after the clear: a failure is rethrown here, so the insert never runs on a
            // failed clear.
            ResultKt.throwOnFailure(obj);
        }
        // The DAO is read from the panel again here, because this step is reached both inline and
        // after resuming.
        MusicDao musicDao3 = musicPanel.musicDao;
        MusicDao musicDao4 = musicDao3 == null ? null : musicDao3;
        // Set to 2 before the call, so a suspended insert resumes in the branch that logs.
        this.label = 2;
        if (musicDao4.insertMusicList(this.$songs, (Continuation) this) == coroutineSingletons) {
            return coroutineSingletons;
        }
        // The insert finished without suspending, so the log is written inline.
        Logger.INSTANCE.d(ReviewConfig.decodeString("|lw1VssqQywmgTpe}ivGsrxvsppiv"), ReviewConfig.decodeString("mrwivx"));
        return Unit.INSTANCE;
    }
}
