package dkz;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A list adapter that inflates one row layout per item (into a gK holder, K) and lets the subclass
 * fill it in dx. hv_2 is the shown list and i5 the context of the list's views. Row clicks go to the
 * bD_2 listener, clicks on the views registered with gK.u to the aK listener.
 */
public abstract class bD<T, K extends gK> extends RecyclerView.Adapter<gK> {
    /** Receives clicks on a row's registered child views. */
    public interface aK {
        void eI(bD adapter, View view, int position);
    }

    /** Receives clicks on a whole row. */
    public interface bD_2 {
        void fg(bD adapter, View view, int position);
    }

    private final int layoutResId;
    public List<T> hv_2;
    public Context i5;
    aK childClickListener;
    bD_2 itemClickListener;

    public bD(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.hv_2 = data == null ? new ArrayList<>() : data;
    }

    /** Fills the row for item. */
    public abstract void dx(K holder, T item);

    /** Shows data in place of the current list. */
    public void setNewData(List<T> data) {
        this.hv_2 = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    /** Appends items to the shown list. */
    public void addData(Collection<? extends T> items) {
        int start = hv_2.size();
        hv_2.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    /** Puts item into the shown list at position. */
    public void addData(int position, T item) {
        hv_2.add(position, item);
        notifyItemInserted(position);
    }

    public List<T> getData() {
        return hv_2;
    }

    /** The item at position, or null when there is none. */
    public T getItem(int position) {
        return position >= 0 && position < hv_2.size() ? hv_2.get(position) : null;
    }

    /** The row layout for the view type. */
    protected int layoutFor(int viewType) {
        return layoutResId;
    }

    @Override
    public gK onCreateViewHolder(ViewGroup parent, int viewType) {
        i5 = parent.getContext();
        View view = LayoutInflater.from(i5).inflate(layoutFor(viewType), parent, false);
        gK holder = new gK(view);
        holder.adapter = this;
        view.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (itemClickListener != null && position != RecyclerView.NO_POSITION) {
                itemClickListener.fg(this, v, position);
            }
        });
        return holder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(gK holder, int position) {
        holder.adapter = this;
        dx((K) holder, hv_2.get(position));
    }

    @Override
    public int getItemCount() {
        return hv_2.size();
    }
}
