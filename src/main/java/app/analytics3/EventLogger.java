/*
 * Sends tracking events through a job object: send wraps the event in a SendJob and passes it to
 * qOz.gK.fg along with Ax_2.u(Q5.u). When the job runs, it checks the event, logs it at debug
 * level and copies its parameters into a RequestParams looked up by the event name before
 * dispatching it. Any throwable raised during that work is caught and logged as an error with its
 * stack trace instead of being rethrown.
 */
package app.analytics3;

import app.filter.AppLogger;
import app.game.AppUtils;
import app.service2.ApiLocator;
import app.strings.ReviewConfig;
import app.tracking3.RequestParams;

import qOz.Ax_2;
import app.utils.Cs;
import app.utils.Q5;
import kotlin.Unit;

public final class EventLogger {
    public static ValidatorState instance = new ValidatorState();

    public static void send(TrackingEvent event) {
        qOz.gK.fg(Ax_2.u(Q5.u), null, null, new SendJob(event, null), 3);
    }

    /**
     * A two-argument job: create makes a fresh copy bound to a new continuation, invoke runs that
     * copy, and invokeSuspend does all the work in one pass and always returns Unit.INSTANCE.
     */
    static final class SendJob extends quN.g2 implements qFu.pw_2 {
        final /* synthetic */ TrackingEvent $event;

        SendJob(TrackingEvent event, kotlin.coroutines.Continuation<? super SendJob> continuation) {
            super(2, (kotlin.coroutines.Continuation) continuation);
            this.$event = event;
        }

        @Override
        public final kotlin.coroutines.Continuation<Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
            return (kotlin.coroutines.Continuation) new SendJob(this.$event, (kotlin.coroutines.Continuation) continuation);
        }

        @Override
        public final Object invoke(Object scope, Object continuation) {
            // Each call builds a new SendJob through create, so only the captured event is shared
            // between runs.
            return ((SendJob) (kotlin.coroutines.Continuation) create((Cs) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            qp5.mi.u(result);
            TrackingEvent trackingEvent = this.$event;
            Object outcome;
            try {
                // Events that fail the check are skipped silently; outcome is still set to Unit,
                // so nothing is logged for them.
                if (trackingEvent.isHealthy()) {
                    // getName and getParams are called again below, so an event whose parameters
                    // depend on live state, such as the foreground flag, can log values that
                    // differ from the ones it sends.
                    AppLogger.debug(ReviewConfig.decodeString("FmVitsvxQerekiv"), ReviewConfig.decodeString("egxmsrA") + trackingEvent.getName() + ReviewConfig.decodeString(" 1B ") + trackingEvent.getParams());
                    RequestParams requestParams = (RequestParams) ApiLocator.getService(trackingEvent.getName());
                    // putAll runs before dispatch, so the object is fully filled by the time
                    // dispatch is called.
                    requestParams.putAll(trackingEvent.getParams());
                    requestParams.dispatch();
                }
                outcome = Unit.INSTANCE;
            } catch (Throwable error) {
                // The throwable is wrapped rather than rethrown, so the job finishes normally and
                // the failure is read back from outcome just below.
                outcome = new qp5.kg_2.aK(error);
            }
            Throwable failure = qp5.kg_2.u(outcome);
            if (failure != null) {
                // Decodes the log tag by shifting each printable character.
                char[] cs = new char[15];
                for (int i = 0; i < 15; i++) {
                    int charAt = "FmVitsvxQerekiv".charAt(i);
                    if (charAt <= 127 && charAt >= 33) {
                        // Inline form of the character shift: for '!' (33), 33 - 37 is -4, -4 % 94
                        // stays -4 because Java keeps the dividend's sign, adding 94 gives 90, and
                        // adding 33 gives 123.
                        charAt -= 37;
                        int shifted = charAt % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        charAt = shifted + 33;
                    }
                    cs[i] = (char) charAt;
                }
                AppLogger.error(new String(cs), AppUtils.stackTraceOf(failure));
            }
            return Unit.INSTANCE;
        }
    }
}
