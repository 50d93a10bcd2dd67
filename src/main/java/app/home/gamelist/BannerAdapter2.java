/*
 * Binds CmsBannerInfo banners into rows. Each banner's live image is loaded into the i_m view, and
 * the visibility of the idf and idl views follows the banner's selected flag. The layout argument
 * and the initial data come from the public two-argument constructor.
 */
package app.home.gamelist;

import android.content.Context;
import android.view.View;

import com.google.android.material.imageview.ShapeableImageView;
import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.model.CmsBannerInfo;

import java.util.List;

import app.adapterbase.BaseBinderAdapter;
import AdapterBase.BaseViewHolder;
import app.fragment.AppUtils;
import app.image3.ImageLoader;
import kotlin.Lazy;

public final class BannerAdapter2 extends BaseBinderAdapter {
    @Override // app.adapter.BaseBinderAdapter
    public void convert(BaseViewHolder baseViewHolder, Object obj) {
        CmsBannerInfo cmsBannerInfo = (CmsBannerInfo) obj;
        // A null holder or item leaves the row untouched, so a recycled row keeps its earlier
        // image and markers.
        if (baseViewHolder != null && cmsBannerInfo != null) {
            ShapeableImageView shapeableImageView = (ShapeableImageView) baseViewHolder.getView(R.id.i_m);
            if (shapeableImageView != null) {
                Lazy lazy = ImageLoader.serviceLazy;
                Context context = shapeableImageView.getContext();
                String liveImg = cmsBannerInfo.getLiveImg();
                // A null image URL is passed to the loader as an empty string.
                if (liveImg == null) {
                    liveImg = new String(new char[0]);
                }
                ImageLoader.loadWithTransforms(context, shapeableImageView, liveImg, 8.0f, R.mipmap.mkc, null, null, 224);
            }
            View view2 = baseViewHolder.getView(R.id.idf);
            if (view2 != null) {
                // Both views follow getSelect, so rebinding after a selection change updates them
                // together.
                AppUtils.setVisible(view2, cmsBannerInfo.getSelect());
            }
            View view3 = baseViewHolder.getView(R.id.idl);
            if (view3 != null) {
                AppUtils.setVisible(view3, cmsBannerInfo.getSelect());
            }
        }
    }

    // Not meant to be used; always throws.
    public BannerAdapter2() {
        super(0, null);
        throw null;
    }

    /**
     * Passes both arguments straight to BaseBinderAdapter; the other adapters here pass a layout
     * id as the first argument.
     */
    public BannerAdapter2(int i, List list) {
        super(i, list);
    }
}
