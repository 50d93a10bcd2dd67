/*
 * Advances a wish gift's countdown in 50 ms steps and pushes each resulting percentage to the
 * progress view on the main dispatcher through ApplyProgressCoroutine. The holder's progress field
 * holds elapsed milliseconds; this loop both increases it and resets it. When the percentage
 * reaches 100, the loop stops, clears progress, marks a follow gift as pending and cancels the
 * holder's followJob. label records whether a resume follows the main-thread update (1) or a delay
 * (2).
 */
package app.live.gift;

import com.syradex.lite.vibe.app.lib_commons.model.WishGiftModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class ProgressUpdateCoroutine extends SuspendLambda
        implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    /**
     * Holder kept across the main-thread suspension, because locals do not survive it; it is
     * cleared before each delay.
     */
    public WishGiftViewHolder L$0;

    /**
     * Percentage of the step being applied, stored so that the resume can decide whether to stop.
     */
    public float F$0;

    public int label;

    public final WishGiftViewHolder holder;

    public ProgressUpdateCoroutine(WishGiftViewHolder wishGiftViewHolder,
                                   Continuation<? super ProgressUpdateCoroutine> continuation) {
        super(2, (Continuation) continuation);
        holder = wishGiftViewHolder;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ProgressUpdateCoroutine(holder, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((ProgressUpdateCoroutine) this.create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        WishGiftViewHolder owner;
        finished: {
            if (label != 0) {
                if (label == 1) {
                    float percent = this.F$0;
                    owner = this.L$0;
                    ResultKt.throwOnFailure(obj);
                    // The finish check is repeated here because the loop's own check is skipped
                    // when the step suspended inside withContext.
                    if (percent >= 100.0F) {
                        break finished;
                    }
                    this.L$0 = null;
                    this.label = 2;
                    if (DelayKt.delay(50L, this) == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                } else {
                    if (label != 2) {
                        // rotate printable ASCII characters to recover the text
                        char[] chars = new char[47];
                        for (int i = 0; i < 47; i++) {
                            int c = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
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
                        String placeHolder = new String(chars);
                        throw new IllegalStateException(placeHolder);
                    }
                    ResultKt.throwOnFailure(obj);
                }
            } else {
                ResultKt.throwOnFailure(obj);
            }
            // Each pass adds 50 to progress and then waits 50 ms, so progress approximates elapsed
            // milliseconds.
            while (true) {
                owner = holder;
                // 递增进度
                owner.progress += (float) 50L;
                WishGiftModel model = owner.wishGiftModel;
                // Without a model nothing is shown, and progress keeps growing until a model
                // appears.
                if (model != null) {
                    // Example: intervalSecond 5 gives 5000 ms, so each pass adds 1 percent and the
                    // 100th pass reaches 100 and ends the loop. An interval of 0 divides a float
                    // by zero, and the resulting infinity also ends the loop.
                    long totalDuration = model.getIntervalSecond() * 1000;
                    float percent = owner.progress * 100 / totalDuration;
                    MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
                    ApplyProgressCoroutine applyProgress = new ApplyProgressCoroutine(owner, percent, null);
                    this.L$0 = owner;
                    this.F$0 = percent;
                    this.label = 1;
                    if (BuildersKt.withContext(mainDispatcher, applyProgress, this) == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                    if (percent >= 100.0F) {
                        break;
                    }
                }
                this.L$0 = null;
                this.label = 2;
                if (DelayKt.delay(50L, this) == coroutineSuspended) {
                    return coroutineSuspended;
                }
            }
        }
        // Resetting to 0 lets the next countdown start fresh; these steps run only after the
        // percentage reached 100.
        owner.progress = 0.0F;
        owner.followGiftPending = true;
        Job followJob = owner.followJob;
        if (followJob != null) {
            followJob.cancel(null);
        }
        return Unit.INSTANCE;
    }
}
