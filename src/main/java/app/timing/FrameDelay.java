package app.timing;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.android.HandlerDispatcherKt;

/** awaitFrame under its shrunk name; hands on to kotlinx.coroutines.android.HandlerDispatcherKt. */
public final class FrameDelay {
    private FrameDelay() {
    }

    /** Suspends until the next display frame and resumes with its time in nanoseconds. */
    public static Object await(Continuation<? super Long> continuation) {
        return HandlerDispatcherKt.awaitFrame(continuation);
    }
}
