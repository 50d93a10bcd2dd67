/*
 * RecyclerView adapter over Country items, built on a generic base adapter that owns the items
 * list and the context. Each row's view holder finds its text views and forwards taps to the
 * adapter's listener, along with the country it holds.
 */
package app.ui.list;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.model.Country;

import java.util.ArrayList;
import java.util.List;

public final class CountryAdapter extends app.countrylist.CountryAdapter<CountryAdapter.CountryViewHolder, Country> {
    public OnCountryClickListener listener;

    public interface OnCountryClickListener {
        void onCountrySelected(Country item);
    }

    /**
     * Clears the base list, then copies the caller's countries into it. A null or empty argument
     * leaves an empty list, and later changes to the caller's list are not seen.
     */
    public CountryAdapter(Context context, List<Country> countryList) {
        if (items == null) {
            items = new ArrayList<>();
        }
        items.clear();
        if (countryList != null && !countryList.isEmpty()) {
            items.addAll(countryList);
        }
        this.context = context;
    }

    public final class CountryViewHolder extends RecyclerView.ViewHolder {
        /**
         * Not assigned in this class. A click passes whatever this field holds, which is null
         * until something sets it.
         */
        public Country country;
        public final TextView codeView;
        public final TextView nameView;

        public CountryViewHolder(View view) {
            super(view);

            this.nameView = (TextView) view.findViewById(R.id.lwi);
            this.codeView = (TextView) view.findViewById(R.id.lwc);
            TextView extView = (TextView) view.findViewById(R.id.lwf);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    CountryViewHolder countryViewHolder = CountryViewHolder.this;
                    // The listener is read at click time, so one set after the holders exist still
                    // receives taps. A null listener drops the tap.
                    OnCountryClickListener onCountryClickListener = countryViewHolder.outer().listener;
                    if (onCountryClickListener != null) {
                        onCountryClickListener.onCountrySelected(countryViewHolder.country);
                    }
                }
            });
        }

        /**
         * Gives the anonymous click handler access to the enclosing adapter.
         */
        final CountryAdapter outer() {
            return CountryAdapter.this;
        }
    }
}
