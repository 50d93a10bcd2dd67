/*
 * Keeps a root view's RecyclerView for subclasses; the kg_2 constructor receives root, 0 and the
 * object.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.kg_2;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBinding5 extends kg_2 {
    public final RecyclerView recyclerView;

    public ListBinding5(Object object, View root, RecyclerView recyclerView) {
        super(root, 0, object);
        this.recyclerView = recyclerView;
    }
}
