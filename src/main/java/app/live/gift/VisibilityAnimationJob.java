/*
 * Suspend job that plays a view through show, enter, stay and exit. It logs, calls onVisible,
 * makes the view visible and waits for its layout, then awaits the enter animator, a delay for the
 * stay time and the exit animator. Animators come from config.widthProvider and durations from
 * config.queueLimiter, each read when its step starts. label records the pending await, 1 to 4,
 * and the labeled blocks stay and hide let a resume skip to the step after it.
 */
package app.live.gift;

import android.view.View;
import android.view.ViewPropertyAnimator;

import logging.Logger;
import app.activity.ViewLayoutAwaiter;
import app.items.AnimationAwaitKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;
import app.strings.ReviewConfig;

public final class VisibilityAnimationJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0<Unit> $onVisible;
    public final LiveFloatManager config;
    public final View view;
    public int label;

    public VisibilityAnimationJob(View view, Function0<Unit> function0, LiveFloatManager liveFloatManager, Continuation<? super VisibilityAnimationJob> continuation) {
        super(2, (Continuation) continuation);
        this.view = view;
        this.$onVisible = function0;
        this.config = liveFloatManager;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        Function0<Unit> function0 = this.$onVisible;
        LiveFloatManager liveFloatManager = this.config;
        return (Continuation<Unit>) (Continuation) new VisibilityAnimationJob(this.view, function0, liveFloatManager, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((VisibilityAnimationJob) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        int i = 0;
        // Resume routing: state 1 falls through to the enter animation, state 2 breaks stay to the
        // delay, state 3 breaks hide to the exit animation, and state 4 returns.
        hide: {
            stay: {
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            if (state != 3) {
                                if (state == 4) {
                                    ResultKt.throwOnFailure(obj);
                                    // State 4 is the resume after the exit animation, so the job
                                    // is done.
                                    return Unit.INSTANCE;
                                }
                                // No label above 4 is ever stored, so reaching one throws
                                // IllegalStateException.
                                char[] chars = new char[47];
                                for (; i < 47; i++) {
                                    int charAt = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                                    if (charAt <= 127 && charAt >= 33) {
                                        charAt -= 37;
                                        int shifted = charAt % 94;
                                        if (shifted < 0) {
                                            shifted += 94;
                                        }
                                        charAt = shifted + 33;
                                    }
                                    chars[i] = (char) charAt;
                                }
                                throw new IllegalStateException(new String(chars));
                            }
                            ResultKt.throwOnFailure(obj);
                            break hide;
                        }
                        ResultKt.throwOnFailure(obj);
                        break stay;
                    }
                    ResultKt.throwOnFailure(obj);
                } else {
                    ResultKt.throwOnFailure(obj);
                    Logger.INSTANCE.d(ReviewConfig.decodeString("VssqJpsexWgviirGsrxvsppiv"), ReviewConfig.decodeString("wxevx ermqexmrk ").concat(this.view.getClass().getSimpleName()));
                    // onVisible runs before the visibility change and before any suspension, on
                    // the first entry only.
                    this.$onVisible.invoke();
                    // 0 is View.VISIBLE; the view is shown before awaiting layout and before the
                    // enter animation starts.
                    this.view.setVisibility(0);
                    // Each label is stored before its await so that a resume lands on the
                    // following step instead of repeating this one.
                    this.label = 1;
                    if (ViewLayoutAwaiter.awaitLayout(this.view, this) == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                }
                // enterDuration is read only after the layout wait, and the animator is built for
                // this view with that duration.
                ViewPropertyAnimator animator = this.config.widthProvider.enterAnimator(this.config.queueLimiter.enterDuration(), this.view);
                this.label = 2;
                if (AnimationAwaitKt.awaitAnimator(animator, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
            }
            // The stay delay starts only once awaitAnimator has returned or resumed this job after
            // the enter animation.
            long stayDuration = this.config.queueLimiter.stayDuration();
            this.label = 3;
            if (DelayKt.delay(stayDuration, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        // The exit animator is built after the stay delay, so exitDuration is read at that point.
        ViewPropertyAnimator animator = this.config.widthProvider.exitAnimator(this.config.queueLimiter.exitDuration(), this.view);
        this.label = 4;
        if (AnimationAwaitKt.awaitAnimator(animator, this) == coroutineSingletons) {
            return coroutineSingletons;
        }
        return Unit.INSTANCE;
    }
}
