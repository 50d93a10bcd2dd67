/*
 * Adapter for lists that use a single layout. Every position maps to getLayoutResId(), and the
 * position-aware bind drops the position and calls the two-argument bindItem that subclasses
 * implement.
 */
package app.ui5;

public abstract class BaseBindingAdapter<T> extends BindingAdapter<T> {
    public abstract int getLayoutResId();

    public abstract void bindItem(T item, androidx.databinding.ViewDataBinding binding);

    public BaseBindingAdapter(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public final int getItemLayout(int position) {
        return getLayoutResId();
    }

    @Override
    public final void bindItem(int pos, T item, androidx.databinding.ViewDataBinding binding) {
        bindItem(item, binding);
    }
}
