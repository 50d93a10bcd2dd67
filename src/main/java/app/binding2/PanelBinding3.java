/*
 * Groups a LinearLayout, a RecyclerView and a nested IncludedBinding header of one root, all fixed
 * at construction; it passes 1, not 0, to the kg_2 constructor.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.kg_2;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PanelBinding3 extends kg_2 {
    public final LinearLayout linearLayout;
    public final RecyclerView recyclerView;
    public final IncludedBinding header;

    public PanelBinding3(Object object, View root, LinearLayout linearLayout, RecyclerView fieldsView, IncludedBinding header) {
        super(root, 1, object);
        this.linearLayout = linearLayout;
        this.recyclerView = fieldsView;
        this.header = header;
    }
}
