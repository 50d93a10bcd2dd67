/*
 * Binds a ranking list row from a RankItemInfo: nickname, rank, score, a rank label shown only for
 * the top ten, a level icon gated by a threshold, a country icon, and an avatar with an optional
 * frame. Each nested value is read through its own null-safe chain over getRankExtend() and
 * getBiz(). A missing extend or biz block therefore degrades to null texts, level 0 and no anchor
 * flag rather than failing. The placeholder drawable given to the constructor is reused for every
 * avatar load.
 */
package app.feed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.model.BizInfo;
import com.syradex.lite.vibe.app.lib_commons.model.LevelConfig;
import com.syradex.lite.vibe.app.lib_commons.model.RankExtendInfo;
import com.syradex.lite.vibe.app.lib_commons.model.RankItemInfo;
import com.syradex.lite.vibe.app.lib_commons.model.bag.BagResItem;
import com.syradex.lite.vibe.app.lib_commons.widget.AvatarImageView;

import java.util.List;

import app.activity.LevelConfigs;
import app.adapterbase.BaseBinderAdapter;
import AdapterBase.BaseViewHolder;
import app.fragment.AppUtils;
import app.image3.ValueHolder;
import app.prefs.PrefsAccess;
import app.strings.ReviewConfig;

public final class RankItemBinder extends BaseBinderAdapter {
   public final Drawable placeholder;

   public RankItemBinder(Drawable placeholder) {
      super(R.layout.pia, null);
      this.placeholder = placeholder;
   }

   @Override
   public final void convert(BaseViewHolder baseViewHolder, Object o) {
      RankItemInfo rankItemInfo = (RankItemInfo)o;
      RankExtendInfo rankExtend = rankItemInfo.getRankExtend();
      String nickName = null;
      if (rankExtend != null) {
         nickName = rankExtend.getNickName();
      }
      baseViewHolder.setText(R.id.ius, nickName);
      baseViewHolder.setText(R.id.ixu, String.valueOf(rankItemInfo.getRank()));
      baseViewHolder.setText(R.id.ijp, String.valueOf(rankItemInfo.getScore()));
      // The label joins two decoded pieces around the rank number. It is then shown only for ranks
      // up to 10, so rank 10 shows it and rank 11 does not.
      baseViewHolder.setText(R.id.ik1, ReviewConfig.decodeString("XST ") + rankItemInfo.getRank() + ReviewConfig.decodeString(" Jer"));
      TextView rankText = (TextView) baseViewHolder.getView(R.id.ik1);
      AppUtils.setVisible(rankText, rankItemInfo.getRank() <= 10);
      int level = 0;
      RankExtendInfo rankExtend2 = rankItemInfo.getRankExtend();
      if (rankExtend2 != null) {
         BizInfo biz = rankExtend2.getBiz();
         if (biz != null) {
            level = biz.getLevel();
         }
      }
      // Level defaults to 0 when the extend or biz block is missing, so such rows show the level
      // icon only if the threshold from PrefsAccess is 0 or below.
      boolean showLevel = level >= PrefsAccess.getLevelThreshold();
      baseViewHolder.setVisible(R.id.lcp, showLevel);
      List<LevelConfig> levelConfigs = LevelConfigs.configs;
      RankExtendInfo rankExtend3 = rankItemInfo.getRankExtend();
      int level2 = 0;
      if (rankExtend3 != null) {
         BizInfo biz = rankExtend3.getBiz();
         if (biz != null) {
            level2 = biz.getLevel();
         }
      }
      boolean isAnchor = false;
      RankExtendInfo rankExtend4 = rankItemInfo.getRankExtend();
      if (rankExtend4 != null) {
         BizInfo biz = rankExtend4.getBiz();
         if (biz != null) {
            isAnchor = biz.isAnchor();
         }
      }
      // The icon is loaded for the level and anchor flag even when the threshold check has just
      // hidden the view.
      LevelConfigs.loadLevelIcon(
            level2,
            (ImageView) baseViewHolder.getView(R.id.lcp),
            isAnchor
      );
      ImageView couIcon = (ImageView) baseViewHolder.getView(R.id.lb3);
      RankExtendInfo rankExtend5 = rankItemInfo.getRankExtend();
      String couIconStr = null;
      if (rankExtend5 != null) {
         BizInfo biz = rankExtend5.getBiz();
         if (biz != null) {
            couIconStr = biz.getCouIcon();
         }
      }
      // The country icon is hidden for a null or empty URL.
      AppUtils.setVisible(couIcon, !(couIconStr == null || couIconStr.length() == 0));

      RequestManager with = Glide.with(context);
      String couIconUrl = null;
      RankExtendInfo rankExtend6 = rankItemInfo.getRankExtend();
      if (rankExtend6 != null) {
         BizInfo biz = rankExtend6.getBiz();
         if (biz != null) {
            couIconUrl = biz.getCouIcon();
         }
      }
      // The load is issued even for a null URL. Because into() on the same view replaces any
      // earlier request, a recycled row does not later receive the previous row's country image.
      with.load(couIconUrl).into(couIcon);
      AvatarImageView avatarImageView = (AvatarImageView) baseViewHolder.getView(R.id.ivAvatar);
      String avatarUrl = null;
      RankExtendInfo rankExtend7 = rankItemInfo.getRankExtend();
      if (rankExtend7 != null) {
         avatarUrl = rankExtend7.getAvatarUrl();
      }
      String rscUrl = null;
      RankExtendInfo rankExtend8 = rankItemInfo.getRankExtend();
      if (rankExtend8 != null) {
         BizInfo biz = rankExtend8.getBiz();
         if (biz != null) {
            BagResItem avatarFrame = biz.getAvatarFrame();
            if (avatarFrame != null) {
               rscUrl = avatarFrame.getRscUrl();
            }
         }
      }
      String rscType = null;
      RankExtendInfo rankExtend9 = rankItemInfo.getRankExtend();
      if (rankExtend9 != null) {
         BizInfo biz = rankExtend9.getBiz();
         if (biz != null) {
            BagResItem avatarFrame = biz.getAvatarFrame();
            if (avatarFrame != null) {
               rscType = avatarFrame.getRscType();
            }
         }
      }
      // The frame URL and type may each be null when biz or its avatar frame is missing. The 0f
      // and true arguments are the same for every row.
      avatarImageView.loadAvatar(
          avatarUrl,
          rscUrl,
          rscType,
          0f,
          new ValueHolder(placeholder),
          true
      );
   }
}
