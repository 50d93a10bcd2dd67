// BaseRecyclerViewAdapterHelper's multi-item adapter (served: io.github.cymchad:BaseRecyclerViewAdapterHelper
// 3.0.14, BaseMultiItemQuickAdapter), under the name the pay dialog's product list extends, over the
// project's quick adapter app.adapterbase.BaseBinderAdapter: each item tells its row type through
// dpw.eI.getItemType(), addItemType maps a type to a row layout, and a type with no layout (or an
// item that tells none) gets the adapter's own layout. The library's typed setNewData(List<T>) is
// setNewItems here: BaseBinderAdapter holds Objects, so a typed setNewData would clash with its own.
package adapters;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import AdapterBase.BaseViewHolder;
import app.adapterbase.BaseBinderAdapter;
import dpw.eI;

public abstract class MultiTypeAdapter<T> extends BaseBinderAdapter {
    private final SparseIntArray layouts = new SparseIntArray();
    private final int layoutResId;

    public MultiTypeAdapter(int layoutResId, List<? extends T> data) {
        super(layoutResId, data);
        this.layoutResId = layoutResId;
    }

    public void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    /** Shows these items in place of the ones shown (a copy, so later changes to the list stay out). */
    public void setNewItems(List<T> data) {
        setNewData(data == null ? new ArrayList<>() : new ArrayList<Object>(data));
    }

    @Override
    protected int getDefItemViewType(int position) {
        Object item = getData().get(position);
        return item instanceof eI ? ((eI) item).getItemType() : super.getDefItemViewType(position);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, layouts.get(viewType, layoutResId));
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        ItemHolder holder = new ItemHolder(view);
        holder.adapter = this;
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected final void convert(BaseViewHolder holder, Object item) {
        convert((ItemHolder) holder, (T) item);
    }

    protected abstract void convert(ItemHolder holder, T item);
}
