package app.binding2;

import android.view.View;

import androidx.databinding.kg_2;

/**
 * The binding of a layout that is one view, the search layout (SearchBindingImpl binds it).
 */
public abstract class SearchBindingBase extends kg_2 {
    public final View searchLayout;

    public SearchBindingBase(Object bindingComponent, View root, View searchLayout) {
        // The layout includes no binding, so no local field is observed.
        super(root, 0, bindingComponent);
        this.searchLayout = searchLayout;
    }
}
