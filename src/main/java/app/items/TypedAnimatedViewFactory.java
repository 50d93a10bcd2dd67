package app.items;

import android.content.Context;

public abstract class TypedAnimatedViewFactory<T extends ItemViewHolder> extends
        AnimatedViewFactory {

    public abstract T createHolder(Context context);

    public abstract void bindHolder(ItemViewHolder holder, ResumeAction retryStream);

    /**
     * createView and bindView only delegate; subclasses implement createHolder and bindHolder.
     */
    @Override
    public final T createView(Context context) {
        return createHolder(context);
    }

    @Override
    public final void bindView(ItemViewHolder holder, ResumeAction retryStream) {
        bindHolder(holder, retryStream);
    }
}
