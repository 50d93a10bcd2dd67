package androidx.databinding;

import android.view.View;

import java.util.List;

/**
 * Stand-in for the data-binding runtime (databinding-runtime is not on the class path): a mapper
 * from a layout id to the binding that binds the views inflated from it, under the plain names.
 */
public abstract class DataBinderMapper {

    /** The binding for a layout with one root, or null if this mapper does not know the layout. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId);

    /** The binding for a layout with several roots (a merge), or null. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId);

    /** The layout id for a root's tag ("layout/name_0"), or 0. */
    public abstract int getLayoutId(String tag);

    /** Mappers of the modules this one depends on; they are asked too. */
    public List<DataBinderMapper> collectDependencies() {
        return java.util.Collections.emptyList();
    }
}
