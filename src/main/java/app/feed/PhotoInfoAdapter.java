/*
 * Binds Reward items into cells that show an icon, a name and a price line built from an asterisk,
 * the amount, a space and the unit. A null item still binds, and its missing parts appear as text.
 */
package app.feed;

import android.content.Context;
import android.widget.ImageView;

import com.syradex.lite.vibe.app.R;

import app.adapterbase.BaseBinderAdapter;
import AdapterBase.BaseViewHolder;
import app.decoration.Reward;
import app.image3.ImageLoader;

public final class PhotoInfoAdapter extends BaseBinderAdapter {
    public PhotoInfoAdapter() {
        super(R.layout.pi4, null);
    }

    @Override
    public final void convert(BaseViewHolder holder, Object item) {
        Reward data = (Reward) item;
        if (holder == null) {
            return;
        }

        Context context = this.context;
        ImageView ivIcon = (ImageView) holder.getView(R.id.lfn);

        // A null Reward passes a null URL to the loader instead of skipping the load.
        String resIcon = data != null ? data.getResIcon() : null;
        ImageLoader.loadWithFallbackDefaults(context, ivIcon, resIcon, null, null, null, null, 120);

        // String.valueOf turns a missing name into the text "null" rather than clearing the field.
        holder.setText(R.id.isw, String.valueOf(data != null ? data.getResName() : null));

        // Example: amount 50 with unit "coins" gives "*50 coins"; with a null Reward,
        // StringBuilder appends "null" for both parts.
        StringBuilder priceBuilder = new StringBuilder();
        priceBuilder.append('*');
        priceBuilder.append(data != null ? Integer.valueOf(data.getAmount()) : null);
        priceBuilder.append(' ');
        priceBuilder.append(data != null ? data.getAmountUnit() : null);

        holder.setText(R.id.isy, priceBuilder.toString());
    }
}
