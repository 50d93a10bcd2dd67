/*
 * Waits 2000 ms and then turns off the refreshing indicator on the fragment's SwipeRefreshLayout.
 * invoke creates a fresh copy through create and runs invokeSuspend on it. invokeSuspend first
 * starts the delay and returns the suspension marker if it is pending. On resume with label 1 it
 * clears the indicator and returns Unit.
 */
package app.banner2;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.utils.CoroutineDelay;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class HideRefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume point: 0 before the delay and 1 after it. Any other value reaches the default branch,
     * which throws IllegalStateException.
     */
    public int label;
    public final LiveWallFragment2 fragment;

    public HideRefreshCoroutine(LiveWallFragment2 liveWallFragment2,
                                Continuation<? super HideRefreshCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = liveWallFragment2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new HideRefreshCoroutine(this.fragment,
                (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HideRefreshCoroutine) (Object) create(
                (CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons =
                CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                // label is set before delay so that a resumed call continues in case 1 instead of
                // starting a second 2000 ms wait.
                this.label = 1;
                if (CoroutineDelay.delay(2000L, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
                break;
            case 1:
                // A failure passed in on resume, such as cancellation, is rethrown here, so the
                // indicator is left as it is.
                ResultKt.throwOnFailure(obj);
                break;
            default:
                // Shift-decodes the message characters
                char[] chars = new char[47];
                for (int i = 0; i < 47; i++) {
                    int charAt = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                    if (charAt <= 127 && charAt >= 33) {
                        int shifted = androidx.appcompat.widget.DB.hW(charAt, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        charAt = shifted + 33;
                    }
                    chars[i] = (char) charAt;
                }
                throw new IllegalStateException(new String(chars));
        }
        SwipeRefreshLayout swipeRefreshLayout =
                this.fragment.refreshLayout;
        // refreshLayout is a field that can be null. When it is null, nothing is hidden and the
        // block still finishes with Unit.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        return Unit.INSTANCE;
    }
}
