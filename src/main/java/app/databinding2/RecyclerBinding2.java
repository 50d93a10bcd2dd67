/*
 * Abstract binding base for a layout with one RecyclerView, kept as recycler; MainScreenBinding2
 * holds one as itemList and watches it as local field 4.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.kg_2;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding2 extends kg_2  {

    public final RecyclerView recycler;

    public RecyclerBinding2(Object dataBindingComponent, View itemView, RecyclerView recycler) {
        super(itemView, 0, dataBindingComponent);
        
        this.recycler = recycler;
    }

}
