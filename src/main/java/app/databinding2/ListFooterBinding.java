package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.kg_2;

/**
 * The binding of a layout included by ListBinding4. The including binding holds it in a slot,
 * makes it contained, and hands rebinds, pending checks and the lifecycle owner on to it; it reads
 * progressView from it.
 */
public abstract class ListFooterBinding extends kg_2 {
    public final TextView progressView;

    public ListFooterBinding(Object bindingComponent, View root, int localFieldCount, TextView progressView) {
        super(root, localFieldCount, bindingComponent);
        this.progressView = progressView;
    }

    /** Sets the view model of the including layout (ListSectionBinding3 hands on its ActionSheetDialog). */
    public abstract void setViewModel(Object viewModel);
}
