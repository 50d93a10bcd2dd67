/*
 * Abstract binding for a list layout made of a header binding, a RecyclerView, a footer binding
 * and a divider, bound to an ActionSheetDialog view model through setViewModel. The constructor
 * passes 2 as the middle kg_2 argument and copies one view out of each nested binding, and inflate
 * builds an instance from the action_sheet layout.
 */
package app.databinding2;

import android.view.View;

import app.pk.ui.ActionSheetDialog;

public abstract class ListBinding4 extends androidx.databinding.kg_2 {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public final app.databinding2.EmptyCallback headerBinding;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final app.databinding2.ListFooterBinding footerBinding;
    public final android.view.View divider;
    public final android.view.View headerIcon;
    public final android.widget.TextView titleView;

        public ActionSheetDialog viewModel;

    public ListBinding4(Object bindingComponent, View root,
            app.databinding2.EmptyCallback headerBinding, androidx.recyclerview.widget.RecyclerView recyclerView,
            app.databinding2.ListFooterBinding footerBinding, android.view.View divider) {
        super(root, 2, bindingComponent);
        this.headerBinding = headerBinding;
        this.recyclerView = recyclerView;
        this.footerBinding = footerBinding;
        this.divider = divider;
        // headerBinding and footerBinding must be non-null here: their progressView fields are
        // read to fill headerIcon and titleView, and a null argument throws NullPointerException.
        this.headerIcon = headerBinding.progressView;
        this.titleView = footerBinding.progressView;
    }

    public abstract void setViewModel(ActionSheetDialog viewModel);

    /** Inflates this binding's layout and binds it. */
    public static ListBinding4 inflate(android.view.LayoutInflater inflater) {
        return (ListBinding4) androidx.databinding.ViewDataBinding.hW(inflater, com.syradex.lite.vibe.app.R.layout.action_sheet, null, false, null);
    }
}
