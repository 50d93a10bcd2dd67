/*
 * Binds UserInfo rows into cards showing the avatar, name, level, country flag, game art, a
 * counter and an optional operation tag, and reports analytics for each tag it loads. Before each
 * avatar load it writes a record with the loaded flag set to false into the static cache.
 * AvatarLoadListener then writes the same fields with the flag set to true once the image arrives.
 * For each operation tag, a Glide target is stored on the view's tag, so the next bind of that
 * holder can cancel it. The width of the tag view comes from tagWidths, which TagImageUpdater
 * fills in.
 */
package app.feed;

import com.syradex.lite.vibe.app.lib_commons.model.live.RoomModeType;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.model.LevelConfig;
import com.syradex.lite.vibe.app.lib_commons.model.LiveGameInfo;
import com.syradex.lite.vibe.app.lib_commons.model.OperationTag;
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Future;

import analytics.AnalyticsTracker;
import app.activity.AppResources;
import app.activity.LevelConfigs;
import app.lazy.CommonUtils;
import app.image3.ImageLoader;
import app.offline.GarveFenHelper;
import params.ParamPairs;
import app.live.room2.RoomInfo2;
import app.di.EventReporter;
import app.strings.ReviewConfig;
import app.ui6.ViewUtils;
import app.fragment.AppUtils;
import app.fragment.DeviceUtils;

public final class UserInfoAdapter extends dkz.bD {
    /**
     * Set once in the static block below and used as the log tag by AvatarLoadListener and
     * TagImageUpdater.
     */
    public static final String LOG_TAG;
    /**
     * Static, so it is shared by every adapter instance and by AvatarLoadListener, and it keeps
     * entries beyond any single adapter.
     */
    public static final HashMap<RoomInfo2, Boolean> cache;
    /**
     * Width in pixels keyed by tag URL. It is filled only after a tag image has loaded, so the
     * first bind of a URL finds no entry.
     */
    public final HashMap<String, Integer> tagWidths = new HashMap<>();


    public static void putUserCache(String uid, String imageUrl, String gameId, String liveId, long reqId, boolean loaded) {
        // A null or empty uid or image URL writes nothing. The fixed values −1, null, 0 and
        // MODE_NONE make up the rest of the key.
        if (uid != null && uid.length() != 0 && imageUrl != null && imageUrl.length() != 0) {
            Boolean bool = loaded;
            cache.put(new RoomInfo2(uid, imageUrl, gameId, -1, null, 0, reqId, liveId, RoomModeType.MODE_NONE), bool);
        }
    }

    public UserInfoAdapter() {
        super(R.layout.piv, null);
    }


    @Override
    public final void dx(dkz.gK baseViewHolder, Object obj) {
        UserInfo item = (UserInfo) obj;
        // A null holder or item leaves the row untouched.
        if (baseViewHolder != null && item != null) {
            ImageView ivAvatar = (ImageView) baseViewHolder.getView(R.id.ivAvatar);
            View maskView = baseViewHolder.getView(R.id.lnn);
            ImageView ivLiveRoomBg = (ImageView) baseViewHolder.getView(R.id.l4f);
            TextView iv2 = (TextView) baseViewHolder.getView(R.id.ipk);
            LinearLayout navControlBar = (LinearLayout) baseViewHolder.getView(R.id.lnu);
            TextView tvName = (TextView) baseViewHolder.getView(R.id.tvName);
            ImageView ivCountry = (ImageView) baseViewHolder.getView(R.id.lb3);
            ImageView ivLevel = (ImageView) baseViewHolder.getView(R.id.lcp);
            ImageView ivLiveGameIcon = (ImageView) baseViewHolder.getView(R.id.lhf);
            OperationTag operationTag = item.getOperationTag();
            ImageView ivOperatorTag = (ImageView) baseViewHolder.getView(R.id.lg9);
            // Cancels a tag image request left over from a previous binding
            try {
                Object tag = ivOperatorTag.getTag();
                Future pendingTask;
                // Only a pending RequestFutureTarget is cancelled. Any other tag value is simply
                // cleared, and an exception during cancelling is printed while binding continues.
                if (tag instanceof com.bumptech.glide.request.RequestFutureTarget) {
                    pendingTask = (com.bumptech.glide.request.RequestFutureTarget) tag;
                } else {
                    pendingTask = null;
                }
                if (pendingTask != null) {
                    pendingTask.cancel(true);
                }
                ivOperatorTag.setTag(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A row without a tag collapses the view to zero width as well as hiding it.
            if (operationTag == null) {
                ViewUtils.setWidth(0, ivOperatorTag);
            }
            AppUtils.setVisible(ivOperatorTag, operationTag != null);
            // The old image is cleared first, so a recycled row never shows the previous tag while
            // the new one loads.
            ivOperatorTag.setImageDrawable(null);
            if (operationTag != null) {
                Integer num = tagWidths.get(operationTag.getTagUrl());
                // This is 0 until TagImageUpdater has recorded a width for this URL.
                int intValue = (num == null ? 0 : num.intValue());
                ViewUtils.setWidth(intValue, ivOperatorTag);
                Handler mainHandler = DeviceUtils.mainHandler;
                // The analytics event and the image request happen only when
                // DeviceUtils.isDestroyed returns false, so the view keeps its reset state
                // otherwise.
                if (!DeviceUtils.isDestroyed(i5)) {
                    String pairValue = ReviewConfig.decodeString("wls{");
                    String secondPairValue = ReviewConfig.decodeString("keqi");
                    String liveId = item.getLiveId();
                    AnalyticsTracker operationTag1 = new AnalyticsTracker(ReviewConfig.decodeString("egxmsrcvigsqqirh"));
                    // Pairs are added to the tracker through ParamPairs.putPairs, and the live id
                    // is added on the next line.
                    ParamPairs.putPairs("izirxcegxmsr", operationTag1, pairValue, "x}ti", secondPairValue);
                    operationTag1.putParam(ReviewConfig.decodeString("vssq"), liveId);
                    EventReporter.report(operationTag1, false, 3);
                    // The request target is stored on the view, so a later bind of this holder
                    // cancels it in the try block above.
                    ivOperatorTag.setTag(Glide.with(i5).load(operationTag.getTagUrl())
                            .C0(new OperationTagImageListener(ivOperatorTag, this, operationTag)).Oa(Integer.MIN_VALUE, Integer.MIN_VALUE));
                }
            }
            tvName.setText(item.getDisplayName());
            List<LevelConfig> list = LevelConfigs.levelConfigs;
            LevelConfigs.loadLevelIcon(item.getLiveLevel(), ivLevel, true);
            String imageWallPicUrl = item.getImageWallPicUrl();
            String uid = item.getUid();
            LiveGameInfo liveGameInfo = item.getLiveGameInfo();
            String gameId = liveGameInfo != null ? liveGameInfo.getId() : null;
            long reqId = item.getReqId();
            // Marked as not loaded before the load starts. AvatarLoadListener repeats these
            // arguments with true on success, and skips entirely when the uid or URL is empty.
            putUserCache(uid, imageWallPicUrl, gameId, item.getLiveId(), reqId, false);
            kotlin.Lazy lazy = ImageLoader.serviceLazy;
            AvatarLoadListener listener = new AvatarLoadListener(uid, imageWallPicUrl, this, gameId, item);
            // Unlike LiveRoomLoader, this load attaches the listener, so success and failure both
            // reach AvatarLoadListener.
            ImageLoader.loadWithTransforms(i5, ivAvatar, imageWallPicUrl, 12.0f, R.mipmap.pvd, null, listener, 96);
            String countryIcon = item.getCountryIcon();
            // A null icon hides the view without any further check. A non-null icon is shown only
            // when the check also passes.
            if (countryIcon != null && !qOg.m3_2.a7p(countryIcon)) {
                ViewUtils.setVisible(ivCountry);
                Context context3 = ivCountry.getContext();
                ImageLoader.loadWithFallbackDefaults(context3, ivCountry, item.getCountryIcon(), null, null, null, null, 120);
            } else {
                ViewUtils.setGone(ivCountry);
            }
            // The mask and the nav bar are hidden on every bind, whatever their state on a
            // recycled holder.
            ViewUtils.setGone(maskView);
            ViewUtils.setVisible(ivLiveRoomBg);
            ViewUtils.setVisible(ivLiveGameIcon);
            Context context4 = ivLiveRoomBg.getContext();
            LiveGameInfo liveGameInfo2 = item.getLiveGameInfo();
            ImageLoader.loadWithFallbackDefaults(context4, ivLiveRoomBg, liveGameInfo2 != null ? liveGameInfo2.getBgUrl() : null, null, null, null, null, 120);
            Context context5 = ivLiveGameIcon.getContext();
            LiveGameInfo liveGameInfo3 = item.getLiveGameInfo();
            ImageLoader.loadWithFallbackDefaults(context5, ivLiveGameIcon, liveGameInfo3 != null ? liveGameInfo3.getIcon() : null, null, null, null, null, 120);
            iv2.setCompoundDrawablesWithIntrinsicBounds(GarveFenHelper.isInterviewee() ? AppResources.getDrawableById(R.mipmap.mdt) : AppResources.getDrawableById(R.drawable.h3a), null, null, null);
            // Coins are boxed as an Integer here, while LiveRoomLoader boxes its coin count as a
            // Long. Both go through formatShortCount.
            iv2.setText(GarveFenHelper.isInterviewee() ? CommonUtils.formatShortCount(Integer.valueOf(item.getDisplaySpecie())) : CommonUtils.formatShortCount(Integer.valueOf(item.getUserCostCoins())));
            ViewUtils.setGone(navControlBar);
            ViewUtils.setVisible(iv2);
            // Preloads the avatar of the item six positions ahead
            if (hv_2.size() > baseViewHolder.getLayoutPosition() + 6) {
                ImageLoader.preload(i5, hv_2.get(baseViewHolder.getLayoutPosition() + 6).getImageWallPicUrl());
            }
        }
    }

    static {
        // Decodes the shifted-character log tag
        char[] chars = new char[15];
        // Each character from '!' to 127 is moved down by 4 within the 94-character range, done in
        // one subtraction of 37 (33 + 4). A negative remainder has 94 added.
        for (int f2 = 0; f2 < 15; f2++) {
            char kString = "Keqi[eppEhetxiv".charAt(f2);
            if (kString <= 127 && kString >= 33) {
                int f3 = kString - 37;
                int i = f3 % 94;
                if (i < 0) {
                    i += 94;
                }
                kString = (char) (i + 33);
            }
            chars[f2] = kString;
        }
        LOG_TAG = new String(chars);
        // The cache is created once per class load, together with LOG_TAG.
        cache = new HashMap<>();
    }
}
