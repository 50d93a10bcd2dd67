/*
 * Abstract base for a RecyclerView binding. It stores the view once and requires subclasses to
 * accept a SuperWinFragment viewModel and a SessionViewModel detail.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.bag3.SessionViewModel;
import app.dialog6.SuperWinFragment;

public abstract class RecyclerListBaseBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    public RecyclerListBaseBinding(Object component, View view, RecyclerView recyclerView) {
        super(view, 0, component);
        this.recyclerView = recyclerView;
    }

    /**
     * Both setters take nullable arguments, and the subclass's setVariable routes ids 4 and 35 to
     * them.
     */
    public abstract void setViewModel(@Nullable SuperWinFragment viewModel);

    public abstract void setDetail(@Nullable SessionViewModel detail);
}
