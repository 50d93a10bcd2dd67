/*
 * Binds GameInfo entries into layout pcv with the game's name and cover image, and records an
 * analytics event on each bind. The event carries the game id and this adapter's index. The index
 * is fixed at construction and sent as a string, so an adapter built with 2 sends "2".
 */
package app.home.gamelist;

import android.widget.ImageView;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.model.live.GameInfo;

import app.adapterbase.BaseBinderAdapter;
import AdapterBase.BaseViewHolder;
import app.di.DefaultFlags;
import app.image3.ImageLoader;
import kotlin.Lazy;
import app.strings.ReviewConfig;
import app.game.ListAppender;
import analytics.AnalyticsTracker;

public final class GameAdapter extends BaseBinderAdapter {
    public final int index;

    public GameAdapter(int i) {
        super(R.layout.pcv, null);
        this.index = i;
    }

    @Override // app.adapter.BaseBinderAdapter
    public void convert(BaseViewHolder baseViewHolder, Object obj) {
        GameInfo gameInfo = (GameInfo) obj;
        if (baseViewHolder != null) {
            baseViewHolder.setText(R.id.iqo, gameInfo.getGameName());
            ImageView view = (ImageView) baseViewHolder.getView(R.id.lhf);
            Lazy lazy = ImageLoader.serviceLazy;
            ImageLoader.loadWithTransforms(this.context, view, gameInfo.getGameCoverUrl(), 8.0f, R.mipmap.m2d, null, null, 224);
            // The event name and parameter keys come from ReviewConfig.decodeString and
            // ListAppender.putParam, not from literals. Each putParam result is used as the key
            // for the value that follows it.
            AnalyticsTracker analyticsTracker = new AnalyticsTracker(ReviewConfig.decodeString("eppckeqicegxmsr"));
            analyticsTracker.putParam(ListAppender.putParam("wls{", analyticsTracker, ReviewConfig.decodeString("izirxcegxmsr"), "keqicmh"), gameInfo.getGameId());
            analyticsTracker.putParam(ListAppender.putParam("pmzicvssq", analyticsTracker, ReviewConfig.decodeString("jvsq"), "wyfcjvsq"), String.valueOf(this.index));
            // This runs on every bind, so a row scrolled back into view records the event again.
            DefaultFlags.Companion.applyFlag(analyticsTracker, false, 3);
        }
    }
}
