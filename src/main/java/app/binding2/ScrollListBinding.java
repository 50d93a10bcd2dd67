/*
 * Keeps the NoScrollBarRecyclerView of a root view for subclasses; the kg_2 constructor receives
 * root, 0 and the object.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.kg_2;

import com.syradex.lite.vibe.app.internal.widget.recyclerview.NoScrollBarRecyclerView;

public abstract class ScrollListBinding extends kg_2 {
    public final NoScrollBarRecyclerView recyclerView;

    public ScrollListBinding(Object object, View root, NoScrollBarRecyclerView recyclerView) {
        super(root, 0, object);
        this.recyclerView = recyclerView;
    }
}
