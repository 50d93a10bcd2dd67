/*
 * Abstract binding base holding one RecyclerView; the constructor passes root, 0 and component to
 * kg_2, then stores the list view.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.kg_2;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding4 extends kg_2 {

    @NonNull
    public final RecyclerView recyclerView;

    public RecyclerBinding4(Object component, View root, @NonNull RecyclerView recyclerView) {
        super(root, 0, component);
        this.recyclerView = recyclerView;
    }
}
