/*
 * Fetches one page of topic strings for a MessageQueueViewModel and feeds them back into its
 * queue. MessageQueueViewModel.loadNextMessage launches it when its queue is used up. It asks the
 * repository for the page at the view model's paging position, stores the next offset, appends any
 * topics to rawMessages and then calls loadNextMessage again. The label field tracks resumption:
 * state 0 starts the request, state 1 resumes with its result, and any other value throws.
 */
package app.bag3;

import com.syradex.lib.scommon.Page;
import com.syradex.lib.wire.publish.NetException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import logging.Logger;
import app.lazy.pk.PkResultLazy;
import app.lazy.pk.PrivateRoomRepository;
import app.playback.Failure;
import app.playback.MediaTrack;
import app.playback.Result2;
import app.playback.Success;
import app.publish.PageTopicsMessage;
import strings.StringTable;

import java.util.Collection;
import java.util.List;

public final class LoadPageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final MessageQueueViewModel viewModel;

    public LoadPageCoroutine(MessageQueueViewModel messageQueueViewModel, Continuation<? super LoadPageCoroutine> continuation) {
        super(
                2, (Continuation) continuation);
        viewModel = messageQueueViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LoadPageCoroutine(viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        return ((LoadPageCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj1))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (label) {
            // Any label other than 0 or 1 means the continuation was resumed in a state this
            // method never sets, so it throws.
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
                PrivateRoomRepository repository = PkResultLazy.get();
                MediaTrack paging = viewModel.paging;
                // label is set before the suspending call so that, when the repository resumes
                // this continuation, invokeSuspend enters case 1 with the result.
                label = 1;
                obj = repository.fetchRoomStatus(paging, this);
                // The repository returned the suspended marker, so returning it unwinds this call
                // and the result arrives later through case 1.
                if (obj == coroutinesingletons) {
                    return coroutinesingletons;
                }
                break;

            case 1:
                // A failure delivered on resumption is rethrown here instead of being read as a
                // Result2.
                ResultKt.throwOnFailure(obj);
                break;
        }
        Result2 result2 = (Result2) obj;
        if (result2 instanceof Success) {
            PageTopicsMessage pagetopicsmessage = (PageTopicsMessage) ((Success) result2).value;
            List topics = pagetopicsmessage != null ? pagetopicsmessage.getTopicsList() : null;
            // The offset stays 0 unless the page reports has_more, so the load after the last page
            // asks from the start again; for example has_more false with offset 40 still stores 0.
            long l2 = 0L;
            if (pagetopicsmessage != null) {
                Page page =
                        pagetopicsmessage.getPage();
                if (page != null &&
                        page.getHas_more()) {
                    Page nextPage = pagetopicsmessage.getPage();
                    if (nextPage != null)
                        l2 = nextPage.getOffset();
                }
            }
            viewModel.paging.setPosition(l2);
            Collection collection = (Collection) topics;
            // Topics are appended after the existing messages, so index keeps pointing at the next
            // unseen entry.
            if (collection != null && !collection.isEmpty())
                viewModel.rawMessages.addAll(collection);
            // With no topics, index resets to 0 and the stored messages are replayed; for example
            // 3 stored messages with index 3 give index 0, so loadNextMessage shows entry 0 and
            // moves index to 1.
            if (collection == null || collection.isEmpty())
                viewModel.index = 0;
            viewModel.loadNextMessage();
        }
        // Only a NetException is logged, with its code and message; other failure causes produce
        // no output here.
        if (result2 instanceof Failure) {
            Throwable error = ((Failure) result2).error;
            if (error instanceof NetException) {
                NetException netexception = (NetException) error;
                Logger.error(StringTable.decodeString("TvmzexiVssqXmtwTeripZmi{Qship"),
                        StringTable.decodeString("kixXstmgPmwx gshiA") +
                                netexception.getCode() + StringTable.decodeString(" 0qiwwekiA") + netexception.getMessage());
            }
        }
        return Unit.INSTANCE;
    }
}
