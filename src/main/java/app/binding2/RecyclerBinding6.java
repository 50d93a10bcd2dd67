/*
 * Keeps a root view's RecyclerView for subclasses, which must implement executeBindings; the kg_2
 * constructor gets root, 0 and the object.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.kg_2;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding6 extends kg_2 {
    public final RecyclerView recyclerView;

    public RecyclerBinding6(Object object, View root, RecyclerView recyclerView) {
        super(root, 0, object);
        this.recyclerView = recyclerView;
    }

    public abstract void executeBindings();
}
