/*
 * A coroutine body that animates a CircularProgressView's current progress from zero toward its
 * target over progressDuration milliseconds. On each pass of the loop it computes elapsed time
 * since the start, sets the proportional progress, and suspends through CallBizInfo.delay. The
 * loop stops once the scope is inactive or the time is used up. The start time and scope are saved
 * in fields before each suspension, because resuming re-enters invokeSuspend from the top. When
 * the loop ends, the view is set to its exact target.
 */
package app.widget.anim;

import androidx.appcompat.widget.DB;

import com.syradex.lite.vibe.app.widget.CircularProgressView;

import kotlin.jvm.functions.Function2;

import app.utils.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineScope;

import calls.CallBizInfo;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import ranges.IntClamp;

import unnamed.Logger2;

/**
 * 进度条动画
 */
public final class ProgressAnimator extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Resume point: 0 on first entry, 1 after each delay; other values throw.
     */
    public int label;

    /**
     * The coroutine scope passed to create; it is used to check whether the animation should keep
     * running.
     */
    private Object scope;

    public final CircularProgressView progressView;

    public final long progressDuration;

    /**
     * Start of the animation, saved so every resume measures elapsed time from the same moment.
     */
    public long startTime;

    public ProgressAnimator(long progressDuration, CircularProgressView progressView, Continuation completion) {
        super(2, completion);
        this.progressDuration = progressDuration;
        this.progressView = progressView;
    }

    public final Continuation create(Object value, Continuation completion) {
        ProgressAnimator animator = new ProgressAnimator(this.progressDuration, this.progressView, completion);
        // The first argument of create is the launching scope, kept for the isActive checks.
        animator.scope = value;
        return (Continuation) animator;
    }

    public final Object invokeSuspend(Object value) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        long startTime;
        CoroutineScope scope;
        if (label != 0) {
            if (label != 1) {
                char[] chars = new char[47];
                for (int i = 0; i < 47; i++) {
                    int c = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                    if (c <= 127 && c >= 33) {
                        int shifted = DB.hW(c, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    chars[i] = (char) c;
                }
                String message = new String(chars);
                throw new IllegalStateException(message);
            }
            // Resuming after a delay restores the saved start time and scope instead of restarting
            // the clock.
            startTime = this.startTime;
            scope = (CoroutineScope) this.scope;
            ResultKt.throwOnFailure(value);
        } else {
            ResultKt.throwOnFailure(value);
            scope = (CoroutineScope) this.scope;
            // The clock starts only on the first entry.
            startTime = System.currentTimeMillis();
        }
        CircularProgressView progressView;
        while (true) {
            boolean active = CoroutineScopeKt.isActive(scope);
            progressView = this.progressView;
            if (!active) {
                break;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            long duration = this.progressDuration;
            // A zero duration ends the loop at once, since elapsed is never negative, so the
            // division below is never reached with zero.
            if (elapsed >= duration) {
                break;
            }
            float target = progressView.targetProgress;
            // The progress grows linearly with elapsed time: with elapsed 250, target 80 and
            // duration 1000, 250 × 80 / 1000 gives 20, which goes to IntClamp.clamp with the
            // target as its bound.
            progressView.setCurrentProgress(IntClamp.clamp(elapsed * target / duration, target));
            // Locals are written back to fields before suspending, because the resumed call reads
            // them from there.
            this.scope = scope;
            this.startTime = startTime;
            this.label = 1;
            // Returning the suspension marker yields control; the runtime resumes this method with
            // label 1 after the delay.
            if (CallBizInfo.delay(this) == suspended) {
                return suspended;
            }
        }
        Logger2.ensureActive(scope.getCoroutineContext());
        // On the path that reaches this line, the view ends exactly at its target, whatever the
        // last proportional step was.
        progressView.setCurrentProgress(progressView.targetProgress);
        return Unit.INSTANCE;
    }

    public final Object invoke(Object p1, Object p2) {
        return ((ProgressAnimator) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
}
