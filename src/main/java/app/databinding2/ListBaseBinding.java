/*
 * Abstract base binding that exposes one RecyclerView from its layout, as a final field set once
 * in the constructor.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBaseBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    public ListBaseBinding(Object component, View view, RecyclerView recyclerView) {
        super(view, 0, component);
        this.recyclerView = recyclerView;
    }
}
