/*
 * Binds one GameCard into a card showing the game's lobby image, tag icon, category, name and
 * description. It also sets a 16dp start margin on the first position. Every bind with a non-null
 * item builds and reports an analytics event carrying the game id, so scrolling a card back into
 * view reports it again.
 */
package app.feed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.syradex.lite.vibe.app.R;

import analytics.AnalyticsTracker;
import game.proto.GameCard;
import game.proto.GameInfo2;
import game.proto.LobbyImages;
import game.proto.TagIcon;
import app.image3.ImageLoader;
import app.di.EventReporter;
import app.strings.ReviewConfig;
import app.game.ListAppender;
import app.fragment.AppUtils;

public final class ProfileCardAdapter extends dkz.bD {

    public ProfileCardAdapter() {
        super(R.layout.pcw, null);
    }

    @Override
    public final void dx(dkz.gK baseViewHolder, Object obj) {
        GameCard item = (GameCard) obj;
        // A null item skips binding and reporting. The holder itself is not null-checked here,
        // unlike the other adapters.
        if (item != null) {
            ImageView ivGameIcon = (ImageView) baseViewHolder.getView(R.id.lhc);
            ImageView ivGameTagIcon = (ImageView) baseViewHolder.getView(R.id.lhj);
            kotlin.Lazy instance = ImageLoader.serviceLazy;
            Context context = ivGameIcon.getContext();
            LobbyImages lobbyImages = item.getIcon();
            // Stays null unless the card has a game, and is filled later, just before the report.
            String gameId = null;
            // A missing icon object passes a null URL to the loader. The tag icon load below works
            // the same way and runs even when the tag view is about to be hidden.
            ImageLoader.loadWithFallbackDefaults(context, ivGameIcon, lobbyImages != null ? lobbyImages.getLobbyImg() : null, null, null, null, null, 120);
            Context context1 = ivGameTagIcon.getContext();
            TagIcon tagIcon = item.getTag();
            ImageLoader.loadWithFallbackDefaults(context1, ivGameTagIcon, tagIcon != null ? tagIcon.getIcon() : null, null, null, null, null, 120);

            View view = baseViewHolder.itemView;
            ViewGroup.LayoutParams param = view.getLayoutParams();
            // Without layout params, binding stops with a NullPointerException. The cast below
            // also requires RecyclerView.LayoutParams.
            if (param == null) {
                // Decodes the shifted-character message for the exception
                char[] chars = new char[91];
                // Each character between '!' and 127 is shifted down by 4 inside a 94-character
                // range starting at '!'. A negative remainder is corrected by adding 94, so '!'
                // maps to 123.
                for (int i = 0; i < 91; i++) {
                    char c = "rypp gerrsx fi gewx xs rsr1rypp x}ti erhvsmh|2vig}gpivzmi{2{mhkix2Vig}gpivZmi{2Pe}syxTeveqw".charAt(i);
                    if (c <= 127 && c >= 33) {
                        int i2 = c - 33;
                        int i3 = i2 - 4;
                        int i4 = i3 % 94;
                        if (i4 < 0) {
                            i4 += 94;
                        }
                        c = (char) (i4 + 33);
                    }
                    chars[i] = c;
                }
                String str2 = new String(chars);

                throw new NullPointerException(str2);
            }
            ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) param;
            // Position 0 gets 16dp and every other position gets 0, so a recycled first-slot
            // holder does not keep the extra margin.
            params.setMarginStart(baseViewHolder.getLayoutPosition() == 0 ? AppUtils.dipToPxInt(16) : 0);
            view.setLayoutParams(params);

            TagIcon tagIcon1 = item.getTag();
            boolean visible = true;
            String icon;
            boolean tagVisible;
            // The tag view is shown only when the tag exists and its icon URL is non-empty. An
            // empty string counts the same as null.
            if (tagIcon1 != null && (icon = tagIcon1.getIcon()) != null && icon.length() > 0) {
                tagVisible = true;
            } else {
                tagVisible = false;
            }
            AppUtils.setVisible(ivGameTagIcon, tagVisible);
            GameInfo2 game = item.getGame();
            String category;
            // visible starts true and is cleared when the game, its category, or the category's
            // length is missing or zero. For example, a category of "" gives false.
            if (game == null || (category = game.getCategory()) == null || category.length() <= 0) {
                visible = false;
            }
            baseViewHolder.dx(R.id.iqs, visible);
            GameInfo2 game2 = item.getGame();
            baseViewHolder.al(R.id.iqs, game2 != null ? game2.getCategory() : null);
            GameInfo2 game3 = item.getGame();
            baseViewHolder.al(R.id.iqo, game3 != null ? game3.getName() : null);
            GameInfo2 game4 = item.getGame();
            baseViewHolder.al(R.id.iqk, game4 != null ? game4.getDesc() : null);
            // A new tracker is made per bind, so no state carries over between cards.
            AnalyticsTracker cacheSpecificTrackerReport = new AnalyticsTracker(ReviewConfig.decodeString("eppckeqicegxmsr"));
            // ListAppender.putParam receives the tracker and returns a string, which becomes the
            // key for the game id on the next line.
            String paramKey = ListAppender.putParam("wls{", cacheSpecificTrackerReport, ReviewConfig.decodeString("izirxcegxmsr"), "keqicmh");
            GameInfo2 game5 = item.getGame();
            if (game5 != null) {
                gameId = game5.getId();
            }
            // A null game id is never passed to the tracker; the value returned by
            // ReviewConfig.decodeString is used instead.
            cacheSpecificTrackerReport.putParam(paramKey, gameId == null ? ReviewConfig.decodeString("") : gameId);
            // The key for this parameter comes from a second ListAppender.putParam call on the
            // same tracker.
            cacheSpecificTrackerReport.putParam(ListAppender.putParam("keqicpsff}", cacheSpecificTrackerReport, ReviewConfig.decodeString("jvsq"), "wyfcjvsq"), ReviewConfig.decodeString("gexiksv}"));
            EventReporter.report(cacheSpecificTrackerReport, false, 3);
        }
    }
}
