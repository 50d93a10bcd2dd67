package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.kg_2;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.handlers.SearchViewModel;

/**
 * Binding of the room pay dialog (RoomPayDialogFragment): the overlay that confirms, the pay
 * button, the rule link and the grid of items. The view model is the fragment's SearchViewModel.
 */
public abstract class RoomPayDialogBinding extends kg_2 {
    public final View overlayView;
    public final TextView payButton;
    public final TextView ruleView;
    public final RecyclerView recyclerView;
    public SearchViewModel viewModel;

    public RoomPayDialogBinding(Object bindingComponent, View root, View overlayView, TextView payButton, TextView ruleView, RecyclerView recyclerView) {
        super(root, 0, bindingComponent);
        this.overlayView = overlayView;
        this.payButton = payButton;
        this.ruleView = ruleView;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(SearchViewModel viewModel);

    /** Inflates this binding's layout and binds it. */
    public static RoomPayDialogBinding inflate(android.view.LayoutInflater inflater) {
        return (RoomPayDialogBinding) androidx.databinding.ViewDataBinding.hW(inflater, com.syradex.lite.vibe.app.R.layout.room_pay_dialog, null, false, null);
    }
}
