/*
 * Coroutine body that, on its first run, passes 2000L and itself to It.aK and returns the
 * suspension marker if that call suspends. Once resumed, or if the call completes at once, it
 * builds one AnalyticsTracker event from the host fragment's current tab, the RoomInfo2 fields and
 * the Position span. It reports that event through EventReporter, then puts a null value under
 * this event key in host.pendingJobs. The state field carries progress between the first call and
 * the resumption, and invoke goes through create, so each run starts from a new instance at state
 * 0.
 */
package app.home4;

import app.di.EventReporter;
import app.live.room2.Position;
import app.live.room2.RoomInfo2;
import app.strings.ReviewConfig;
import analytics.AnalyticsTracker;

import app.utils.It;

public final class DelayedEventLogger extends quN.g2 implements qFu.pw_2 {
    /**
     * Holds 0 before the first run and 1 once the It.aK call has been made; any other value sends
     * invokeSuspend to the default branch, which throws.
     */
    public int state;
    public final PhotoWallFragment2 host;
    public final RoomInfo2 event;
    public final Position config;

    public DelayedEventLogger(PhotoWallFragment2 fragment, RoomInfo2 event, Position config, kotlin.coroutines.Continuation<? super DelayedEventLogger> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.host = fragment;
        this.event = event;
        this.config = config;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new DelayedEventLogger(this.host, this.event, this.config, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DelayedEventLogger) (Object) this.create((app.utils.Cs) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.state) {
            case 0: {
                qp5.mi.u(result);
                // Set before the call so that, if it suspends, the resumed invokeSuspend enters
                // case 1 instead of making the call again.
                this.state = 1;
                if (It.aK(2000L, this) == coroutineSuspended) {
                    return coroutineSuspended;
                }
                break;
            }
            case 1: {
                qp5.mi.u(result);
                break;
            }
            default: {
                // Decode the message by rotating each printable ASCII character
                char[] chars = new char[47];
                for (int i = 0; i < 47; i++) {
                    int c = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                    // Only characters 33 to 127 are shifted, and others such as spaces are copied
                    // unchanged; Java's % keeps the dividend's sign, so for c = 33, c - 37 = -4
                    // and -4 % 94 = -4, which the next step lifts to 90.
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
        
        AnalyticsTracker eventLogger = new AnalyticsTracker(ReviewConfig.decodeString("tmgc{eppczmi{"));
        eventLogger.putParam(ReviewConfig.decodeString("jvsq"), this.host.currentTab.name());
        eventLogger.putParam(ReviewConfig.decodeString("tmgcyvp"), this.event.roomName);
        eventLogger.putParam(ReviewConfig.decodeString("xevkixcymh"), this.event.roomId);
        eventLogger.putParam(ReviewConfig.decodeString("jvsqcrixc{svo"), this.config.locked);
        // The span is end minus start, so start 1000 and end 4500 give 3500; an end below start
        // gives a negative span, which is logged as it is.
        eventLogger.putParam(ReviewConfig.decodeString("psehmrkchyvexmsr"), this.config.end - this.config.start);
        eventLogger.putParam(ReviewConfig.decodeString("viuyiwxcmh"), this.event.timestamp);
        // One of two coded strings is chosen by whether event.level is above zero; a level of 0 or
        // below takes the second.
        eventLogger.putParam(ReviewConfig.decodeString("mwchmwgsyrx"), ReviewConfig.decodeString(this.event.level > 0 ? "5" : "4"));
        EventReporter.report(eventLogger, false, 3);
        this.host.pendingJobs.put(this.event, null);
        return kotlin.Unit.INSTANCE;
    }
}
