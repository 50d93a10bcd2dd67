/*
 * Abstract binding base for a list screen that holds a RecyclerView and one included binding, and
 * exposes that include's textView as textEmpty. includeEmpty must be non-null, because the
 * constructor reads the field from it.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseListBinding extends androidx.databinding.kg_2 {
    public static final int DEFAULT_VALUE;
    public final RecyclerView recyclerList;
    public final ListItemBinding3 includeEmpty;
    public final TextView textEmpty;

    static {
        DEFAULT_VALUE = 0;
    }

    public BaseListBinding(Object bindingComponent, View root, RecyclerView recyclerList, ListItemBinding3 includeEmpty) {
        super(root, 1, bindingComponent);
        this.recyclerList = recyclerList;
        this.includeEmpty = includeEmpty;
        this.textEmpty = this.includeEmpty.textView;
    }
}
