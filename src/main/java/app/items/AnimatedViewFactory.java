/*
 * Base for factories that create and bind an item view. It supplies full-width, wrap-content
 * layout params and three Kotlin Duration values: one second to enter, one second to exit and
 * three seconds as the timeout.
 */
package app.items;

import android.content.Context;
import android.view.ViewGroup;

import kotlin.time.DurationKt;

public abstract class AnimatedViewFactory {

    /**
     * Kotlin Duration is an inline class, so these longs hold its encoded form rather than a raw
     * millisecond count; pass them only to code that expects a Duration.
     */
    public final long enterDuration = DurationKt.toDuration(1, kotlin.time.DurationUnit.SECONDS);

    public final long exitDuration = DurationKt.toDuration(1, kotlin.time.DurationUnit.SECONDS);

    public final long timeout = DurationKt.toDuration(
            3,
            kotlin.time.DurationUnit.SECONDS
    );

    public abstract ItemViewHolder createView(Context context);

    public abstract void bindView(ItemViewHolder holder, kotlin.jvm.functions.Function0<kotlin.Unit> retryStream);

    public ViewGroup.LayoutParams createLayoutParams() {
        return new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
    }

    /**
     * DelayedRetryCoroutine reads this value as the wait before it completes, so overriding it
     * changes that wait.
     */
    public long getTimeout() {
        return timeout;
    }
}
