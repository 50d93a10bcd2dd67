/*
 * Binds one row of a user ranking: nickname, an avatar with optional frame, a level badge and a
 * secondary icon. Every field is read through the row's rank extension and its biz info. A missing
 * extension or biz falls back to null strings, level 0 and non-anchor. The default avatar drawable
 * is built by DefaultAvatarProvider on first bind and reused as the placeholder for every later
 * row.
 */
package app.feed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.internal.activity.user.UserTopIdolRankActivity;
import com.syradex.lite.vibe.app.lib_commons.model.BizInfo;
import com.syradex.lite.vibe.app.lib_commons.model.LevelConfig;
import com.syradex.lite.vibe.app.lib_commons.model.RankExtendInfo;
import com.syradex.lite.vibe.app.lib_commons.model.RankItemInfo;
import com.syradex.lite.vibe.app.lib_commons.model.bag.BagResItem;
import com.syradex.lite.vibe.app.lib_commons.widget.AvatarImageView;

import java.util.List;

import app.adapterbase.BaseBinderAdapter;
import AdapterBase.BaseViewHolder;
import app.activity.LevelConfigs;
import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import app.image3.ValueHolder;
import app.prefs.PrefsAccess;
import app.ui6.ViewUtils;

public final class RankItemAdapter extends BaseBinderAdapter {
   public final Context context;
   /**
    * Created with LazyThreadSafetyMode.NONE, so it has no locking and must be read from a single
    * thread.
    */
   public final Lazy defaultAvatarLazy;

   public RankItemAdapter(UserTopIdolRankActivity activity) {
      super(R.layout.pi8, null);
      this.context = activity;
      defaultAvatarLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new DefaultAvatarProvider(this));
   }

   @Override
   public final void convert(BaseViewHolder holder, Object item) {
      // The item itself is not null-checked; a null row fails on the next line.
      RankItemInfo info = (RankItemInfo) item;
      RankExtendInfo rankExtend = info.getRankExtend();
      String couIconUrl = null;
      holder.setText(R.id.ius, rankExtend != null ? rankExtend.getNickName() : null);
      AvatarImageView avatarView = (AvatarImageView) holder.getView(R.id.ivAvatar);
      RankExtendInfo avatarExtend = info.getRankExtend();
      String avatarUrl = avatarExtend != null ? avatarExtend.getAvatarUrl() : null;
      RankExtendInfo frameUrlExtend = info.getRankExtend();
      BizInfo frameUrlBiz;
      BagResItem frameUrlItem;
      String rscUrl;
      if (frameUrlExtend != null && (frameUrlBiz = frameUrlExtend.getBiz()) != null && (frameUrlItem = frameUrlBiz.getAvatarFrame()) != null) {
         rscUrl = frameUrlItem.getRscUrl();
      } else {
         rscUrl = null;
      }
      RankExtendInfo frameTypeExtend = info.getRankExtend();
      BizInfo frameTypeBiz;
      BagResItem frameTypeItem;
      String rscType;
      if (frameTypeExtend != null && (frameTypeBiz = frameTypeExtend.getBiz()) != null
            && (frameTypeItem = frameTypeBiz.getAvatarFrame()) != null) {
         rscType = frameTypeItem.getRscType();
      } else {
         rscType = null;
      }
      Drawable placeholder = (Drawable) defaultAvatarLazy.getValue();
      // Frame URL and frame type are passed together, and both are null when the row has no avatar
      // frame.
      avatarView.loadAvatar(avatarUrl, rscUrl, rscType, 0f, new ValueHolder(placeholder), true);
      List<LevelConfig> levelConfigs = LevelConfigs.levelConfigs;
      RankExtendInfo levelExtend = info.getRankExtend();
      boolean defaultHidden = false;
      BizInfo levelBiz;
      int level;
      if (levelExtend != null && (levelBiz = levelExtend.getBiz()) != null) {
         level = levelBiz.getLevel();
      } else {
         level = 0;
      }
      RankExtendInfo anchorExtend = info.getRankExtend();
      BizInfo anchorBiz;
      boolean isAnchor;
      if (anchorExtend != null && (anchorBiz = anchorExtend.getBiz()) != null && anchorBiz.isAnchor()) {
         isAnchor = true;
      } else {
         isAnchor = false;
      }
      // The badge image is chosen from the level and the anchor flag, while its visibility is
      // decided separately below.
      LevelConfigs.loadLevelIcon(level, (ImageView) holder.getView(R.id.lcp), isAnchor);
      RankExtendInfo thresholdExtend = info.getRankExtend();
      BizInfo thresholdBiz;
      int currentLevel;
      if (thresholdExtend != null && (thresholdBiz = thresholdExtend.getBiz()) != null) {
         currentLevel = thresholdBiz.getLevel();
      } else {
         currentLevel = 0;
      }
      Lazy prefsLazy = PrefsAccess.holder;
      // The badge shows only when the level reaches the stored threshold. For example, level 5
      // against a threshold of 10 stays hidden, and rows without biz info use level 0.
      holder.setVisible(R.id.lcp, currentLevel >= PrefsAccess.getLevelThreshold());
      ImageView couIconView = (ImageView) holder.getView(R.id.lb3);
      RankExtendInfo couExtend = info.getRankExtend();
      BizInfo couBiz;
      String couIcon;
      if (couExtend != null && (couBiz = couExtend.getBiz()) != null) {
         couIcon = couBiz.getCouIcon();
      } else {
         couIcon = null;
      }
      // With defaultHidden fixed at false, this reduces to showing the icon exactly when its URL
      // is non-null and non-empty.
      ViewUtils.setVisible(couIconView, !(couIcon == null || couIcon.length() == 0 ? true : defaultHidden));
      RequestManager requestManager = Glide.with(mContext);
      RankExtendInfo loadExtend = info.getRankExtend();
      if (loadExtend != null) {
         BizInfo loadBiz = loadExtend.getBiz();
         if (loadBiz != null) {
            couIconUrl = loadBiz.getCouIcon();
         }
      }
      // The load runs even for a null URL, so Glide replaces any earlier request on this recycled
      // view instead of leaving the old icon in place.
      requestManager.load(couIconUrl).into(couIconView);
   }
}
