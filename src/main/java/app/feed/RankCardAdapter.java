/*
 * Binds a game card into a recommendation tile and reports an exposure event each time a card is
 * bound. convert fills a tag icon, a thumbnail and a rounded recommendation image. When the card
 * has an animated image, it also sets up an animation view that loops, reports download state
 * through LoadingAnimListener and is started by a posted runnable. Each such view is kept in
 * animViews for the adapter's lifetime. Category, name and description come from the card's game,
 * and only the first tile gets a leading margin.
 */
package app.feed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.widget.AnimEffectView;

import java.util.ArrayList;

import app.adapterbase.BaseBinderAdapter;
import AdapterBase.BaseViewHolder;
import analytics.AnalyticsTracker;
import kotlin.Lazy;
import app.dispatch3.MultiActionRunnable;
import game.proto.GameCard;
import game.GameInfo;
import game.proto.LobbyImages;
import game.proto.TagIcon;
import app.image3.ImageLoader;
import keys.ParamKeys;
import app.di.EventReporter;
import strings.StringTable;
import app.ui6.ViewUtils;

public final class RankCardAdapter extends BaseBinderAdapter {
   public static final int itemViewType = 0;
   /**
    * Receives each animation view set up in convert; a recycled view bound twice is added twice,
    * since nothing here checks for duplicates.
    */
   public final ArrayList animViews = new ArrayList<>();

   public RankCardAdapter() {
      super(R.layout.pi2, null);
   }

   @Override
   public final void convert(BaseViewHolder holder, Object item) {
      GameCard card = (GameCard) item;
      if (card != null) {
         ImageView recoImage = (ImageView) holder.getView(R.id.le6);
         ImageView tagIconView = (ImageView) holder.getView(R.id.lhj);
         ImageView thumbImage = (ImageView) holder.getView(R.id.lhf);
         AnimEffectView animView = (AnimEffectView) holder.getView(R.id.fce);
         ProgressBar progressBar = (ProgressBar) holder.getView(R.id.lw6);
         TagIcon tag = card.getTag();
         String icon;
         boolean hasTagIcon;
         // The tag icon counts as present only for a non-null, non-empty string, but the load
         // below still runs with a null URL when it is absent.
         if (tag != null && (icon = tag.getIcon()) != null && icon.length() > 0) {
            hasTagIcon = true;
         } else {
            hasTagIcon = false;
         }
         ViewUtils.setVisible(tagIconView, hasTagIcon);
         Lazy loaderLazy = ImageLoader.serviceLazy;
         Context context = tagIconView.getContext();
         TagIcon tagForLoad = card.getTag();
         String gameId = null;
         ImageLoader.load(context, tagIconView, tagForLoad != null ? tagForLoad.getIcon() : null, null, null, null, null, 120);
         Context thumbContext = thumbImage.getContext();
         LobbyImages images = card.getIcon();
         ImageLoader.load(thumbContext, thumbImage, images != null ? images.getThumbImg() : null, null, null, null, null, 120);
         View itemView = holder.itemView;
         ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
         // The item view must already carry layout params before its margin is set; without them
         // binding stops with a NullPointerException.
         if (layoutParams == null) {
            // Shift-decodes the exception message
            char[] chars = new char[91];
            for (int index = 0; index < 91; index++) {
               int ch = "rypp gerrsx fi gewx xs rsr1rypp x}ti erhvsmh|2vig}gpivzmi{2{mhkix2Vig}gpivZmi{2Pe}syxTeveqw"
                     .charAt(index);
               // Only ASCII from 33 to 127 is shifted, and other characters such as spaces are
               // copied unchanged.
               if (ch <= 127 && ch >= 33) {
                  ch -= 37;
                  int shifted = ch % 94;
                  // Characters 33 to 36 go negative after subtracting 37, and adding 94 wraps them
                  // back into the 33 to 126 band.
                  if (shifted < 0) {
                     shifted += 94;
                  }
                  ch = shifted + 33;
               }
               chars[index] = (char) ch;
            }
            String message = new String(chars);
            throw new NullPointerException(message);
         }
         // RecyclerView.LayoutParams extends MarginLayoutParams, which supplies the start-margin
         // setter used next.
         ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) layoutParams;
         // Position 0 gets a 16dp start margin and every other position an explicit 0, so a
         // recycled view that was once first does not carry its margin elsewhere.
         params.setMarginStart(holder.getLayoutPosition() == 0 ? ViewUtils.dpToPx(16) : 0);
         itemView.setLayoutParams(params);
         LobbyImages aniImages = card.getIcon();
         String aniImg;
         boolean hasAniImg;
         if (aniImages != null && (aniImg = aniImages.getLobbyRecoAniImg()) != null && aniImg.length() > 0) {
            hasAniImg = true;
         } else {
            hasAniImg = false;
         }
         ViewUtils.setVisible(animView, hasAniImg);
         Context recoContext = recoImage.getContext();
         LobbyImages recoImages = card.getIcon();
         // The static image loads whether or not an animation follows, with a 12.0 corner radius
         // and dnc as placeholder; the listener below is given this view along with the progress
         // bar.
         ImageLoader.loadRounded(recoContext, recoImage, recoImages != null ? recoImages.getLobbyRecoImg() : null, 12.0F, R.drawable.dnc, null, null, 224);
         LobbyImages animImages = card.getIcon();
         if (animImages != null) {
            String animUrl = animImages.getLobbyRecoAniImg();
            if (animUrl != null && animUrl.length() > 0) {
               animView.setLoop(Integer.MAX_VALUE);
               animView.setDownloadListener(new LoadingAnimListener(progressBar, recoImage));
               // Posting defers the runnable until after this bind returns, when the view's
               // message queue reaches it.
               animView.post(new MultiActionRunnable(4, animView, card));
               animViews.add(animView);
            }
         }
         GameInfo game = card.getGame();
         String category;
         boolean hasCategory;
         if (game != null && (category = game.getCategory()) != null && category.length() > 0) {
            hasCategory = true;
         } else {
            hasCategory = false;
         }
         // The category label is hidden for a missing or empty category, though its text is still
         // set just below.
         holder.setVisible(R.id.iqs, hasCategory);
         GameInfo categoryGame = card.getGame();
         holder.setText(R.id.iqs, categoryGame != null ? categoryGame.getCategory() : null);
         GameInfo nameGame = card.getGame();
         holder.setText(R.id.iqo, nameGame != null ? nameGame.getName() : null);
         GameInfo descGame = card.getGame();
         holder.setText(R.id.iqk, descGame != null ? descGame.getDesc() : null);
         // Report the exposure of this card
         String eventName = StringTable.decodeString("eppckeqicegxmsr");
         AnalyticsTracker tracker = new AnalyticsTracker(eventName);
         String idKey = ParamKeys.buildKey("wls{", tracker, StringTable.decodeString("izirxcegxmsr"), "keqicmh");
         GameInfo idGame = card.getGame();
         if (idGame != null) {
            gameId = idGame.getId();
         }
         // A card without a game or id still reports, with the decoded fallback in place of the
         // id.
         tracker.putParam(idKey, gameId == null ? StringTable.decodeString("") : gameId);
         tracker.putParam(ParamKeys.buildKey("keqicpsff}", tracker, StringTable.decodeString("jvsq"), "wyfcjvsq"), StringTable.decodeString("vigsqqirh"));
         // A new tracker is built and sent on every bind, so a card that scrolls out and back in
         // is reported again.
         EventReporter.instance.report(tracker, false, 3);
      }
   }
}
