package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the data-binding runtime (databinding-runtime is not on the class path): the
 * layout-to-binding mapper under its obfuscated member names (aK, fg: bindings for one or several
 * roots; al: layout id of a tag; u: the mappers depended on). The plain names hand on to them.
 */
public abstract class cD extends DataBinderMapper {

    public abstract ViewDataBinding aK(eI component, View view, int layoutId);

    public ViewDataBinding fg(eI component, View[] views, int layoutId) {
        return null;
    }

    public int al(String tag) {
        return 0;
    }

    public List<cD> u() {
        return Collections.emptyList();
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return aK(component, view, layoutId);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return fg(component, views, layoutId);
    }

    @Override
    public final int getLayoutId(String tag) {
        return al(tag);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        return new ArrayList<DataBinderMapper>(u());
    }
}
