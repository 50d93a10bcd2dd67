/*
 * Abstract binding for a list screen that holds a RecyclerView, a SwipeRefreshLayout and a plain
 * View in final fields.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.kg_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class ListScreenBinding extends kg_2 {

    public static final int ROOT_INDEX = 0;

    public final View emptyView;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView recyclerView;

    public ListScreenBinding(Object _bindingComponent, View _root
        , RecyclerView recyclerView
        , SwipeRefreshLayout swipeRefresh
        , View emptyView
    ) {
        // Zero local fields, since none of the held objects is an included binding.
        super(_root, 0, _bindingComponent);
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.emptyView = emptyView;
    }

}
