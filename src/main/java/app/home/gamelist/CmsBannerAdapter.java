/*
 * Banner adapter that shows each CmsBannerInfo as a single image loaded from its live-room image
 * URL. The roundCorners flag set at construction decides two things: the square size given to each
 * image view when a holder is created, and the corner radius used when an image is bound. One
 * adapter instance therefore keeps one style for all of its pages.
 */
package app.home.gamelist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.fragment.AppUtils;
import app.image3.ImageLoader;
import app.text.EventSender;
import app.ui6.ViewUtils;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.model.CmsBannerInfo;
import com.youth.banner.adapter.BannerAdapter;

import java.util.ArrayList;

public final class CmsBannerAdapter extends BannerAdapter {
    public final ArrayList<CmsBannerInfo> banners;
    public final int largeSize;
    public final boolean roundCorners;
    public final int smallSize;

    public CmsBannerAdapter(ArrayList<CmsBannerInfo> banners, boolean roundCorners) {
        super(banners);
        this.banners = banners;
        this.roundCorners = roundCorners;
        // Both sizes are converted from dp once, here. With roundCorners the image view is 45dp
        // square; without it, 52dp square.
        this.largeSize = (int) AppUtils.dipToPxFloat(45);
        this.smallSize = (int) AppUtils.dipToPxFloat(52);
    }

    @Override
    public final void onBindView(Object holder, Object data, int position, int size) {
        CmsBannerHolder cmsBannerHolder = (CmsBannerHolder) holder;
        CmsBannerInfo item = (CmsBannerInfo) data;
        // With roundCorners the radius passed to the loader is 6; without it, 12.
        float cornerRadius = this.roundCorners ? 6.0f : 12.0f;
        if (item != null && cmsBannerHolder != null) {
            ImageView bannerImage = cmsBannerHolder.bannerImage;
            if (bannerImage != null) {
                kotlin.Lazy lazy = ImageLoader.serviceLazy;
                // Nothing is loaded when the item, the holder or the image view is null, so a
                // recycled holder keeps the image it showed before.
                ImageLoader.loadWithTransforms(bannerImage.getContext(), bannerImage, item.getLiveRoomImgUrl(), Float.valueOf(cornerRadius), Integer.valueOf(R.mipmap.m4k), null, null, 224);
            }
        }
    }

    @Override
    public final Object onCreateHolder(ViewGroup parent, int viewType) {
        // Returns null when parent is null. Otherwise it inflates the layout without attaching it
        // and resizes the image view before the holder is returned.
        CmsBannerHolder cmsBannerHolder = null;
        if (parent != null) {
            CmsBannerHolder cmsBannerHolder2 = new CmsBannerHolder(EventSender.ViewLogHelper.inflateView(parent, R.layout.prm, parent, false));
            if (this.roundCorners) {
                ImageView imageView = cmsBannerHolder2.bannerImage;
                int largeSize = this.largeSize;
                ViewUtils.setSize(imageView, largeSize, largeSize);
            } else {
                ImageView imageView2 = cmsBannerHolder2.bannerImage;
                int smallSize = this.smallSize;
                ViewUtils.setSize(imageView2, smallSize, smallSize);
            }
            cmsBannerHolder = cmsBannerHolder2;
        }
        return cmsBannerHolder;
    }

    public static final class CmsBannerHolder extends RecyclerView.ViewHolder {
        public final ImageView bannerImage;

        public CmsBannerHolder(View itemView) {
            super(itemView);
            this.bannerImage = (ImageView) itemView.findViewById(R.id.laz);
        }
    }
}
