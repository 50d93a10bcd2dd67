/*
 * Abstract kg_2 base that keeps the given RecyclerView as listView; its super call passes a fixed
 * 0.
 */
package app.binding2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseListBinding extends androidx.databinding.kg_2 {
    public final RecyclerView listView;

    public BaseListBinding(Object obj, View view, RecyclerView recyclerView) {
        super(view, 0, obj);
        this.listView = recyclerView;
    }
}
