/*
 * A RecyclerView adapter that shows each gift data item in a gift item view of fixed size.
 * onCreateViewHolder builds that view in code at 91 by 95 dp and wraps it in a GiftViewHolder.
 * onBindViewHolder then passes the item at the bound position to that view. The list is kept by
 * reference and its size is the item count, so it must not be null.
 */
package app.promote;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.fragment.AppUtils;

import com.syradex.lite.vibe.app.internal.widget.PromoteActivityGiftItemView;
import com.syradex.lite.vibe.app.lib_commons.model.gift.PromoteActivityGiftItemData;

import java.util.List;

public final class PromoteGiftAdapter extends RecyclerView.Adapter {
    public final List<PromoteActivityGiftItemData> gifts;

    public PromoteGiftAdapter(List<PromoteActivityGiftItemData> gifts) {
        this.gifts = gifts;
    }

    @Override
    public final int getItemCount() {
        return this.gifts.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder creates only GiftViewHolder instances.
        GiftViewHolder holder = (GiftViewHolder) viewHolder;
        PromoteActivityGiftItemData gift = this.gifts.get(i);
        holder.itemView.setContent(gift);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // The view is created in code with no attribute set, so its size comes only from the
        // layout params set below.
        PromoteActivityGiftItemView giftItem = new PromoteActivityGiftItemView(context, (AttributeSet) null);

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                AppUtils.dipToPxInt(91),
                AppUtils.dipToPxInt(95)
        );
        giftItem.setLayoutParams(params);

        return new GiftViewHolder(giftItem);
    }

    public static final class GiftViewHolder extends RecyclerView.ViewHolder {
        /**
         * A typed reference to the item view, so binding can call setContent without a cast.
         */
        public final PromoteActivityGiftItemView itemView;

        public GiftViewHolder(PromoteActivityGiftItemView itemView) {
            super(itemView);
            this.itemView = itemView;
        }
    }
}
