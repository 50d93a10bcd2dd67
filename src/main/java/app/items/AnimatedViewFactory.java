package app.items;

import android.content.Context;
import android.view.ViewGroup;

import app.analytics3.CommonUtils;

public abstract class AnimatedViewFactory {

    /**
     * All three values are computed once, when the factory is constructed.
     */
    public final long enterDuration = CommonUtils.getRawValue(kotlin.time.DurationUnit.SECONDS);

    public final long exitDuration = CommonUtils.getRawValue(kotlin.time.DurationUnit.SECONDS);

    public final long timeout = CommonUtils.durationOfUnits(
            3,
            kotlin.time.DurationUnit.SECONDS
    );

    public abstract ItemViewHolder createView(Context context);

    public abstract void bindView(ItemViewHolder holder, ResumeAction retryStream);

    /**
     * Full parent width and content height; override for other sizing.
     */
    public ViewGroup.LayoutParams createLayoutParams() {
        return new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
    }

    /**
     * DelayedRetryCoroutine waits this long.
     */
    public long getTimeout() {
        return timeout;
    }
}
