/*
 * Coroutine body that marks a song as invalid and then updates the panel's local music store. If
 * the panel's adapter still has items, it inserts the flagged song; otherwise it deletes all
 * stored music. invoke builds a fresh copy through create and starts it with Unit. invokeSuspend
 * is a state machine keyed by label: 0 is the first entry, 1 resumes after the delete and 2
 * resumes after the insert.
 */
package app.live.ui4;

import com.syradex.lite.vibe.app.lib_commons.model.MusicInfo;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.user2.MusicDao;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;

public final class MarkInvalidSongContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MusicInfo $info;
    public final MusicPanel $presenter;
    /**
     * Resume point of the state machine; it is written just before each suspending store call.
     */
    public int label;

    public MarkInvalidSongContinuation(MusicInfo musicInfo, MusicPanel musicPanel, Continuation<? super MarkInvalidSongContinuation> continuation2) {
        super(2, (Continuation) continuation2);
        this.$info = musicInfo;
        this.$presenter = musicPanel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        return (Continuation) new MarkInvalidSongContinuation(this.$info, this.$presenter, (Continuation) continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MarkInvalidSongContinuation) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        // First entry: the flag is set and exactly one store call is started.
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
            // The flag is set before the store call, so the record that gets inserted already
            // carries it.
            this.$info.setInvalid(true);
            MusicDao musicDao = null;
            // XOR with true negates isEmpty, so this branch runs when the adapter has at least one
            // item.
            if (this.$presenter.getAdapter().items.isEmpty() ^ true) {
                MusicDao musicDao2 = this.$presenter.musicDao;
                if (musicDao2 != null) {
                    musicDao = musicDao2;
                }
                // label must be set before the call, so that a suspended call resumes into the
                // branch for label 2.
                this.label = 2;
                // COROUTINE_SUSPENDED means the insert will finish later; returning it lets the
                // caller resume this object afterwards.
                if (musicDao.insertMusic(this.$info, (Continuation) this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
            } else {
                MusicDao musicDao3 = this.$presenter.musicDao;
                if (musicDao3 != null) {
                    musicDao = musicDao3;
                }
                // label 1 marks the delete path, so resuming ends at the final branch without a
                // second store call.
                this.label = 1;
                if (musicDao.deleteAllMusic((Continuation) this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
            }
        } else if (i != 1) {
            if (i == 2) {
                // Resumed after the insert: this only rethrows a failed result, and otherwise
                // finishes.
                ResultKt.throwOnFailure(obj);
            } else {
                // shift printable ASCII characters back to build the message
                char[] messageChars = new char[47];
                for (int k = 0; k < 47; k++) {
                    int ch = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(k);
                    if (ch <= 127 && ch >= 33) {
                        int shifted = androidx.appcompat.widget.DB.hW(ch, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    messageChars[k] = (char) ch;
                }
                // Any label other than 0, 1 or 2 means the body was resumed in a state it never
                // enters, so it throws.
                throw new IllegalStateException(new String(messageChars));
            }
        } else {
            // Resumed after the delete: this only rethrows a failure before returning Unit.
            ResultKt.throwOnFailure(obj);
        }
        return Unit.INSTANCE;
    }
}
