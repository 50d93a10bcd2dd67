/*
 * Binds a GameCard into a cell with two loaded images, a category label, a name and a description,
 * and logs an analytics event each time a cell binds. The images come from the card's lobby icon
 * and tag icon, and the text comes from its GameInfo2. The category label is hidden when the
 * category is null or empty. Because the event fires in convert, scrolling a cell back into view
 * logs it again.
 */
package app.feed;

import android.content.Context;
import android.widget.ImageView;

import com.syradex.lite.vibe.app.R;

import analytics.AnalyticsTracker;
import app.adapterbase.BaseBinderAdapter;
import AdapterBase.BaseViewHolder;
import app.di.FlagHelpers;
import app.image3.ImageLoader;
import app.strings.StringTable;
import game.proto.GameCard;
import game.proto.GameInfo2;
import game.proto.LobbyImages;
import game.proto.TagIcon;

public final class StatsAdapter extends BaseBinderAdapter {
    public StatsAdapter() {
        super(R.layout.pcy, null);
    }

    @Override
    public final void convert(BaseViewHolder holder, Object item) {
        GameCard data = (GameCard) item;
        if (data == null) {
            return;
        }

        ImageView ivRank = (ImageView) holder.getView(R.id.lhc);
        ImageView ivTags = (ImageView) holder.getView(R.id.lhj);

        Context context = ivRank.getContext();
        LobbyImages icon = data.getIcon();
        String lobbyImg = icon != null ? icon.getLobbyImg() : null;
        // A missing icon object passes a null URL, so the load call still runs for every non-null
        // card.
        ImageLoader.loadWithFallbackDefaults(context, ivRank, lobbyImg, null, null, null, null, 120);

        Context tagContext = ivTags.getContext();
        TagIcon tag = data.getTag();
        String iconUrl = tag != null ? tag.getIcon() : null;
        ImageLoader.loadWithFallbackDefaults(tagContext, ivTags, iconUrl, null, null, null, null, 120);

        GameInfo2 game = data.getGame();
        String category = game != null ? game.getCategory() : null;
        // Visibility and text are set separately; for example, an empty category hides the label
        // and "Puzzle" shows it.
        holder.setVisible(R.id.iqs, category != null && category.length() > 0);
        // getGame is read again for each field, and each read is null-checked on its own.
        GameInfo2 gameCategory = data.getGame();
        holder.setText(R.id.iqs, gameCategory != null ? gameCategory.getCategory() : null);
        GameInfo2 gameName = data.getGame();
        holder.setText(R.id.iqo, gameName != null ? gameName.getName() : null);
        GameInfo2 gameDesc = data.getGame();
        holder.setText(R.id.iqk, gameDesc != null ? gameDesc.getDesc() : null);

        AnalyticsTracker tracker = new AnalyticsTracker(StringTable.decode("eppckeqicegxmsr"));
        // The returned string is the key under which the game id is stored on the next line.
        String typeKey = FlagHelpers.putParamAndDecode("wls{", tracker, StringTable.decode("izirxcegxmsr"), "keqicmh");
        GameInfo2 gameForId = data.getGame();
        String gameId = gameForId != null ? gameForId.getId() : null;
        // A null id is replaced with a decoded string rather than stored as null.
        tracker.putParam(typeKey, gameId == null ? StringTable.decode("") : gameId);

        String pvKey = FlagHelpers.putParamAndDecode("keqicpsff}", tracker, StringTable.decode("jvsq"), "wyfcjvsq");
        tracker.putParam(pvKey, StringTable.decode("gexiksv}chixemp"));

        // applyFlag runs last, after both parameter pairs are on the tracker.
        FlagHelpers.INSTANCE.applyFlag(tracker, false, 3);
    }
}
