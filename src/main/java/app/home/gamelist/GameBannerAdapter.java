/*
 * Shows a carousel of game covers through the banner library. The constructor keeps the game list
 * and a style code, and turns 45 dp and 52 dp into pixels once. onCreateHolder inflates each slot
 * and makes its cover square, sized by style. onBindView then loads each game's cover URL into
 * that view, with a placeholder mipmap.
 */
package app.home.gamelist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.fragment.AppUtils;
import app.image3.ImageLoader;
import app.ui6.ViewUtils;
import app.text.ViewLogHelper;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.model.live.GameInfo;
import com.youth.banner.adapter.BannerAdapter;

import java.util.ArrayList;

public final class GameBannerAdapter extends BannerAdapter {
    public final ArrayList<GameInfo> games;
    public final int narrowSize;
    public final int style;
    public final int wideSize;

    public static final class BannerHolder extends RecyclerView.ViewHolder {
        public final ImageView coverView;

        public BannerHolder(View view) {
            super(view);
            this.coverView = (ImageView) view.findViewById(R.id.laz);
        }
    }

    public GameBannerAdapter(ArrayList<GameInfo> arrayList, int i) {
        super(arrayList);
        this.games = arrayList;
        this.style = i;
        // The sizes are converted once here so every holder reuses the same pixel values, and the
        // int cast drops any fractional pixel.
        this.narrowSize = (int) AppUtils.dipToPxFloat(45);
        this.wideSize = (int) AppUtils.dipToPxFloat(52);
    }

    @Override // com.youth.banner.adapter.BannerAdapter
    public final void onBindView(Object obj, Object obj2, int i, int i2) {
        // Both arguments arrive untyped from the banner library. A null holder, a null game or a
        // layout without the cover view leaves the slot unbound instead of throwing.
        BannerHolder bannerHolder = (BannerHolder) obj;
        GameInfo gameInfo = (GameInfo) obj2;
        if (gameInfo == null || bannerHolder == null) {
            return;
        }
        ImageView imageView = bannerHolder.coverView;
        if (imageView == null) {
            return;
        }
        ImageLoader.loadWithTransforms(imageView.getContext(), imageView, gameInfo.getGameCoverUrl(), null, R.mipmap.m4k, null, null, 224);
    }

    @Override // com.youth.banner.adapter.BannerAdapter
    public final Object onCreateHolder(ViewGroup viewGroup, int i) {
        BannerHolder bannerHolder = null;
        // With a null parent, nothing is inflated and null goes back to the library.
        if (viewGroup != null) {
            bannerHolder = new BannerHolder(ViewLogHelper.inflateView(viewGroup, R.layout.prm, viewGroup, false));
            // Style 0 gives a 52 dp square and every other value gives 45 dp, so a style of 1 or 7
            // both produce the smaller cover.
            if (this.style == 0) {
                ImageView imageView = bannerHolder.coverView;
                int i2 = this.wideSize;
                ViewUtils.setSize(imageView, i2, i2);
            } else {
                ImageView imageView2 = bannerHolder.coverView;
                int i3 = this.narrowSize;
                ViewUtils.setSize(imageView2, i3, i3);
            }
        }
        return bannerHolder;
    }
}
