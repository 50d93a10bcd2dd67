package dkz;

import android.util.SparseIntArray;

import java.util.List;

/** A bD adapter whose items (dpw.eI) choose their row layout by type; i5 adds a type's layout. */
public abstract class g<T extends dpw.eI> extends bD<T, gK> {
    private final SparseIntArray layouts = new SparseIntArray();

    public g(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    /** Shows items of this type with the layout. */
    public void i5(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    public int getItemViewType(int position) {
        return hv_2.get(position).getItemType();
    }

    @Override
    protected int layoutFor(int viewType) {
        return layouts.get(viewType);
    }
}
