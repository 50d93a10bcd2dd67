/*
 * Coroutine body that MemoryCanaryMonitor.onDetectIssue launches on the IO dispatcher. It copies
 * an IssueReport's extras into string-valued properties and passes them to EventSender. It runs
 * only while ForegroundTracker.scheduled is true, and it shares the owner's lastReportTime as its
 * throttle clock.
 */
package app.memory;

import app.analytics2.EventSender;
import app.analytics2.IssueReport;
import app.strings.StringDecoder;
import app.visibility.ForegroundTracker;

import collections.MapCapacity;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

// Sends the metrics of a report as an event, at most once per half report interval
public final class ReportSendTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MemoryCanaryMonitor this$0;
    public final Continuation $continuation;
    public final IssueReport $event;

    /**
     * The first argument is this task's own completion; owner, continuation and event are kept so
     * that create can copy them into each new instance.
     */
    public ReportSendTask(Continuation $completion, MemoryCanaryMonitor owner, Continuation continuation, IssueReport event) {
        super(2, $completion);
        this.this$0 = owner;
        this.$continuation = continuation;
        this.$event = event;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
        Continuation continuation = this.$continuation;
        IssueReport event = this.$event;
        return (Continuation<Unit>) (Continuation) new ReportSendTask($completion, this.this$0, continuation, event);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each invocation runs a fresh copy built by create, so the fields of this instance are
        // never changed by a run.
        return ((ReportSendTask) (Object) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        // When ForegroundTracker.scheduled is false, nothing is sent and lastReportTime is left as
        // it is.
        if (ForegroundTracker.scheduled) {
            long currentTimeMillis = System.currentTimeMillis();
            MemoryCanaryMonitor owner = this.this$0;
            // With reportIntervalMillis 60000 the gap is 30000: a last report at 100000 and now at
            // 120000 gives 20000, so this run returns without sending.
            if (currentTimeMillis - owner.lastReportTime < owner.config.reportIntervalMillis / 2) {
                return Unit.INSTANCE;
            }

            Map attr = this.$event.extras;
            Map hm = new LinkedHashMap<>(MapCapacity.forSize(attr.size()));
            for (Map.Entry en : (Set<Map.Entry>) attr.entrySet()) {
                // Every value is converted with toString, so a null value in extras would throw
                // here.
                hm.put(en.getKey(), en.getValue().toString());
            }

            if (this.$event.level == 1025) {
                String eventName = StringDecoder.decode("jpcetqcettcqiqsv}");
                Map eventProp = new LinkedHashMap<>();
                eventProp.putAll(hm);
                eventProp.put(StringDecoder.decode("gqziv"), StringDecoder.decode("52525"));
                EventSender.sendEvent(eventName, eventProp);
            }

            // Updated for every level that gets past the throttle, so a 1026 or 1027 report also
            // delays the next 1025 send.
            this.this$0.lastReportTime = System.currentTimeMillis();
        }

        return Unit.INSTANCE;
    }
}
