/*
 * Abstract binding base for a list section built from a ConstraintLayout, a ControlPanelView part,
 * a RecyclerView and an included CounterBinding, all held as final fields.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.kg_2;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListSectionBinding extends kg_2  {

    public final ConstraintLayout rootLayout;

    public final ControlPanelView contentPart;

    public final RecyclerView listView;

    public final CounterBinding countBinding;

    public ListSectionBinding(Object dataBindingComponent, View itemView,
          ConstraintLayout rootLayout,
          ControlPanelView contentPart,
          RecyclerView listView,
          CounterBinding countBinding) {
        // Passes 2 to kg_2, matching the two local field ids, 0 and 1, that
        // ListSectionFullBinding.hv handles for the counter and the content part.
        super(itemView, 2, dataBindingComponent);
        
        this.rootLayout = rootLayout;
        this.contentPart = contentPart;
        this.listView = listView;
        this.countBinding = countBinding;
    }

}
