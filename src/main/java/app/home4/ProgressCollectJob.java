/*
 * Keeps the owner PhotoWallFragment's random-match counter in step with
 * CounterStateHolder.counterFlow while the fragment is at least STARTED. The outer job calls
 * repeatOnLifecycle. That call launches ProgressStartedJob each time the lifecycle reaches STARTED
 * and cancels it when the lifecycle drops below. The inner job collects the shared flow, and its
 * ProgressCollector writes each integer into the binding's match view. Both jobs use label as a
 * resume state: 0 before suspending, 1 after, and any other value throws.
 */
package app.home4;

import app.binding2.RandomMatchBaseBinding;
import app.block.CounterStateHolder;

import androidx.appcompat.widget.DB;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.RepeatOnLifecycleKt;

import com.syradex.lite.vibe.app.internal.widget.RandomMatchView;

import kotlin.KotlinNothingValueException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.SharedFlow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ProgressCollectJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final PhotoWallFragment owner;

    /**
     * Body run by repeatOnLifecycle on each entry into STARTED. It collects the counter flow until
     * the lifecycle stops and cancels it.
     */
    public static final class ProgressStartedJob extends SuspendLambda implements Function2<Object, Object, Object> {
        public int label;
        public final PhotoWallFragment owner;

        /**
         * Receives each counter value and pushes it into the match view.
         */
        public static final class ProgressCollector<T> implements FlowCollector {
            public final PhotoWallFragment owner;

            public ProgressCollector(PhotoWallFragment owner) {
                this.owner = owner;
            }

            @Nullable
            @Override
            public final Object emit(@Nullable Object value, @NotNull Continuation continuation) {
                // Each value is cast to Number, so a null emission throws NullPointerException at
                // intValue.
                int i = ((Number) value).intValue();
                RandomMatchBaseBinding find = owner.binding;
                // With no binding, the count is dropped rather than kept for later.
                if (find != null) {
                    RandomMatchView.setCount(find.matchView, i);
                }
                return Unit.INSTANCE;
            }
        }

        public ProgressStartedJob(PhotoWallFragment owner, Continuation<? super ProgressStartedJob> completion) {
            super(2, (Continuation) completion);
            this.owner = owner;
        }

        @NotNull
        @Override
        public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new ProgressStartedJob(this.owner, (Continuation) continuation);
        }

        @Override
        public final Object invoke(Object scope, Object completion) {
            return ((ProgressStartedJob) (Continuation) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }

        @Nullable
        @Override
        public final Object invokeSuspend(@NotNull Object result) {
            Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            int i = this.label;
            if (i != 0) {
                if (i != 1) {
                    // Reached only when label is neither 0 nor 1. The method throws
                    // IllegalStateException with a message built from the literal.
                    char[] chars = new char[47];
                    for (int index = 0; index < 47; index++) {
                        int charAt = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(index);
                        if (charAt <= 127 && charAt >= 33) {
                            int shifted = DB.hW(charAt, 33, 4, 94);
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            charAt = shifted + 33;
                        }
                        chars[index] = (char) charAt;
                    }
                    throw new IllegalStateException(new String(chars));
                }
                ResultKt.throwOnFailure(result);
            } else {
                ResultKt.throwOnFailure(result);
                SharedFlow<Integer> sharedFlow = CounterStateHolder.counterFlow;
                ProgressCollector progressCollector = new ProgressCollector(this.owner);
                this.label = 1;
                // Collecting a SharedFlow never completes normally; it ends only by cancellation,
                // which repeatOnLifecycle triggers when the lifecycle leaves STARTED.
                if (sharedFlow.collect(progressCollector, this) == coroutine_suspended) {
                    return coroutine_suspended;
                }
            }
            // Marks the normal-return path after collect as impossible.
            throw new KotlinNothingValueException();
        }
    }

    public ProgressCollectJob(PhotoWallFragment owner, Continuation<? super ProgressCollectJob> completion) {
        super(2, (Continuation) completion);
        this.owner = owner;
    }

    @NotNull
    @Override
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ProgressCollectJob(this.owner, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ProgressCollectJob) (Continuation) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int i = this.label;
        if (i != 0) {
            if (i != 1) {
                // Any label other than 0 or 1 throws IllegalStateException with a message built
                // from the literal.
                char[] chars = new char[47];
                for (int index = 0; index < 47; index++) {
                    int charAt = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(index);
                    if (charAt <= 127 && charAt >= 33) {
                        int shifted = DB.hW(charAt, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        charAt = shifted + 33;
                    }
                    chars[index] = (char) charAt;
                }
                throw new IllegalStateException(new String(chars));
            }
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            // With STARTED, collection stops when the fragment stops and restarts on the next
            // start, so the view is not updated while stopped.
            Lifecycle.State state = Lifecycle.State.STARTED;
            PhotoWallFragment photoWallFragment = this.owner;
            ProgressStartedJob progressStartedJob = new ProgressStartedJob(photoWallFragment, null);
            this.label = 1;
            // repeatOnLifecycle suspends until the fragment's lifecycle is destroyed. The resume
            // then lands in state 1 and returns Unit.
            if (RepeatOnLifecycleKt.repeatOnLifecycle(photoWallFragment, state, progressStartedJob, this) == coroutine_suspended) {
                return coroutine_suspended;
            }
        }
        return Unit.INSTANCE;
    }
}
