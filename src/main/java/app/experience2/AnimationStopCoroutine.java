/*
 * Built by AnimationStateListener, this body first waits on a suspending call given 200L. It then
 * takes the host MatchCallFragment's svgaBackground value and, when non-null, calls fR(false) on
 * it and onPause on its pw field if set. Finally it calls MatchCallFragment.dismissPanel. create
 * produces a fresh instance per run, and invoke starts invokeSuspend, which picks up where it left
 * off from the state field.
 */
package app.experience2;

import com.opensource.svgaplayer.SVGAImageView;

import app.utils.Cs;
import app.utils.It;

import kotlin.Unit;

public final class AnimationStopCoroutine extends quN.g2 implements qFu.pw_2 {
    public final MatchCallFragment host;
    /**
     * 0 before the first step and 1 after the suspending call; any other value makes invokeSuspend
     * throw IllegalStateException.
     */
    public int state;

    public AnimationStopCoroutine(MatchCallFragment host,
            kotlin.coroutines.Continuation<? super AnimationStopCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.host = host;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object obj,
            kotlin.coroutines.Continuation<?> continuation) {
        // A new instance per run keeps each run's state separate while sharing the same host.
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new AnimationStopCoroutine(host, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope,
            Object continuation) {
        return ((AnimationStopCoroutine) (Object) create((Cs) coroutineScope, (kotlin.coroutines.Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.state;
        if (i == 0) {
            qp5.mi.u(obj);
            // Recorded before the call so a suspended run resumes in the i == 1 branch and
            // proceeds to the view work; a call that returns immediately just falls through to the
            // same code.
            this.state = 1;
            if (It.aK(200L, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else if (i == 1) {
            qp5.mi.u(obj);
        } else {
            // Decodes the message by rotating printable ASCII characters
            char[] chars = new char[47];
            for (int j = 0; j < 47; j++) {
                int c = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(j);
                if (c <= 127 && c >= 33) {
                    c -= 37;
                    int rotated = c % 94;
                    if (rotated < 0) {
                        rotated += 94;
                    }
                    c = rotated + 33;
                }
                chars[j] = (char) c;
            }
            throw new IllegalStateException(new String(chars));
        }
        MatchCallFragment matchCallFragment = host;
        // Each null check skips only its own call, so dismissPanel below runs even when there is
        // no view or player.
        SVGAImageView svgaView = (SVGAImageView) matchCallFragment.svgaBackground.getValue();
        if (svgaView != null) {
            svgaView.fR(false);
            pbT.bD player = svgaView.pw;
            if (player != null) {
                player.onPause();
            }
        }
        MatchCallFragment.dismissPanel(matchCallFragment);
        return Unit.INSTANCE;
    }
}
