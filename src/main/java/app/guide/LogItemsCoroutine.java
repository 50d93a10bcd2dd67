/*
 * Coroutine body that waits 3000 ms, then records a list of strings in the shared PendingItems
 * list and queues them on LogQueue. State 0 starts the delay and state 1 resumes after it, and
 * both then run the same tail. Each item is logged and becomes a FetchKey with the same fixed
 * second argument. LogQueue.enqueue and start run only when at least one key was built.
 */
package app.guide;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.activity.LogQueue;
import logging.Logger;
import app.download6.FetchKey;
import app.strings.ReviewConfig;
import app.utils.CoroutineDelay;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class LogItemsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int state;
    /**
     * Items to record. create passes this same list reference to each new instance, so changes
     * made to the list during the delay show up in the tail.
     */
    public final List<String> items;

    public LogItemsCoroutine(List<String> items, Continuation<? super LogItemsCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.items = items;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new LogItemsCoroutine(this.items, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LogItemsCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch(this.state) {
            case 0:
                ResultKt.throwOnFailure(result);
                // The state is set before the delay, so resumption enters case 1 and does not wait
                // a second time.
                this.state = 1;
                if (CoroutineDelay.delay(3000L, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // A failed or cancelled delay is rethrown here, and the tail never runs.
                ResultKt.throwOnFailure(result);
                break;
            default: {
                // the message is stored shifted within the printable ASCII range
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
        }

        ArrayList pending = PendingItems.items;
        // The list is cleared first, so PendingItems holds exactly this call's items, duplicates
        // included; an empty input leaves it empty.
        pending.clear();
        pending.addAll((Collection<String>) this.items);
        ArrayList keys = new ArrayList<>();
        Iterator<String> iterator = this.items.iterator();

        while(iterator.hasNext()) {
            String string = iterator.next();
            // The tag and message are decoded again on every iteration; the tag comes out the same
            // each time.
            String tag = ReviewConfig.decodeString("JeoiZmhisYxmpw");
            String message = ReviewConfig.decodeString("fikmr yvpA") + string;
            Logger.INSTANCE.debug(tag, message);
            String tag1 = ReviewConfig.decodeString("jeoiczmhis");

            // One key is built per item, in list order; duplicate items give duplicate keys.
            keys.add(new FetchKey(string, tag1));
        }

        // An empty list means nothing is queued or started, but PendingItems has still been
        // cleared.
        if (!keys.isEmpty()) {
            Logger.INSTANCE.info(
                    ReviewConfig.decodeString("JeoiZmhisYxmpw"),
                    ReviewConfig.decodeString("gegliJeoiZmhis fikmr hs{rpseh")
            );

            // Keys are enqueued before start, so this batch is already in the queue when it
            // starts.
            LogQueue.enqueue(keys);
            LogQueue.start();
        }

        return Unit.INSTANCE;
    }
}
