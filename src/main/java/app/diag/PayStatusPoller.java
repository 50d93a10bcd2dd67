package app.diag;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

/**
 * Uploads the pay status and reports once more if no user id has been seen. It then waits five
 * minutes and reports again unless a report went out meanwhile. label: 0 start, 1 after
 * uploadReport, 2 after the delay.
 */
public final class PayStatusPoller extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;

    public PayStatusPoller(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new PayStatusPoller(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PayStatusPoller) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        waited:
        {
            if (i != 0) {
                if (i != 1) {
                    if (i == 2) {
                        ResultKt.throwOnFailure(obj);
                        break waited;
                    }
                    throw new IllegalStateException(unshift("gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri"));
                }
                ResultKt.throwOnFailure(obj);
            } else {
                ResultKt.throwOnFailure(obj);
                PayAppDetector payAppDetector = PayAppDetector.INSTANCE;
                this.label = 1;
                if (PayAppDetector.uploadReport(payAppDetector, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
            }
            // loggedIn is only set inside report(), not by uploadReport, so this runs whenever no
            // earlier report saw a non-empty uid.
            if (!PayAppDetector.loggedIn) {
                PayAppDetector.INSTANCE.getClass();
                PayAppDetector.report(unshift("ettcqemr"));
            }
            // Wait five minutes before the follow-up check
            this.label = 2;
            if (DelayKt.delay(300000L, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        PayAppDetector.INSTANCE.getClass();
        // reportIfStale skips when a report went out less than 300 s ago. The 300000 ms delay
        // meets that bound, so after the wait it normally rescans and reports.
        PayAppDetector.reportIfStale(unshift("ettcqemrcgligo"));
        return Unit.INSTANCE;
    }

    // Shifts each printable ASCII character by a fixed offset within the 33..126 range.
    private static String unshift(String s) {
        char[] cs = new char[s.length()];
        for (int i = 0; i < s.length(); i++) {
            int charAt = s.charAt(i);
            if (charAt <= 127 && charAt >= 33) {
                charAt -= 37;
                int i1 = charAt % 94;
                if (i1 < 0) {
                    i1 += 94;
                }
                charAt = i1 + 33;
            }
            cs[i] = (char) charAt;
        }
        return new String(cs);
    }
}
