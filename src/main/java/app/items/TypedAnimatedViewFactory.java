/*
 * Makes createView and bindView final pass-throughs to the abstract createHolder and bindHolder,
 * so subclasses implement those two hooks instead of the base methods.
 */
package app.items;

import android.content.Context;

public abstract class TypedAnimatedViewFactory extends
        AnimatedViewFactory {

    public abstract ItemViewHolder createHolder(Context context);

    public abstract void bindHolder(ItemViewHolder holder, kotlin.jvm.functions.Function0<kotlin.Unit> retryStream);

    @Override
    public final ItemViewHolder createView(Context context) {
        return createHolder(context);
    }

    @Override
    public final void bindView(ItemViewHolder holder, kotlin.jvm.functions.Function0<kotlin.Unit> retryStream) {
        bindHolder(holder, retryStream);
    }
}
