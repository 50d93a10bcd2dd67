package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.kg_2;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.handlers.PlaybackViewModel;

/**
 * Binding of the room pay list sheet (RoomPayListFragment): the entry that opens the panel, the
 * rule link and the list. The view model is the fragment's PlaybackViewModel.
 */
public abstract class RoomPayListBinding extends kg_2 {
    public final TextView progressView;
    public final TextView ruleView;
    public final RecyclerView recyclerView;
    public PlaybackViewModel viewModel;

    public RoomPayListBinding(Object bindingComponent, View root, TextView progressView, TextView ruleView, RecyclerView recyclerView) {
        super(root, 0, bindingComponent);
        this.progressView = progressView;
        this.ruleView = ruleView;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(PlaybackViewModel viewModel);

    /** Inflates this binding's layout and binds it. */
    public static RoomPayListBinding inflate(android.view.LayoutInflater inflater) {
        return (RoomPayListBinding) androidx.databinding.ViewDataBinding.hW(inflater, com.syradex.lite.vibe.app.R.layout.room_pay_list, null, false, null);
    }
}
