/*
 * Binds ViewerInfo entries into a ranked list of layout piq. Each row shows a rank, the nickname,
 * a formatted line of coins and minutes, and the avatar, and clicks on ior and the avatar are
 * registered.
 */
package app.home.gamelist;

import android.widget.ImageView;

import com.syradex.lite.vibe.app.R;

import app.activity.AppResources;
import app.adapterbase.BaseBinderAdapter;
import AdapterBase.BaseViewHolder;
import anchor.recall.ViewerInfo;
import app.image3.ImageLoader;
import kotlin.Lazy;

public final class TopRankAdapter extends BaseBinderAdapter {
    public TopRankAdapter() {
        super(R.layout.piq, null);
    }

    @Override // app.adapter.BaseBinderAdapter
    public void convert(BaseViewHolder baseViewHolder, Object obj) {
        ViewerInfo viewerInfo = (ViewerInfo) obj;
        if (baseViewHolder == null || viewerInfo == null) {
            return;
        }
        // Positions 0 to 2 show a medal image in lf5 and hide the number. From position 3 on, the
        // number ixu is shown instead.
        baseViewHolder.setVisible(R.id.lf5, baseViewHolder.getLayoutPosition() < 3);
        baseViewHolder.setVisible(R.id.ixu, baseViewHolder.getLayoutPosition() >= 3);
        int layoutPosition = baseViewHolder.getLayoutPosition();
        // Position 0 uses md2, position 1 uses md6, and any other position uses md3, which after
        // the check above is only seen at position 2.
        baseViewHolder.setImageResource(R.id.lf5, layoutPosition != 0 ? layoutPosition != 1 ? R.mipmap.md3 : R.mipmap.md6 : R.mipmap.md2);
        // The rank text counts from one, so position 4 shows "5".
        baseViewHolder.setText(R.id.ixu, String.valueOf(baseViewHolder.getLayoutPosition() + 1));
        baseViewHolder.setText(R.id.ius, viewerInfo.getNickname());
        // The nid string is formatted with the cost in coins first and the stay in minutes second.
        baseViewHolder.setText(R.id.ivm, AppResources.getFormattedString(R.string.nid, viewerInfo.getCostCoins(), viewerInfo.getStayMinute()));
        ImageView imageView = (ImageView) baseViewHolder.getView(R.id.ivAvatar);
        Lazy lazy = ImageLoader.serviceLazy;
        ImageLoader.loadUrlWithDefaults(this.context, imageView, viewerInfo.getAvatar(), 0.0f, 0, 56);
        baseViewHolder.addOnClickListener(R.id.ior, R.id.ivAvatar);
    }
}
