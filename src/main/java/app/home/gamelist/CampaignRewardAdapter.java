/*
 * Binds CampaignRewardItem entries into layout pho, putting the item's text into is0 and loading
 * its image URL into lfn. A null item still binds, with both text and URL reduced to empty
 * strings, so the row is cleared instead of keeping recycled content.
 */
package app.home.gamelist;

import android.content.Context;
import android.widget.ImageView;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.adapter.CampaignRewardItem;

import app.adapterbase.BaseBinderAdapter;
import AdapterBase.BaseViewHolder;
import app.image3.ImageLoader;
import kotlin.Lazy;

public final class CampaignRewardAdapter extends BaseBinderAdapter {
    /**
     * Starts with no data; items are supplied later through the base adapter.
     */
    public CampaignRewardAdapter() {
        super(R.layout.pho, null);
    }

    @Override // app.adapter.BaseBinderAdapter
    public void convert(BaseViewHolder baseViewHolder, Object obj) {
        CampaignRewardItem campaignRewardItem = (CampaignRewardItem) obj;
        if (baseViewHolder != null) {
            String text = campaignRewardItem != null ? campaignRewardItem.getText() : null;
            if (text == null) {
                text = new String(new char[0]);
            }
            baseViewHolder.setText(R.id.is0, text);
            ImageView imageView = (ImageView) baseViewHolder.getView(R.id.lfn);
            if (imageView != null) {
                Lazy lazy = ImageLoader.serviceLazy;
                Context context = imageView.getContext();
                String imageUrl = campaignRewardItem != null ? campaignRewardItem.getImageUrl() : null;
                if (imageUrl == null) {
                    imageUrl = new String(new char[0]);
                }
                ImageLoader.loadWithFallbackDefaults(context, imageView, imageUrl, null, null, null, null, 120);
            }
        }
    }
}
