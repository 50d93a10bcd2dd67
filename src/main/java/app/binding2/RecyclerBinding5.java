/*
 * Abstract binding base keeping one RecyclerView; the kg_2 constructor receives the root view, 0
 * and the binding component.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.kg_2;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding5 extends kg_2 {
    public final RecyclerView recyclerView;

    public RecyclerBinding5(Object bindingComp, View view, RecyclerView recyclerView) {
        super(view, 0, bindingComp);
        this.recyclerView = recyclerView;
    }
}
