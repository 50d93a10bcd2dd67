/*
 * Fills call-card and list-item views from a UserInfo: names, avatars, intimacy level, online
 * status, gender-tagged age, address and badge images. A name comes first from ChatUiUtils'
 * current transfer or current call user when the id string matches, then falls back to UserInfo's
 * display name and then to the id string itself. Most avatars load through ImageLoader with a
 * placeholder. loadFilteredAvatar instead loads through Glide with blur and colour filtering and
 * lets the caller decide whether to show the result. All methods are static and keep no state,
 * reading only shared state in ChatUiUtils and UserRepository.
 */
package app.call.card;

import app.strings.StringDecoder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.activity.AppResources;
import app.activity.LevelConfigs;
import app.fragment.DeviceUtils;
import app.guide.ChatTextStyler;
import app.image3.ImageLoader;
import app.ui2.ChatUiUtils;
import app.user.UserRepository;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.design.component.image.RoundImageView;
import com.syradex.lite.vibe.app.lib_commons.model.CallUser;
import com.syradex.lite.vibe.app.lib_commons.model.Transfer;
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;
import com.syradex.lite.vibe.app.lib_commons.model.UserProperties;
import com.syradex.lite.vibe.app.lib_commons.model.user.IntimacyRelationInfo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.ColorFilterTransformation;

import kotlin.jvm.functions.Function1;

import qOg.m3_2;

public final class UserViewBinder {
    /**
     * Binds both sides of a card. textView and roundImageView take the nickname and avatar of the
     * UserProperties from UserRepository.getUserInfo2(). textView2 and roundImageView2 take the
     * name and avatar for str and userInfo, and textView3 takes the intimacy level. When z is
     * true, the name comes straight from userInfo, or str if it has none, and the ChatUiUtils
     * lookup is skipped.
     */
    public static final void bindUserCard(RoundImageView roundImageView, TextView textView, RoundImageView roundImageView2,
                                          TextView textView2, TextView textView3, UserInfo userInfo, String str, boolean z) {
        UserProperties userInfo2 = UserRepository.INSTANCE.getUserInfo2();
        // agentAvatar is replaced only in the non-z branch. The m3_2.a7p check below decides
        // whether userInfo's avatar is used instead.
        String agentAvatar = StringDecoder.decode("");
        String avatarUrl = null;
        // 设置name
        if (z) {
            String displayName2 = userInfo.getDisplayName();
            textView2.setText(displayName2 != null ? displayName2 : str);
        } else {
            String displayName = StringDecoder.decode("");
            // The transfer agent is checked before the current user, so if str matches both, the
            // agent's name and avatar win. A missing transfer or field falls back to the decoded
            // default rather than null.
            if (ChatUiUtils.isCurrentAgent(str)) {
                Transfer currentTransfer = ChatUiUtils.currentTransfer;
                displayName = currentTransfer != null ? currentTransfer.getAgentName() : null;
                if (displayName == null) {
                    displayName = StringDecoder.decode("");
                }
                Transfer currentTransfer2 = ChatUiUtils.currentTransfer;
                agentAvatar = currentTransfer2 != null ? currentTransfer2.getAgentAvatar() : null;
                if (agentAvatar == null) {
                    agentAvatar = StringDecoder.decode("");
                }
            } else if (ChatUiUtils.isCurrentUser(str)) {
                CallUser currentUser = ChatUiUtils.currentUser;
                displayName = currentUser != null ? currentUser.getNickname() : null;
                if (displayName == null) {
                    displayName = StringDecoder.decode("");
                }
                CallUser currentUser2 = ChatUiUtils.currentUser;
                agentAvatar = currentUser2 != null ? currentUser2.getAvatarUrl() : null;
                if (agentAvatar == null) {
                    agentAvatar = StringDecoder.decode("");
                }
            }
            // An empty name, from no match or from an empty transfer or user name, falls back to
            // userInfo's display name and then to str. For example, str "42" that matches neither,
            // with a null display name, shows "42".
            if ((displayName.length() == 0)) {
                String displayName3 = userInfo.getDisplayName();
                if (displayName3 != null) {
                    displayName = displayName3;
                } else {
                    displayName = str;
                }
            }
            textView2.setText(displayName);
        }
        // When m3_2.a7p accepts the avatar chosen so far, userInfo's avatar URL replaces it, or
        // the decoded default does if that URL is null.
        if (m3_2.a7p(agentAvatar)) {
            String avatarUrl2 = userInfo.getAvatarUrl();
            agentAvatar = avatarUrl2 != null ? avatarUrl2 : StringDecoder.decode("");
        }
        // 好友关系所带来的亲密度
        IntimacyRelationInfo intimacyRelationInfo = userInfo.getIntimacyRelationInfo();
        // The level is 0 when userInfo has no relation info and is formatted through R.string.n8j.
        textView3.setText(AppResources.getFormattedString(R.string.n8j, new Object[]{intimacyRelationInfo != null ? intimacyRelationInfo.getIntimacyLevel() : 0}));
        // The text is null when UserRepository has no UserProperties, and the avatar below then
        // loads the decoded default URL.
        textView.setText(userInfo2 != null ? userInfo2.getNickName() : null);
        ImageLoader.INSTANCE.loadUrlWithPlaceholder(roundImageView2.getContext(), roundImageView2, agentAvatar);// 直接设置好友头像
        Context context = roundImageView.getContext();
        if (userInfo2 != null) {
            avatarUrl = userInfo2.getAvatarUrl();
        }
        ImageLoader.INSTANCE.loadUrlWithPlaceholder(context, roundImageView, avatarUrl == null ? StringDecoder.decode("") : avatarUrl);
    }

    /**
     * Looks up child views by id and tolerates any of them being absent and userInfo being null.
     * Name resolution mirrors bindUserCard's non-z path but resolves no avatar.
     */
    public static final void bindUserListItem(View view, UserInfo userInfo, String str) {
        TextView textView = (TextView) view.findViewById(R.id.iuz);
        ImageView imageView = (ImageView) view.findViewById(R.id.lij);
        TextView textView2 = (TextView) view.findViewById(R.id.iln);
        TextView textView3 = (TextView) view.findViewById(R.id.ilk);
        TextView textView5 = (TextView) view.findViewById(R.id.io2);
        ImageView imageView2 = (ImageView) view.findViewById(R.id.lcp);

        String displayName = StringDecoder.decode("");
        if (ChatUiUtils.isCurrentAgent(str)) {
            Transfer currentTransfer = ChatUiUtils.currentTransfer;
            displayName = currentTransfer != null ? currentTransfer.getAgentName() : null;
            if (displayName == null) {
                displayName = StringDecoder.decode("");
            }
        } else if (ChatUiUtils.isCurrentUser(str)) {
            CallUser currentUser = ChatUiUtils.currentUser;
            displayName = currentUser != null ? currentUser.getNickname() : null;
            if (displayName == null) {
                displayName = StringDecoder.decode("");
            }
        }

        // str is reused as the fallback. It is overwritten by userInfo's display name when there
        // is one, so the shown name is that display name, otherwise the raw str.
        if ((displayName.length() == 0)) {
            if (userInfo != null) {
                String displayName2 = userInfo.getDisplayName();
                if (displayName2 != null) {
                    str = displayName2;
                }
            }
            displayName = str;

        }
        if (textView != null) {
            textView.setText(displayName);
        }
        // Official users never show age or address; both views go GONE for them.
        boolean isOfficial = userInfo != null ? userInfo.isOfficialUser() : false;

        if (imageView != null) {
            // The status drawable is requested even when userInfo is null, in which case a null
            // status is passed to ChatTextStyler.
            int statusDrawableRes = ChatTextStyler.getStatusDrawableRes(userInfo != null ? userInfo.getUserOnlineStatus() : null);
            imageView.setImageResource(statusDrawableRes);
        }
        if (userInfo != null) {
            ChatTextStyler.setGenderBackground(textView2, userInfo);
            LevelConfigs.loadLevelIcon(userInfo.getLevelV2(), imageView2, userInfo.isAnchor());
        }

        // Age is hidden (8 is View.GONE) for official users, a null userInfo or age 0.
        // Short-circuiting means getAge() is reached only for a non-null userInfo. For example, a
        // non-official male aged 25 shows "25" made visible (0 is View.VISIBLE), with mh5 at the
        // start.
        if (isOfficial || (userInfo != null ? Integer.valueOf(userInfo.getAge()) : null) == null || userInfo.getAge() == 0) {
            if (textView2 != null) {
                textView2.setVisibility(8);
            }
        } else {
            if (textView2 != null) {
                textView2.setText(String.valueOf(userInfo.getAge()));
            }
            if (textView2 != null) {
                textView2.setVisibility(0);
            }
            if (userInfo.isMale()) {
                Drawable drawableById = ChatTextStyler.getDrawableById(R.mipmap.mh5);
                if (drawableById != null && textView2 != null) {
                    textView2.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableById, null, null, null);
                }
            } else if (userInfo.isFemale()) {
                Drawable drawableById2 = ChatTextStyler.getDrawableById(R.mipmap.mh4);
                if (drawableById2 != null && textView2 != null) {
                    textView2.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableById2, null, null, null);
                }
            } else if (textView2 != null) {
                textView2.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
            }

        }
        String addressNew = userInfo != null ? userInfo.getAddressNew() : null;

        // The address shows only for non-official users with a non-empty getAddressNew().
        if (isOfficial || addressNew == null || addressNew.length() == 0) { //  隐藏了官方信息中的国家
            if (textView3 != null) {
                textView3.setVisibility(8);
            }
        } else {
            if (textView3 != null) {
                textView3.setText(addressNew);
            }
            if (textView3 != null) {
                textView3.setVisibility(0);
            }
        }
    }

    /**
     * Paints the view opaque black (-16777216 is 0xFF000000), then loads userInfo's avatar through
     * Glide. It returns without loading when DeviceUtils reports the context destroyed, leaving
     * only the black background. function1 sees each ready drawable, and the view shows it only
     * when function1 returns true. Failures and clears do nothing.
     */
    public static final void loadFilteredAvatar(final ImageView imageView, UserInfo userInfo, final Function1<? super Drawable, Boolean> function1) {
        imageView.setBackgroundColor(-16777216);
        Context context = imageView.getContext();
        if (DeviceUtils.isDestroyed(context)) {
            return;
        }
        RequestBuilder<Drawable> requestOptions = Glide.with(context).as(Drawable.class).load(userInfo.getAvatarUrl());
        // Transformations apply in array order: first a blur with radius 15 and sampling 3, then a
        // tint with colour g36.
        Transformation<Bitmap>[] transformations = new Transformation[2];
        transformations[0] = new BlurTransformation(15, 3);
        Context context2 = imageView.getContext();
        int color = context2.getColor(R.color.g36);
        transformations[1] = new ColorFilterTransformation(color);
        requestOptions.transform(transformations).into(new CustomViewTarget<ImageView, Drawable>(imageView) {
            @Override
            public void onLoadFailed(Drawable drawable) {
            }

            @Override
            public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                if (function1.invoke(drawable).booleanValue()) {
                    imageView.setImageDrawable(drawable);
                }
            }

            @Override
            protected void onResourceCleared(Drawable placeholder) {
            }
        });
    }

    /**
     * Picks one image by the first flag that matches: deleted, official, campaign, interactive,
     * then game, so a deleted official user gets px8. Anyone else gets their avatar through
     * ImageLoader, or px5 when the URL is null or empty, as does a null userInfo.
     */
    public static final void setUserBadgeImage(ImageView imageView, UserInfo userInfo) {
        Context context = imageView.getContext();
        if (userInfo != null && userInfo.isDeleted()) {
            imageView.setImageResource(R.mipmap.px8);
        } else if (userInfo != null && userInfo.isOfficialUser()) {
            imageView.setImageResource(R.mipmap.m6d);
        } else if (userInfo != null && userInfo.isCampaignUser()) {
            imageView.setImageResource(R.mipmap.m68);
        } else if (userInfo != null && userInfo.isInteractiveUser()) {
            imageView.setImageResource(R.mipmap.mpi);
        } else if (userInfo != null && userInfo.isGameUser()) {
            imageView.setImageResource(R.mipmap.mpc);
        } else {
            String avatarUrl = userInfo != null ? userInfo.getAvatarUrl() : null;
            if (avatarUrl != null && avatarUrl.length() != 0) {
                ImageLoader.INSTANCE.loadUrlWithPlaceholder(context, imageView, userInfo != null ? userInfo.getAvatarUrl() : null);
            } else {
                imageView.setImageResource(R.mipmap.px5);
            }
        }
    }
}
