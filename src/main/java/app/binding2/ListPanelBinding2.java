/*
 * Abstract binding for a list panel that holds an included toolbar binding, a ConstraintLayout, a
 * RecyclerView and a plain View, all fixed at construction.
 */
package app.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.kg_2;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListPanelBinding2 extends kg_2 {

    public static final int ROOT_INDEX = 0;

    public final ToolbarBinding2 listPanel;
    public final ConstraintLayout listLayout;
    public final View emptyView;
    public final RecyclerView recyclerView;

    public ListPanelBinding2(Object _bindingComponent, View _root
        , ToolbarBinding2 listPanel
        , ConstraintLayout listLayout
        , RecyclerView recyclerView
        , View emptyView
    ) {
        // One local field, matching the single included binding, listPanel.
        super(_root, 1, _bindingComponent);
        this.listPanel = listPanel;
        this.listLayout = listLayout;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
    }

}
