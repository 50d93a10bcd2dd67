/*
 * Collects a flow: on each emitted value it drains MessageRepository.messageQueue at once and
 * writes the drained items with a single StringKeyDao.insertStrings call. The emitted value is
 * ignored and only the queue contents count, so one emission after a debounce flushes everything
 * queued since the last flush. flushQueue keeps its suspend state in FlushContinuation, with label
 * 0 for a fresh call and label 1 once the insert has suspended.
 */
package app.chat4;

import logging.Logger;
import app.strings.ReviewConfig;
import app.user2.StringKeyDao;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class MessageQueueCollector<T> implements FlowCollector {

    /**
     * The single shared collector that DebouncedFlushTask passes to collect.
     */
    public static final MessageQueueCollector INSTANCE = new MessageQueueCollector<>();

    public MessageQueueCollector() {
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // The emitted item is not used; each emission only triggers a flush of whatever is queued.
        return flushQueue(continuation);
    }

    // Drains the queued messages and stores them in one batch.
    public final Object flushQueue(Continuation continuation) {
        FlushContinuation flushContinuation;
        reuse: {
            // The caller's continuation is reused only when it carries the resume flag; otherwise
            // a new FlushContinuation wraps it. Example: a stored label of MIN_VALUE plus 1 is
            // reduced back to 1.
            if (continuation instanceof FlushContinuation) {
                flushContinuation = (FlushContinuation) continuation;
                int label = flushContinuation.label;
                if ((label & Integer.MIN_VALUE) != 0) {
                    flushContinuation.label = label - Integer.MIN_VALUE;
                    break reuse;
                }
            }
            flushContinuation = new FlushContinuation((MessageQueueCollector<Object>) this, continuation);
        }
        Object result = flushContinuation.result;
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = flushContinuation.label;
        List inserted;
        if (label != 0) {
            if (label != 1) {
                // Rotate the printable ASCII characters of the encoded message.
                char[] cs = new char[47];
                for (int i = 0; i < 47; i++) {
                    int charAt = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                    if (charAt <= 127 && charAt >= 33) {
                        charAt -= 37;
                        int shifted = charAt % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        charAt = shifted + 33;
                    }
                    cs[i] = (char) charAt;
                }
                String s = new String(cs);
                throw new IllegalStateException(s);
            }
            // Label 1 means the insert has resumed: the batch comes back from pending, and a
            // failed insert is rethrown.
            inserted = flushContinuation.pending;
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            ArrayList list = new ArrayList<>();
            LinkedBlockingQueue messageQueue = MessageRepository.messageQueue;
            // drainTo moves every element present at that moment into list, so the size logged
            // next is what remains, which is 0 unless items were added at the same time.
            messageQueue.drainTo(list);
            Logger.info(ReviewConfig.decode("MrmxTvs|}"), ReviewConfig.decode("fpsgoPmwx>") + messageQueue.size());
            // An empty drain returns at once without a database call or an insert log.
            if (list.isEmpty()) {
                return Unit.INSTANCE;
            }
            StringKeyDao stringKeyDao = (StringKeyDao) MessageRepository.databaseLazy.getValue();
            // pending and label are stored before insertStrings so that a resume at label 1 logs the
            // size of this same batch.
            flushContinuation.pending = list;
            flushContinuation.label = 1;
            if (stringKeyDao.insertStrings(list, flushContinuation) == coroutine_suspended) {
                return coroutine_suspended;
            }
            inserted = list;
        }
        // Logs the size of the batch just written, taken from the same list on both the direct
        // path and the resume path.
        Logger.info(ReviewConfig.decode("MrmxTvs|}"), ReviewConfig.decode("rmq mrwivx ") + inserted.size());
        return Unit.INSTANCE;
    }
}
