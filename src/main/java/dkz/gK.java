package dkz;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Row holder of a bD adapter: finds its views by id (once each) and sets their text and visibility. */
public class gK extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    bD<?, ?> adapter;

    public gK(View itemView) {
        super(itemView);
    }

    /** The view with this id in the row, or null. */
    public View getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return view;
    }

    /** Sets the text of the TextView with this id. */
    public gK al(int id, CharSequence text) {
        TextView view = (TextView) getView(id);
        view.setText(text);
        return this;
    }

    /** Shows the view with this id, or hides it without keeping its space. */
    public gK dx(int id, boolean visible) {
        getView(id).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /** Makes clicks on the views with these ids reach the adapter's child-click listener. */
    public gK u(int... ids) {
        for (int id : ids) {
            View view = getView(id);
            if (view != null) {
                view.setOnClickListener(v -> {
                    int position = getAdapterPosition();
                    if (adapter != null && adapter.childClickListener != null && position != RecyclerView.NO_POSITION) {
                        adapter.childClickListener.eI(adapter, v, position);
                    }
                });
            }
        }
        return this;
    }
}
