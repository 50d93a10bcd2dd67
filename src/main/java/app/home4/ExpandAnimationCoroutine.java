/*
 * Coroutine body that plays the host's alphaAnimator and then switches the host's empty state on.
 * On its first run it sets the animator duration from expand, reports an analytics event with two
 * fixed parameters, starts the animator, and passes the animator's duration with itself to It.aK.
 * It returns the suspension marker if that call suspends. When resumed, or when the call completes
 * at once, it calls host.toggleEmptyState(true).
 */
package app.home4;

import app.di.EventReporter;
import app.strings.ReviewConfig;
import analytics.AnalyticsTracker;

import app.utils.It;

public final class ExpandAnimationCoroutine extends quN.g2 implements qFu.pw_2 {
    public int state;
    public final boolean expand;
    public final PhotoWallFragment2 host;

    public ExpandAnimationCoroutine(boolean expand, PhotoWallFragment2 fragment, kotlin.coroutines.Continuation<? super ExpandAnimationCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.expand = expand;
        this.host = fragment;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ExpandAnimationCoroutine(this.expand, this.host, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ExpandAnimationCoroutine) (Object) this.create((app.utils.Cs) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.state) {
            case 0: {
                qp5.mi.u(result);
                // An expand of false gives 0L and true gives 200L; this is set before start() and
                // before getDuration() below, so both see the new value.
                this.host.alphaAnimator.setDuration(!this.expand ? 0L : 200L);
                AnalyticsTracker it = new AnalyticsTracker(ReviewConfig.decodeString("qexglcteki"));
                it.putParam(ReviewConfig.decodeString("qexglcfx"), ReviewConfig.decodeString("hijeypx"));
                it.putParam(ReviewConfig.decodeString("izirxcegxmsr"), ReviewConfig.decodeString("xek"));
                EventReporter.report(it, false, 3);
                this.host.alphaAnimator.start();
                // Set before the call so that a suspended run resumes in case 1 and does not
                // restart the animator or report the event twice.
                this.state = 1;
                // Receives the duration just set: 200 when expanding and 0 otherwise.
                if (It.aK(this.host.alphaAnimator.getDuration(), this) == coroutineSuspended) {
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
                    // Characters outside 33 to 127 are copied unchanged; the +94 step moves a
                    // negative remainder from Java's % into the range 0 to 93.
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
        
        int initFlag = PhotoWallFragment2.INIT_FLAG;
        // Passes true whatever the expand flag was.
        this.host.toggleEmptyState(true);
        return kotlin.Unit.INSTANCE;
    }
}
