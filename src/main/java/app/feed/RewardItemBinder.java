/*
 * Binds a reward list row: the item count, the description, and the item's resource image loaded
 * by URL.
 */
package app.feed;

import android.widget.ImageView;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.live.data.RewardListInfo;

import app.adapterbase.BaseBinderAdapter;
import AdapterBase.BaseViewHolder;
import app.image3.ImageLoader;

public final class RewardItemBinder extends BaseBinderAdapter {
   public RewardItemBinder() {
      super(R.layout.pl9, null);
   }

   @Override
   public final void convert(BaseViewHolder holder, Object data) {
      RewardListInfo rewardInfo = (RewardListInfo)data;
      // A null entry leaves the row as it was, so a recycled view keeps the previous reward's
      // content.
      if(rewardInfo != null) {
         holder.setText(R.id.iy2, rewardInfo.getItemNum());
         holder.setText(R.id.iye, rewardInfo.getItemDesc());
         ImageView imageView = (ImageView)holder.getView(R.id.lfs);
         String rscUrl = rewardInfo.getItemRscUrl();
         ImageLoader.loadWithFallbackDefaults(this.context, imageView, rscUrl, null, null, null, null, 120);
      }

   }
}
