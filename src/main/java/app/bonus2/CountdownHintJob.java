/*
 * Coroutine body that logs the wait in whole seconds, suspends for the given delay plus 5 ms, then
 * logs again and posts a new Marker on the EventBus. label holds the resume point: 0 on first
 * entry and 1 after the delay resumes. RebateSceneChecker launches it with the time still left
 * before its app-stay rule is met, and keeps the job in RebateRepository.countdownJob.
 */
package app.bonus2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import logging.Logger;
import app.model6.Marker;
import app.strings.StringTable;
import app.utils.Coroutines;
import app.utils.Functions;
import unnamed.TextHelper;

import eventbus.EventBus;

public final class CountdownHintJob extends SuspendLambda implements Functions.Function2<Object, Object, Object> {
    public int label;
    /**
     * Wait in milliseconds fixed at construction; the log shows it divided by 1000 with integer
     * division, so 2500 is logged as 2s.
     */
    public final long delayMillis;

    public CountdownHintJob(long j, Continuation<? super CountdownHintJob> continuation2) {
        super(2, (Continuation) continuation2);
        this.delayMillis = j;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        // Each coroutine start gets a fresh instance carrying only the delay, so label begins
        // again at 0.
        return (Continuation<Unit>) (Continuation) new CountdownHintJob(this.delayMillis, (Continuation) continuation2);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation2) {
        return ((CountdownHintJob) (Object) create((Coroutines.CoroutineScope) coroutineScope, (Continuation) continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        // Case 0 runs on first entry, case 1 when the delay resumes this coroutine, and any other
        // label is an invalid resume that throws.
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure($result);

                Logger logger = Logger.INSTANCE;
                String tag = StringTable.ReviewConfig.decodeString("HsyfpiXmqiPsgepWxsveki");
                StringBuilder builder = new StringBuilder().append(StringTable.ReviewConfig.decodeString("wxevx hipe} "));
                long delayMillis = this.delayMillis;
                logger.debug(tag, TextHelper.appendLongChar(builder, delayMillis / 1000, 's'));
                // label must be set before delay is called, so that a suspended call later resumes
                // into case 1 instead of logging and waiting a second time.
                this.label = 1;
                // If delay returns COROUTINE_SUSPENDED the method returns it at once, and the
                // final log and post happen only on the resume through case 1.
                if (Coroutines.CoroutineDelay.delay(delayMillis + 5, this) == coroutine_suspended) {
                    return coroutine_suspended;
                }
                break;
            case 1:
                // Rethrows a failure that ended the delay, such as cancellation, so the Marker is
                // posted only when the full wait completes.
                ResultKt.throwOnFailure($result);
                break;
            default:
                // Undo the character shift over the printable ASCII range
                char[] table = new char[47];
                for (int i = 0; i < 47; i++) {
                    // Builds the exception text: codes from 33 to 127 are shifted back with
                    // wrap-around over 94 codes, and any other character, such as a space, is
                    // copied unchanged.
                    int charAt = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                    if (charAt <= 127 && charAt >= 33) {
                        charAt -= 37;
                        int shifted = charAt % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        charAt = shifted + 33;
                    }
                    table[i] = (char) charAt;
                }
                throw new IllegalStateException(new String(table));
        }

        Logger.INSTANCE.debug(StringTable.ReviewConfig.decodeString("HsyfpiXmqiPsgepWxsveki"), StringTable.ReviewConfig.decodeString("hipe} irh% mj wxe} mr mqeki {epp gligo ekemr"));
        // Reached only after a completed wait, so each countdown that is not cancelled posts
        // exactly one Marker.
        EventBus bus = EventBus.instance;
        EventBus.post(new Marker());
        return Unit.INSTANCE;
    }
}
