/*
 * Binds a RankItemInfo into a leaderboard row with nickname, rank, score, avatar, and a Lottie
 * view that is visible only when the user's biz info reports inLive. The animType field picks that
 * view's animation: 2 selects one raw resource and any other value selects the other. Avatar
 * clicks are registered through addOnClickListener on the holder.
 */
package app.home.gamelist;

import android.content.Context;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.model.BizInfo;
import com.syradex.lite.vibe.app.lib_commons.model.RankExtendInfo;
import com.syradex.lite.vibe.app.lib_commons.model.RankItemInfo;

import app.image3.ImageLoader;

public final class RankItemBinder extends AdapterBase.BaseBinderAdapter {
    /**
     * Public and mutable, with a default of -1. Set it before rows are bound, because convert
     * reads it on every bind.
     */
    public int animType = -1;

    public RankItemBinder() {
        super(R.layout.pib, null);
    }

    @Override
    public final void convert(AdapterBase.BaseViewHolder baseViewHolder, Object data) {
        String str = null;
        RankItemInfo item = (RankItemInfo) data;
        if (baseViewHolder != null && item != null) {
            RankExtendInfo rankExtend = item.getRankExtend();
            baseViewHolder.setText(R.id.ius, rankExtend != null ? rankExtend.getNickName() : null);
            baseViewHolder.setText(R.id.ixu, String.valueOf(item.getRank()));
            baseViewHolder.setText(R.id.ijf, String.valueOf(item.getScore()));
            baseViewHolder.setText(R.id.ixu, String.valueOf(item.getRank()));
            RankExtendInfo rankExtend2 = item.getRankExtend();
            BizInfo biz;
            // A null rankExtend or a null biz hides the Lottie view, just as inLive false does.
            baseViewHolder.setVisible(R.id.lus, (rankExtend2 == null || (biz = rankExtend2.getBiz()) == null || !biz.getInLive()) ? false : true);
            int anim = this.animType == 2 ? R.raw.mvc : R.raw.mvb;
            ((LottieAnimationView) baseViewHolder.getView(R.id.lus)).setAnimation(anim);
            ImageView ivAvatar = (ImageView) baseViewHolder.getView(R.id.ivAvatar);
            kotlin.Lazy lazy = ImageLoader.serviceLazy;
            Context context = this.context;
            RankExtendInfo rankExtend3 = item.getRankExtend();
            if (rankExtend3 != null) {
                str = rankExtend3.getAvatarUrl();
            }
            // When rankExtend is null the URL stays null and is passed to the loader as it is.
            ImageLoader.loadUrlWithDefaults(context, ivAvatar, str, 0.0f, 0, 56);
            baseViewHolder.addOnClickListener(R.id.ivAvatar);
        }
    }
}
