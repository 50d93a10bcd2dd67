/*
 * Shows one gift banner through the controller as a sequence of steps. It binds the data and makes
 * the banner visible, waits for layout, runs the show animation, waits the stay time, then runs
 * the hide animation. Each wait suspends and stores its step in label, so invokeSuspend is
 * re-entered once per step and resumes after the last finished one. The controller supplies the
 * view, the animators through widthProvider, and all three durations through timings.
 */
package app.live.overlay;

import android.view.View;
import android.view.ViewPropertyAnimator;

import anim.AnimatorAwait;

import app.activity.LayoutAwait;
import logging.Logger;
import app.live.model2.DataBundle;
import app.strings.ReviewConfig;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

public final class TipsShowCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final Object data;
    public final GiftFloatController this$0;

    public TipsShowCoroutine(Object obj, GiftFloatController giftFloatController, Continuation<? super TipsShowCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.data = obj;
        this.this$0 = giftFloatController;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new TipsShowCoroutine(this.data, this.this$0, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((TipsShowCoroutine) (Object) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The labels are 0 at start, 1 after layout, 2 after the show animation, 3 after the stay
        // delay and 4 after the hide animation; any other value throws IllegalStateException.
        int i = this.label;
        GiftFloatController giftFloatController = this.this$0;
        // Steps: show on layout, slide in, stay, slide out
        stayed: {
            shown: {
                if (i != 0) {
                    if (i != 1) {
                        if (i != 2) {
                            if (i != 3) {
                                if (i == 4) {
                                    ResultKt.throwOnFailure(obj);
                                    // This is the resume after the hide animation, and nothing is
                                    // left to do.
                                    return Unit.INSTANCE;
                                }
                                char[] cArr = new char[47];
                                for (int index = 0; index < 47; index++) {
                                    int charAt = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(index);
                                    if (charAt <= 127 && charAt >= 33) {
                                        charAt -= 37;
                                        int shifted = charAt % 94;
                                        if (shifted < 0) {
                                            shifted += 94;
                                        }
                                        charAt = shifted + 33;
                                    }
                                    cArr[index] = (char) charAt;
                                }
                                throw new IllegalStateException(new String(cArr));
                            }
                            ResultKt.throwOnFailure(obj);
                            // A resume after the stay delay jumps straight to the hide animation.
                            break stayed;
                        }
                        ResultKt.throwOnFailure(obj);
                        // A resume after the show animation skips ahead to the stay delay.
                        break shown;
                    }
                    // A resume after layout falls through to the show animation below.
                    ResultKt.throwOnFailure(obj);
                } else {
                    ResultKt.throwOnFailure(obj);
                    Logger logger = Logger.INSTANCE;
                    logger.d(ReviewConfig.decodeString("VssqJpsexErmqGsrxvsppiv"), ReviewConfig.decodeString("tpe} kmjx ferriv ") + this.data);
                    // data is cast to DataBundle here, so any other type fails with
                    // ClassCastException on the first step.
                    giftFloatController.giftView.setData((DataBundle) this.data);
                    View view = giftFloatController.giftView;
                    view.setVisibility(0);
                    this.label = 1;
                    // Layout is awaited after making the view visible, so the show animator is
                    // built only once the banner has been laid out with its new data.
                    if (LayoutAwait.awaitLayout(view, this) == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                }
                // Durations are read from timings as each step runs, not when the coroutine
                // starts.
                ViewPropertyAnimator animate = giftFloatController.widthProvider.showAnimator(giftFloatController.timings.showDuration(), giftFloatController.giftView);
                this.label = 2;
                if (AnimatorAwait.awaitAnimator(animate, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
            }
            long longValue = giftFloatController.timings.stayDuration();
            this.label = 3;
            // The stay time is a plain delay, so cancelling the coroutine here also skips the hide
            // animation.
            if (DelayKt.delay(longValue, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        ViewPropertyAnimator animate2 = giftFloatController.widthProvider.hideAnimator(giftFloatController.timings.hideDuration(), giftFloatController.giftView);
        // Label 4 is set before awaiting, so the resume returns straight away.
        this.label = 4;
        if (AnimatorAwait.awaitAnimator(animate2, this) == coroutineSingletons) {
            return coroutineSingletons;
        }
        return Unit.INSTANCE;
    }
}
