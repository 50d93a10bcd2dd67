/*
 * Binds one LiveUserInfo entry into a live-room card. It sets the card's start margin, nickname,
 * level icon, avatar, country flag, game background and game icon, and a counter whose icon and
 * value depend on GarveFenHelper.isInterviewee(). Every view is set explicitly on each bind,
 * including visibility, so a recycled holder shows nothing from the item it held before.
 */
package app.feed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.model.LevelConfig;

import java.util.List;

import app.activity.AppResources;
import app.activity.LevelConfigs;
import app.lazy.CommonUtils;
import game.proto.GameInfo2;
import app.image3.ImageLoader;
import app.live.message.LiveUserInfo;
import app.offline.GarveFenHelper;
import app.ui6.ViewUtils;
import app.fragment.AppUtils;

public final class LiveRoomLoader extends dkz.bD {
    public LiveRoomLoader() {
        super(R.layout.piz, null);
    }

    @Override
    public final void dx(dkz.gK baseViewHolder, Object obj) {
        LiveUserInfo item = (LiveUserInfo) obj;
        // A null holder or item leaves the views untouched.
        if (baseViewHolder != null && item != null) {
            ImageView ivAvatar = (ImageView) baseViewHolder.getView(R.id.ivAvatar);
            ImageView ivLiveRoomBg = (ImageView) baseViewHolder.getView(R.id.l4f);
            TextView iv2 = (TextView) baseViewHolder.getView(R.id.ipk);
            TextView tvName = (TextView) baseViewHolder.getView(R.id.tvName);
            ImageView ivCountry = (ImageView) baseViewHolder.getView(R.id.lb3);
            ImageView ivLevel = (ImageView) baseViewHolder.getView(R.id.lcp);
            ImageView ivLiveGameIcon = (ImageView) baseViewHolder.getView(R.id.lhf);
            View itemView = baseViewHolder.itemView;
            ViewGroup.LayoutParams param = itemView.getLayoutParams();
            // A row without layout params ends binding with a NullPointerException. Binding also
            // relies on the params being RecyclerView.LayoutParams, because of the cast below.
            if (param == null) {
                // Decodes the shifted-character message for the exception
                char[] chars = new char[91];
                // Each character from '!' to 127 becomes ((c − 33 − 4) mod 94) + 33. Because
                // Java's % can return a negative value, 94 is added back: for '!', 0 − 4 gives −4,
                // then 90, then 123.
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
                String str = new String(chars);

                throw new NullPointerException(str);
            }
            ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) param;
            // Only the item at layout position 0 gets a 16dp start margin. Every other position is
            // set back to 0, which clears a margin left on a holder that was recycled from the
            // first slot.
            params.setMarginStart(baseViewHolder.getLayoutPosition() == 0 ? AppUtils.dipToPxInt(16) : 0);
            itemView.setLayoutParams(params);
            tvName.setText(item.getNickname());
            List<LevelConfig> levelConfigs = LevelConfigs.levelConfigs;
            LevelConfigs.loadLevelIcon(item.getLiveLevel(), ivLevel, true);
            kotlin.Lazy provider = ImageLoader.serviceLazy;
            // The avatar load has no listener attached, unlike the one in UserInfoAdapter, so
            // nothing is cached or reported here.
            ImageLoader.loadWithTransforms(i5, ivAvatar, item.getAvatarUrl(), 12.0f, R.mipmap.pvd, null, null, 224);
            if (qOg.m3_2.a7p(item.getCouIcon())) {
                ViewUtils.setGone(ivCountry);
            } else {
                ViewUtils.setVisible(ivCountry);
                Context context2 = ivCountry.getContext();
                ImageLoader.loadWithFallbackDefaults(context2, ivCountry, item.getCouIcon(), null, null, null, null, 120);
            }
            ViewUtils.setVisible(ivLiveRoomBg);
            ViewUtils.setVisible(ivLiveGameIcon);
            Context context3 = ivLiveRoomBg.getContext();
            GameInfo2 game = item.getGameInfo();
            // When the item has no game info, a null URL is passed to the loader, but both game
            // views were already made visible above.
            ImageLoader.loadWithFallbackDefaults(context3, ivLiveRoomBg, game != null ? game.getBgUrl() : null, null, null, null, null, 120);
            Context context4 = ivLiveGameIcon.getContext();
            GameInfo2 game2 = item.getGameInfo();
            ImageLoader.loadWithFallbackDefaults(context4, ivLiveGameIcon, game2 != null ? game2.getIcon() : null, null, null, null, null, 120);
            // The same isInterviewee() check chooses both the drawable and the number.
            // Interviewees see the display count as an Integer, and everyone else sees coins spent
            // as a Long; both go through formatShortCount.
            iv2.setCompoundDrawablesWithIntrinsicBounds(GarveFenHelper.isInterviewee() ? AppResources.getDrawableById(R.mipmap.mdt) : AppResources.getDrawableById(R.drawable.h3a), null, null, null);
            iv2.setText(GarveFenHelper.isInterviewee() ? CommonUtils.formatShortCount(Integer.valueOf(item.getDisplaySpecie())) : CommonUtils.formatShortCount(Long.valueOf(item.getUserCostCoins())));
            ViewUtils.setVisible(iv2);
        }
    }
}
