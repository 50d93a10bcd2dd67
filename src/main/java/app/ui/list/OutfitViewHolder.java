/*
 * View holder that keeps its HonorOutfitView typed, so binding can set the image URL without
 * casting itemView.
 */
package app.ui.list;

import androidx.recyclerview.widget.RecyclerView;

import com.syradex.ext.adapter.HonorOutfitView;

public final class OutfitViewHolder extends RecyclerView.ViewHolder {
    public final HonorOutfitView outfitView;

    public OutfitViewHolder(HonorOutfitView honorOutfitView) {
        super(honorOutfitView);
        this.outfitView = honorOutfitView;
    }
}
