/*
 * Multi-type adapter for the photo wall, where type 0 cells show a user and type 1 cells show a
 * configured banner. For a user cell, dx fills in the flag, country, name and online state. It
 * also starts timing the avatar load in loadStateCache, loads the avatar with an ImageLoadReporter
 * that completes that timing, preloads the image six rows ahead and submits the operation-tag
 * image with an AvatarImageListener. For a banner it fills in the client text, a scaled user count
 * and the banner image. Both blocks run in turn, so an item with both parts fills both.
 */
package app.feed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import logging.Logger;
import app.bootstrap2.UserStatus2;
import app.fragment.AppUtils;
import app.fragment.DeviceUtils;
import app.guide.SwitchMapHolder;
import app.image3.ImageLoader;
import app.live.room2.Position;
import app.live.room2.RoomInfo2;
import app.strings.ReviewConfig;
import app.text.TextChecks;
import app.ui6.ViewUtils;
import com.airbnb.lottie.LottieAnimationView;
import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.model.OperationTag;
import com.syradex.lite.vibe.app.lib_commons.model.PhotoWallConfigDetailData;
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;
import com.syradex.lite.vibe.app.lib_commons.model.live.RoomModeType;
import unnamed.ImageProxyHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Future;

public final class PhotoWallAdapter extends dkz.g {

    // 图片加载计时记录，按用户与图片地址区分
    public static final HashMap<RoomInfo2, Position> loadStateCache = new HashMap<>();

    public PhotoWallAdapter(int layoutId) {
        super(0, null);
        // Type 0 uses the layout passed in and type 1 uses pc9, matching
        // PhotoWallItem.getItemType.
        this.i5(0, layoutId);
        this.i5(1, R.layout.pc9);
    }

    @Override
    public void dx(final dkz.gK helper, Object item) {
        PhotoWallItem wallItem = (PhotoWallItem) item;
        if (wallItem != null) {
            final UserInfo userInfo = wallItem.userInfo;
            if (userInfo != null) {
                if (helper == null) {
                    return;
                }

                ImageView flag = (ImageView) helper.getView(R.id.lb3);
                final ImageView avatar = (ImageView) helper.getView(R.id.ivAvatar);
                TextView name = (TextView) helper.getView(R.id.tvName);
                TextView country = (TextView) helper.getView(R.id.ip3);

                String flagChk = userInfo.getCountryIcon();
                // A missing or blank country icon hides the flag view, and both branches set
                // visibility so a recycled cell does not keep an old flag.
                if (flagChk == null || TextChecks.isBlank(flagChk)) {
                    ViewUtils.setGone(flag);
                } else {
                    ViewUtils.setVisible(flag);
                    ImageLoader.loadWithFallbackDefaults(flag.getContext(), flag, userInfo.getCountryIcon(), null, null, null, null, 120);
                }

                country.setText(userInfo.getCountry());
                helper.al(R.id.tvName, userInfo.getDisplayName());

                String picUrl = userInfo.getImageWallPicUrl();
                String uid = userInfo.getUid();

                long now = System.currentTimeMillis();
                // The start time is taken before the avatar request is made, so the measured time
                // covers the whole load.
                Position record = new Position(now, 10);
                long reqId = userInfo.getReqId();
                int rebate = userInfo.getCallRebateMinute();
                RoomInfo2 key;
                // Only cells that have both a uid and an image URL are timed, the same rule
                // ImageLoadReporter checks before its lookup.
                if (uid != null) {
                    if (uid.length() != 0) {
                        if (picUrl != null) {
                            if (picUrl.length() != 0) {
                                key = new RoomInfo2(
                                        uid,
                                        picUrl,
                                        null,
                                        -1,
                                        null,
                                        rebate,
                                        reqId,
                                        new String(new char[0]),
                                        RoomModeType.MODE_NONE
                                );
                                // Rebinding the same user and URL replaces the earlier record, so
                                // the timing restarts from this bind.
                                loadStateCache.put(key, record);
                            }
                        }
                    }
                }

                String logTag = ReviewConfig.decodeString("Mqeki[eppEhetxiv");
                ImageProxyHelper.appendAndLog("fikmr psehMqeki tmgYvpA", new StringBuilder(), picUrl, Logger.INSTANCE, logTag);

                // The ImageLoadReporter receives the same user and URL that went into the key
                // above.
                ImageLoader.loadWithTransforms(
                        this.i5,
                        avatar,
                        picUrl,
                        12f,
                        R.mipmap.pvd,
                        null,
                        new ImageLoadReporter(userInfo, picUrl),
                        96
                );

                // 预加载后面第 6 项的图片
                List<?> dataList = this.hv_2;
                int pos = helper.getLayoutPosition();
                // Preloads only when the list is long enough; at position 3 the target is element
                // 9, which needs a size of at least 10.
                int lookahead = pos + 6;
                int size = dataList.size();
                if (size > lookahead) {
                    int ahead = helper.getLayoutPosition() + 6;
                    Object targetItem = dataList.get(ahead);
                    UserInfo faceInfo = null;
                    // Only an element that is itself a UserInfo is preloaded; any other element is
                    // skipped.
                    if (targetItem instanceof UserInfo) {
                        faceInfo = (UserInfo) targetItem;
                    }
                    if (faceInfo != null) {
                        ImageLoader.preload(this.i5, faceInfo.getImageWallPicUrl());
                    }
                }

                View statusDot = helper.getView(R.id.irq);
                LinearLayout livingStatus = (LinearLayout) helper.getView(R.id.io9);
                LottieAnimationView lottie = (LottieAnimationView) helper.getView(R.id.lpm);
                TextView partyStatus = (TextView) helper.getView(R.id.irv);

                // Exactly one indicator is shown: living takes priority over party, and the dot is
                // used only when neither applies.
                if (userInfo.isLivingStatus()) {
                    ViewUtils.setVisible(livingStatus);
                    ViewUtils.setGone(statusDot);
                    ViewUtils.setGone(partyStatus);
                    lottie.playAnimation();
                } else if (userInfo.isPartyStatus()) {
                    ViewUtils.setVisible(partyStatus);
                    ViewUtils.setGone(livingStatus);
                    ViewUtils.setGone(statusDot);
                } else {
                    ViewUtils.setGone(livingStatus);
                    ViewUtils.setGone(partyStatus);
                    ViewUtils.setVisible(statusDot);
                    // Stops a living animation that a recycled cell may still be playing.
                    lottie.cancelAnimation();
                    UserStatus2 userStatus = userInfo.getUserOnlineStatus();
                    // -1 stands for a null status and falls through to the default background.
                    int colorIndex = -1;
                    if (userStatus != null) {
                        colorIndex = SwitchMapHolder.$SwitchMap$app$bootstrap2$UserStatus2[userStatus.ordinal()];
                    }
                    // Switch-map values 1 and 3 share drawable hfb, 2 uses hi3, and any other
                    // value uses hf9.
                    if (colorIndex == 1) {
                        statusDot.setBackgroundResource(R.drawable.hfb);
                    } else if (colorIndex == 2) {
                        statusDot.setBackgroundResource(R.drawable.hi3);
                    } else if (colorIndex == 3) {
                        statusDot.setBackgroundResource(R.drawable.hfb);
                    } else {
                        statusDot.setBackgroundResource(R.drawable.hf9);
                    }
                }

                helper.u(R.id.lm9);
                LottieAnimationView animView = (LottieAnimationView) helper.getView(R.id.lm9);
                if (animView != null) {
                    int pos1 = helper.getAdapterPosition();
                    // Plays on every third cell starting with the first, because positions 0, 3
                    // and 6 give 1, 4 and 1. Other cells stop and reset to frame 0, so a recycled
                    // view does not resume mid-animation.
                    int mod = (pos1 + 1) % 6;
                    if (mod == 1 || mod == 4) {
                        animView.playAnimation();
                    } else {
                        animView.cancelAnimation();
                        animView.setFrame(0);
                    }
                }

                // Real users get a drawable after the name; for others it is cleared explicitly
                // because the view may be recycled.
                if (userInfo.isReal()) {
                    Resources res = name.getContext().getResources();
                    Drawable d = bd8.gK.g.u(res, R.mipmap.m8q, null);
                    name.setCompoundDrawablesWithIntrinsicBounds(null, null, d, null);
                } else {
                    name.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }

                boolean exp = userInfo.getCanExperienceCall();
                helper.dx(R.id.lha, exp);

                // True only when no experience call is offered and the rebate minutes are
                // positive: false with 5 minutes gives true, and true with 5 minutes gives false.
                boolean rebateVisible = !userInfo.getCanExperienceCall() && userInfo.getCallRebateMinute() > 0;
                helper.dx(R.id.ldo, rebateVisible);

                OperationTag tag = userInfo.getOperationTag();
                ImageView tagView = (ImageView) helper.getView(R.id.lg9);

                // 取消上一次未完成的标签图加载
                try {
                    // The previous bind stored its Glide future in this tag, and cancelling it
                    // stops an earlier user's request that may still be running for this reused
                    // view.
                    Object oldTag = tagView.getTag();
                    Future future;
                    if (oldTag instanceof com.bumptech.glide.request.RequestFutureTarget) {
                        future = (com.bumptech.glide.request.RequestFutureTarget) oldTag;
                    } else {
                        future = null;
                    }
                    if (future != null) {
                        future.cancel(true);
                    }
                    tagView.setTag(null);
                } catch (Exception e) {
                    Logger.error(ReviewConfig.decodeString("Mqeki[eppEhetxiv"), ReviewConfig.decodeString("gergip ivvsv"));
                }
                int width = userInfo.getTagWidth();
                ViewUtils.setWidth(width, tagView);

                AppUtils.setVisible(tagView, tag != null);
                // Clearing the drawable first keeps the previous user's tag image from showing
                // while the new one loads.
                tagView.setImageDrawable(null);
                if (tag != null) {
                    // No request is started once the context is destroyed, because Glide.with
                    // rejects a destroyed activity.
                    if (!DeviceUtils.isContextDestroyed(this.i5)) {
                        // Integer.MIN_VALUE for both sizes is Glide's original-size value; the
                        // returned future is kept in the tag so the next bind can cancel it.
                        tagView.setTag(
                                com.bumptech.glide.Glide.with(this.i5)
                                        .load(tag.getTagUrl())
                                        .listener(new AvatarImageListener(tagView, userInfo))
                                        .submit(Integer.MIN_VALUE, Integer.MIN_VALUE)
                        );
                    }
                }
            }
        }

        if (wallItem != null) {
            PhotoWallConfigDetailData detail = wallItem.detailData;
            if (detail != null) {
                if (helper == null) {
                    return;
                }
                TextView clientTxt = (TextView) helper.getView(R.id.ip3);
                clientTxt.setText(detail.getShowClient());

                TextView countTxt = (TextView) helper.getView(R.id.izr);
                // The count is shown in thousands: 2,500 users give 2.5, which is formatted and
                // then followed by the decoded unit.
                float num = detail.getUserCount() / 1000.0f;
                Object[] args = new Object[1];
                args[0] = num;
                String fmt = ")25j";
                String numStr = ReviewConfig.decodeString(fmt);
                String unit = ReviewConfig.decodeString("o/");
                countTxt.setText(String.format(numStr, Arrays.copyOf(args, 1)).concat(unit));

                ImageView banner = (ImageView) helper.getView(R.id.lb2);
                ImageLoader.loadWithFallbackDefaults(
                        this.i5,
                        banner,
                        detail.getShowImg(),
                        R.mipmap.m4m,
                        null,
                        null,
                        null,
                        112
                );
            }
        }
    }
}
