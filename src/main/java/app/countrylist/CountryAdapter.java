package app.countrylist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.syradex.lib.images.LayoutInflaters;
import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.model.Country;

import java.util.ArrayList;

/**
 * Subclasses must be app.ui.list.CountryAdapter with T as Country. The bind and create methods cast to
 * those types and throw ClassCastException for any other subclass.
 */
public abstract class CountryAdapter<VH extends RecyclerView.ViewHolder, T> extends RecyclerView.Adapter<VH> {

    public ArrayList<T> items;

    public Context context;

    @Override
    public final int getItemCount() {
        // A null list counts as empty, so the view shows no rows until items is assigned.
        return items == null ? 0 : items.size();
    }

    @Override
    public final void onBindViewHolder(VH holder, int position) {
        if (items == null) {
            return;
        }
        // A position past the end leaves the holder showing whatever it was last bound to.
        Country showItem = position < items.size() ? (Country) items.get(position) : null;
        app.ui.list.CountryAdapter.CountryViewHolder countryHolder = (app.ui.list.CountryAdapter.CountryViewHolder) holder;
        if (countryHolder != null && showItem != null) {
            countryHolder.country = showItem;
            countryHolder.nameView.setText(showItem.getName());
            countryHolder.codeView.setText(showItem.getMcc());
        }
    }

    @Override
    public final VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // context must be set before the first row is created.
        View convertView = LayoutInflaters.from(context).inflate(R.layout.item_country, parent, false);
        app.ui.list.CountryAdapter adapter = (app.ui.list.CountryAdapter) this;
        // CountryViewHolder is an inner class, so it needs this adapter as its enclosing instance.
        return (VH) adapter.new CountryViewHolder(convertView);
    }
}
