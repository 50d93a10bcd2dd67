/*
 * Stops the owner PhotoWallFragment2's pull-to-refresh spinner two seconds after launch, logging a
 * debug line before and after the wait. State 0 logs and suspends on a 2000 ms delay. State 1, the
 * resume, falls through to clear the refreshing flag. If the coroutine is cancelled during the
 * delay, the resume rethrows and the spinner is left as it was.
 */
package app.home4;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import logging.Logger;
import app.strings.StringTable;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RefreshTimeoutJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume state: 0 before the delay, 1 after it.
     */
    public int label;
    public final PhotoWallFragment2 owner;

    public RefreshTimeoutJob(PhotoWallFragment2 owner, Continuation<? super RefreshTimeoutJob> completion) {
        super(2, (Continuation) completion);
        this.owner = owner;
    }

    @NotNull
    @Override
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RefreshTimeoutJob(this.owner, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((RefreshTimeoutJob) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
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
                        charAt -= 37;
                        int shifted = charAt % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        charAt = shifted + 33;
                    }
                    chars[index] = (char) charAt;
                }
                throw new IllegalStateException(new String(chars));
            }
            // A failed resume, including cancellation during the delay, rethrows here, so the
            // spinner reset below is skipped.
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            Logger.INSTANCE.debug(StringTable.decodeString("hu1mqeki"), StringTable.decodeString("gsyrx hs{r"));
            // Label is set before suspending, so the resumed call goes straight to the reset. If
            // delay finishes without suspending, execution reaches the same reset at once.
            this.label = 1;
            if (DelayKt.delay(2000L, this) == coroutine_suspended) {
                return coroutine_suspended;
            }
        }
        // The null check covers a fragment whose refresh layout is not set. In that case only the
        // second log line runs.
        SwipeRefreshLayout swipeRefreshLayout = this.owner.refreshLayout;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        Logger.INSTANCE.debug(StringTable.decodeString("hu1mqeki"), StringTable.decodeString("w{mtiPe}syxC2mwVijviwlmrk A jepwi"));
        return Unit.INSTANCE;
    }
}
