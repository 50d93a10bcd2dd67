package app.databinding2;

import android.view.View;

import androidx.databinding.kg_2;

/**
 * The binding of the header that ListBinding4 includes (its impls cast it as SectionHeaderBinding):
 * ListBinding4 reads progressView from it as its headerIcon, and hands it the view model.
 */
public abstract class EmptyCallback extends kg_2 {
    public final View progressView;

    public EmptyCallback(Object bindingComponent, View root, int localFieldCount, View progressView) {
        super(root, localFieldCount, bindingComponent);
        this.progressView = progressView;
    }

    /** Sets the view model of the including layout (ListSectionBinding3 hands on its ActionSheetDialog). */
    public abstract void setViewModel(Object viewModel);
}
