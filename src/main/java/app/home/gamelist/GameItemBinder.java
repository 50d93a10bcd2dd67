/*
 * Binds one game row by setting its name and loading its cover, then builds an analytics event
 * that carries the game id and this binder's position. The event is handed to FlagHelpers each
 * time a row is bound.
 */
package app.home.gamelist;

import android.content.Context;
import android.widget.ImageView;

import analytics.AnalyticsTracker;
import app.adapterbase.BaseBinderAdapter;
import AdapterBase.BaseViewHolder;
import app.di.FlagHelpers;
import app.game.ListAppender;
import app.image3.ImageLoader;
import app.strings.ReviewConfig;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.model.live.GameInfo;

public final class GameItemBinder extends BaseBinderAdapter {
    /**
     * This is fixed at construction, so every row bound by this binder reports the same value
     * rather than its own index in the list.
     */
    public final int position;

    public GameItemBinder(int i) {
        super(R.layout.pin, null);
        this.position = i;
    }

    @Override
    public final void convert(BaseViewHolder viewHolder, Object obj) {
        GameInfo gameInfo = (GameInfo) obj;
        viewHolder.setText(R.id.iqo, gameInfo.getGameName());
        ImageView imageView = (ImageView) viewHolder.getView(R.id.lhf);
        Context context = this.context;
        String gameCoverUrl = gameInfo.getGameCoverUrl();
        ImageLoader.loadWithTransforms(context, imageView, gameCoverUrl, 6.0f, R.mipmap.m2d, null, null, 224);
        // A new tracker is built on every bind, so a row that is bound again while scrolling
        // reports again.
        AnalyticsTracker analyticsTracker = new AnalyticsTracker(ReviewConfig.decodeString("eppckeqicegxmsr"));
        // Each key comes from ListAppender.putParam, which also receives the tracker, and the game
        // id and the position string are then added under those keys.
        analyticsTracker.putParam(ListAppender.putParam("wls{", analyticsTracker, ReviewConfig.decodeString("izirxcegxmsr"), "keqicmh"), gameInfo.getGameId());
        analyticsTracker.putParam(ListAppender.putParam("pmzicvssq", analyticsTracker, ReviewConfig.decodeString("jvsq"), "wyfcjvsq"), String.valueOf(this.position));
        FlagHelpers.DefaultFlags.applyFlag(analyticsTracker, false, 3);
    }
}
