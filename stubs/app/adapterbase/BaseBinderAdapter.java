// BaseRecyclerViewAdapterHelper's quick adapter (served: io.github.cymchad:BaseRecyclerViewAdapterHelper
// 3.0.14), under the name that the project's list adapters extend, with the members of the library's
// 2.x line that they still use: the context fields, the listener fields and their interfaces, child
// clicks registered from the view holder, and load-more over the library's load-more module. One
// row layout, a list of items, and convert() to bind each row.
package app.adapterbase;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.ArrayList;
import java.util.List;

import AdapterBase.BaseViewHolder;

public abstract class BaseBinderAdapter extends BaseQuickAdapter<Object, BaseViewHolder> implements LoadMoreModule {
    /** The context of the list this adapter is attached to; null before that. */
    public Context context;
    public Context mContext;

    public Listener onItemClickListener;
    public Listener onItemChildClickListener;
    public Listener onItemLongClickListener;

    public BaseBinderAdapter(int layoutResId, List<?> data) {
        super(layoutResId, data == null ? new ArrayList<>() : new ArrayList<Object>(data));
    }

    public BaseBinderAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    @Override
    protected abstract void convert(BaseViewHolder holder, Object item);

    /** The row-click listener, as the Kotlin callers name it (itemClickListener). */
    public Listener getItemClickListener() {
        return onItemClickListener;
    }

    public void setItemClickListener(Listener listener) {
        onItemClickListener = listener;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        context = recyclerView.getContext();
        mContext = context;
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        BaseViewHolder holder = new BaseViewHolder(view);
        holder.adapter = this;
        return holder;
    }

    /** Row clicks reach the listener fields as well as the library's own listeners. */
    @Override
    protected void bindViewClickListener(BaseViewHolder holder, int viewType) {
        super.bindViewClickListener(holder, viewType);
        holder.itemView.setOnClickListener(v -> {
            int position = itemPosition(holder);
            if (position >= 0) setOnItemClick(v, position);
        });
        holder.itemView.setOnLongClickListener(v -> {
            int position = itemPosition(holder);
            return position >= 0 && setOnItemLongClick(v, position);
        });
    }

    @Override
    protected void setOnItemClick(View view, int position) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(this, view, position);
        } else {
            super.setOnItemClick(view, position);
        }
    }

    @Override
    protected boolean setOnItemLongClick(View view, int position) {
        if (onItemLongClickListener != null) {
            onItemLongClickListener.onItemLongClick(this, view, position);
            return true;
        }
        return super.setOnItemLongClick(view, position);
    }

    /** Hands a click on a child view that [holder] registered to the child-click listener. */
    public void dispatchChildClick(BaseViewHolder holder, View view) {
        int position = itemPosition(holder);
        if (position < 0) return;
        if (onItemChildClickListener != null) {
            onItemChildClickListener.onItemChildClick(this, view, position);
        } else {
            setOnItemChildClick(view, position);
        }
    }

    private int itemPosition(BaseViewHolder holder) {
        int position = holder.getBindingAdapterPosition();
        return position == RecyclerView.NO_POSITION ? -1 : position - getHeaderLayoutCount();
    }

    /** The 2.x form: the rows become a copy of any list (the library keeps and edits the list it is given). */
    public void setNewData(java.util.Collection<?> data) {
        super.setNewData(data == null ? null : new ArrayList<Object>(data));
    }

    /** Calls [listener] when the list nears its end, while loading more is enabled. */
    public void setOnLoadMoreListener(Listener listener, RecyclerView recyclerView) {
        getLoadMoreModule().setOnLoadMoreListener(listener::onLoadMoreRequested);
    }

    /** The same for a Kotlin function, as the Kotlin list screens pass it. */
    public void setOnLoadMoreListener(kotlin.jvm.functions.Function0<?> listener, RecyclerView recyclerView) {
        getLoadMoreModule().setOnLoadMoreListener(listener::invoke);
    }

    /** The page asked for has arrived; more may be asked for. */
    public void loadMoreComplete() {
        getLoadMoreModule().loadMoreComplete();
    }

    /** There is nothing more to load. */
    public void loadMoreEnd() {
        getLoadMoreModule().loadMoreEnd(false);
    }

    /** There is nothing more to load; with gone the load-more row is hidden instead of showing the end. */
    public void loadMoreEnd(boolean gone) {
        getLoadMoreModule().loadMoreEnd(gone);
    }

    /**
     * The callbacks of the list: a row click, a click on a child view that the holder registered,
     * a long click, and a request for more rows. An implementer overrides the ones it handles.
     */
    public interface Listener {
        default void onItemClick(BaseBinderAdapter adapter, View view, int position) {
        }

        default void onItemChildClick(BaseBinderAdapter adapter, View view, int position) {
        }

        default void onItemLongClick(BaseBinderAdapter adapter, View view, int position) {
        }

        default void onLoadMoreRequested() {
        }
    }

    public interface ItemClickListener extends Listener {
    }

    public interface OnItemClickListener extends Listener {
    }

    public interface ItemChildClickListener extends Listener {
    }

    public interface ItemLongClickListener extends Listener {
    }

    public interface RequestLoadMoreListener extends Listener {
    }

    public interface LoadMoreListener extends Listener {
    }

    public interface OnLoadMoreListener extends Listener {
    }
}
