/*
 * RecyclerView adapter that shows one HonorOutfitView for each image URL string in its list.
 */
package app.ui.list;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.syradex.ext.adapter.HonorOutfitView;

import java.util.List;

public final class OutfitAdapter extends RecyclerView.Adapter<OutfitViewHolder> {
    public final List<String> items;

    public OutfitAdapter(List<String> list) {
        // Keeps the caller's list itself rather than a copy, so later changes show once the
        // adapter is notified.
        this.items = list;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(OutfitViewHolder outfitViewHolder, int i) {
        outfitViewHolder.outfitView.setImgUrl(this.items.get(i));
    }

    @Override
    public final OutfitViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view type is ignored, and every row gets a new HonorOutfitView with no attribute
        // set.
        return new OutfitViewHolder(new HonorOutfitView(viewGroup.getContext(), null));
    }
}
