package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.kg_2;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of a list screen with an empty state: the root, the content column, the list, the empty
 * text and the included toolbar, which it observes as local field 0.
 */
public abstract class ToolbarBinding8 extends kg_2 {
    public final ConstraintLayout rootLayout;
    public final LinearLayout contentLayout;
    public final RecyclerView recyclerView;
    public final TextView emptyView;
    public final ToolbarIncludeBinding toolbarBinding;

    public ToolbarBinding8(Object bindingComponent, View root, ConstraintLayout rootLayout, LinearLayout contentLayout, RecyclerView recyclerView, TextView emptyView, ToolbarIncludeBinding toolbarBinding) {
        super(root, 1, bindingComponent);
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.toolbarBinding = toolbarBinding;
    }
}
