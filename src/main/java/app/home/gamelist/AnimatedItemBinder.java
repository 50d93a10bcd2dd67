/*
 * Binds an EntranceIcon into an item layout that shows either a static icon or an animated icon
 * with a static corner icon on top. On every bind with a non-null holder the name is set and the
 * static icon URL is loaded, even if that view then ends up hidden. The item's useAniIcon flag
 * picks which views are visible, and only when it is set does the animation play and the corner
 * image load.
 */
package app.home.gamelist;

import android.widget.ImageView;

import app.fragment.AppUtils;
import app.image3.ImageLoader;
import app.live.model2.EntranceIcon;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.widget.AnimEffectView;

public final class AnimatedItemBinder extends AdapterBase.BaseBinderAdapter {
    public AnimatedItemBinder() {
        super(R.layout.pc1, null);
    }

    @Override
    public final void convert(AdapterBase.BaseViewHolder baseViewHolder, Object data) {
        EntranceIcon item = (EntranceIcon) data;
        if (baseViewHolder != null) {
            ImageView iconImg = (ImageView) baseViewHolder.getView(R.id.lgx);
            AnimEffectView aniIconVideo = (AnimEffectView) baseViewHolder.getView(R.id.fcp);
            ImageView cornerIconImg = (ImageView) baseViewHolder.getView(R.id.lgr);
            baseViewHolder.setText(R.id.i1y, item != null ? item.getName() : null);
            kotlin.Lazy lazy = ImageLoader.serviceLazy;
            ImageLoader.loadWithFallbackDefaults(context, iconImg, item != null ? item.getIcon() : null, null, null, null, null, 120);
            // When item is null all three views are hidden, because each visibility test needs a
            // non-null item.
            AppUtils.setVisible(iconImg, item != null && !item.getUseAniIcon());
            AppUtils.setVisible(aniIconVideo, item != null && item.getUseAniIcon());
            AppUtils.setVisible(cornerIconImg, item != null && item.getUseAniIcon());
            if (item != null && item.getUseAniIcon()) {
                String str = item.getAniIcon();
                // The second argument comes from the URL's hashCode, or 0 when the URL is null, so
                // equal URLs give the same string.
                aniIconVideo.play(1, String.valueOf(str != null ? str.hashCode() : 0), item.getAniIcon(), false, new AnimEffectView.AnimSource[0]);
                ImageLoader.loadWithFallbackDefaults(context, cornerIconImg, item.getCornerIcon(), null, null, null, null, 120);
            }
        }
    }
}
