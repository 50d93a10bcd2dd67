/*
 * An abstract base binding that keeps a root LinearLayout and two nested bindings, a ListBinding5
 * and a PanelBinding3. It copies each nested binding's RecyclerView into its own field for direct
 * access. The static bind method turns an already inflated view into this type through
 * ViewDataBinding.u with R.layout.pb4.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListPanelBaseBinding extends ViewDataBinding {

    public static final int NO_VALUE;

    public final RecyclerView recyclerView;

    public final RecyclerView secondaryRecycler;

    public final LinearLayout rootLayout;

    public final ListBinding5 listBinding;

    public final PanelBinding3 panelBinding;

    static {
        NO_VALUE = 0;
    }

    public ListPanelBaseBinding(Object obj, View view, LinearLayout linearLayout, ListBinding5 listBinding, PanelBinding3 panelBinding) {
        super(view, 2, obj);
        this.rootLayout = linearLayout;
        this.listBinding = listBinding;
        this.panelBinding = panelBinding;
        // Both nested bindings are dereferenced here, so the constructor needs them non-null.
        this.recyclerView = listBinding.recyclerView;
        LinearLayout linearLayout2 = panelBinding.linearLayout;
        this.secondaryRecycler = panelBinding.recyclerView;
    }

    /** Binds an inflated root of this binding's layout. */
    public static ListPanelBaseBinding bind(View view) {
        // The cast throws ClassCastException if u returns a binding of another type.
        return (ListPanelBaseBinding) androidx.databinding.ViewDataBinding.u(view, com.syradex.lite.vibe.app.R.layout.pb4, null);
    }
}
