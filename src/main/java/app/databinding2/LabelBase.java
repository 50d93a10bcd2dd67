package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.kg_2;

import app.dialog5.ResultDialogFragment;

/**
 * The binding of the result dialog's content label layout, which BaseTitleBinding includes: its
 * label, bound to the dialog that the including binding hands on with setViewModel.
 */
public abstract class LabelBase extends kg_2 {
    public final TextView label;
    public ResultDialogFragment viewModel;

    public LabelBase(Object bindingComponent, View root, TextView label) {
        super(root, 0, bindingComponent);
        this.label = label;
    }

    public abstract void setViewModel(ResultDialogFragment viewModel);
}
