/*
 * Fills a top-three ranking header from an ordered list of profiles. bindItems gives each ranked
 * slot an avatar, nickname, age badge, compact score, level icon, click listener and rank badge,
 * and marks the slots the list cannot fill as empty. The binding is created by bindingLazy with no
 * synchronisation, so it must be touched on one thread; the constructor forces it at once when it
 * adds the root view. alternateStyle picks both the per-rank badge icons and the three decoration
 * images.
 */
package com.syradex.lite.vibe.app.live.view;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.syradex.lib.images.wrapper.ConstraintLayoutWrapper;
import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.model.LevelConfig;
import com.syradex.lite.vibe.app.lib_commons.model.bag.BagResItem;
import com.syradex.lite.vibe.app.lib_commons.widget.AvatarImageView;

import app.dialog3.MultiActionClickListener;
import app.image3.ValueHolder;
import app.live.model2.UserProfile5;
import app.databinding2.LiveRoomBaseBinding;
import app.activity.LevelConfigs;
import app.live.room4.BadgeIconHelper;
import app.live.overlay.FansRankHeaderBinder;
import app.live.overlay.HeaderClickListener;
import app.live.ui.ActionClickListener;
import app.fragment.AppUtils;
import bd8.gK;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FansRankHeaderView extends ConstraintLayoutWrapper {
    public static final int DEFAULT_INDEX;

    public FansRankHeaderView(final FragmentActivity FragmentActivity, AttributeSet attrs) {
        super(FragmentActivity, attrs);
        // bindingLazy must be assigned before the next line, because getMBinding reads it and its
        // first getValue builds the binding.
        bindingLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new FansRankHeaderBinder(FragmentActivity, this));
        addView(getMBinding().root);
    }

    /**
     * The frame URL and type are taken from frameItem only when it is present; otherwise both are
     * passed as null. The placeholder resource is wrapped in a ValueHolder, and 0f and true are
     * passed through unchanged.
     */
    public static void loadAvatar(final AvatarImageView avatarImageView, final String avatarUrl, final BagResItem frameItem) {
        String rscUrl = null;
        String rscType;
        if (frameItem != null) {
            rscUrl = frameItem.getRscUrl();
            rscType = frameItem.getRscType();
        }
        else {
            rscType = null;
        }
        final Integer placeholderRes = R.mipmap.px5;
        final ValueHolder valueHolder = new ValueHolder(placeholderRes);
        avatarImageView.loadAvatar(avatarUrl, rscUrl, rscType, 0f, valueHolder, true);
    }

    /**
     * The female flag picks both the background and the leading drawable, and the drawable is
     * resolved with a null theme. The text is the age in decimal, so 23 becomes "23".
     */
    public final void setLevelBadge(final int age, final TextView textView, final boolean female) {
        final Resources resources;
        if (female) {
            textView.setBackgroundResource(R.drawable.dj0);
            resources = this.getResources();
            final ThreadLocal<TypedValue> tempValue = gK.u;
            final Drawable drawable = gK.g.u(resources, R.mipmap.m_u, null);
            textView.setCompoundDrawablesWithIntrinsicBounds(drawable, (Drawable)null, (Drawable)null, (Drawable)null);
        }
        else {
            textView.setBackgroundResource(R.drawable.djw);
            resources = this.getResources();
            final ThreadLocal<TypedValue> tempValue = gK.u;
            final Drawable drawable = gK.g.u(resources, R.mipmap.m_r, null);
            textView.setCompoundDrawablesWithIntrinsicBounds(drawable, (Drawable)null, (Drawable)null, (Drawable)null);
        }
        textView.setText((CharSequence)String.valueOf(age));
    }

    private final LiveRoomBaseBinding getMBinding() {
        return (LiveRoomBaseBinding) bindingLazy.getValue();
    }

    public final void bindFirstItem(final UserProfile5 profile, final boolean alternateStyle) {
        // Each profile field read below must be available; a null profile throws at this first
        // call.
        loadAvatar(this.getMBinding().top1Avatar, profile.getAvatarUrl(), profile.getAvatarFrame());
        this.getMBinding().top1Nickname.setText((CharSequence) profile.getNickname());
        this.setLevelBadge(profile.getAge(), this.getMBinding().top1AgeBadge, profile.isFemale());
        this.getMBinding().top1Score.setText((CharSequence)AppUtils.formatCompactCount(profile.getDisplayCoins()));
        final List<LevelConfig> levelConfigs = LevelConfigs.levelConfigs;
        // User-type profiles show their cash level and others their specie level. The third
        // argument is the inverse of isUserType, so a user-type profile passes false.
        LevelConfigs.loadLevelIcon(profile.isUserType() ? profile.getCashLevel() : profile.getSpecieLevel(), this.getMBinding().top1LevelIcon, profile.isUserType() ^ true);
        // The click listener receives this view and the profile, so a tap can be resolved to the
        // tapped entry.
        this.getMBinding().top1Container.setOnClickListener((View.OnClickListener) new ActionClickListener(1, this, profile));
        this.getMBinding().top1RankBadge.setImageResource(BadgeIconHelper.getBadgeResource(1, alternateStyle));
    }

    /**
     * Same steps as bindFirstItem but for the second slot, with a different listener class and
     * rank 2 passed to the badge lookup.
     */
    public final void bindSecondItem(final UserProfile5 profile, final boolean alternateStyle) {
        loadAvatar(this.getMBinding().top2Avatar, profile.getAvatarUrl(), profile.getAvatarFrame());
        this.getMBinding().top2Nickname.setText((CharSequence) profile.getNickname());
        this.setLevelBadge(profile.getAge(), this.getMBinding().top2AgeBadge, profile.isFemale());
        this.getMBinding().top2Score.setText((CharSequence) AppUtils.formatCompactCount(profile.getDisplayCoins()));
        final List<LevelConfig> levelConfigs = LevelConfigs.levelConfigs;
        LevelConfigs.loadLevelIcon(profile.isUserType() ? profile.getCashLevel() : profile.getSpecieLevel(), this.getMBinding().top2LevelIcon, profile.isUserType() ^ true);
        this.getMBinding().top2Container.setOnClickListener((View.OnClickListener) new MultiActionClickListener(1, this, profile));
        this.getMBinding().top2RankBadge.setImageResource(BadgeIconHelper.getBadgeResource(2, alternateStyle));
    }

    /**
     * The list must hold UserProfile5 items in rank order. Size 1 empties slots two and three, and
     * size 2 empties only slot three. Any other size, including 0, takes the last branch and reads
     * indices 0 to 2, so an empty list throws at get(0). Items past the third are ignored.
     */
    public final void bindItems(final List list, final boolean alternateStyle) {
        // The header container is shown on every call, whatever the list size.
        AppUtils.setVisible(this.getMBinding().giftLayout, true);
        final int size = list.size();
        if (size == 1) {
            // Empty slots hide their info block, show a placeholder avatar and make the empty view
            // visible.
            this.getMBinding().top2Info.setVisibility(View.GONE);
            this.getMBinding().top2Avatar.setImageResource(R.mipmap.psr);
            this.getMBinding().top2Empty.setVisibility(View.VISIBLE);
            this.getMBinding().top3Info.setVisibility(View.GONE);
            this.getMBinding().top3Avatar.setImageResource(R.mipmap.psr);
            this.getMBinding().top3Empty.setVisibility(View.VISIBLE);
            this.bindFirstItem((UserProfile5) list.get(0), alternateStyle);
        }
        else if (size == 2) {
            this.getMBinding().top3Info.setVisibility(View.GONE);
            this.getMBinding().top3Avatar.setImageResource(R.mipmap.psr);
            this.getMBinding().top3Empty.setVisibility(View.VISIBLE);
            this.bindFirstItem((UserProfile5) list.get(0), alternateStyle);
            this.bindSecondItem((UserProfile5) list.get(1), alternateStyle);
        }
        else {
            this.bindFirstItem((UserProfile5) list.get(0), alternateStyle);
            this.bindSecondItem((UserProfile5) list.get(1), alternateStyle);
            // The third slot is bound inline rather than through a helper; its listener is built
            // with index 0 and the profile.
            final UserProfile5 profile = (UserProfile5) list.get(2);
            loadAvatar(this.getMBinding().top3Avatar, profile.getAvatarUrl(), profile.getAvatarFrame());
            this.getMBinding().top3Nickname.setText((CharSequence) profile.getNickname());
            this.setLevelBadge(profile.getAge(), this.getMBinding().top3AgeBadge, profile.isFemale());
            this.getMBinding().top3Score.setText((CharSequence) AppUtils.formatCompactCount(profile.getDisplayCoins()));
            final List<LevelConfig> levelConfigs = LevelConfigs.levelConfigs;
            LevelConfigs.loadLevelIcon(profile.isUserType() ? profile.getCashLevel() : profile.getSpecieLevel(), this.getMBinding().top3LevelIcon, profile.isUserType() ^ true);
            this.getMBinding().top3Container.setOnClickListener((View.OnClickListener) new HeaderClickListener(this, 0, profile));
            this.getMBinding().top3RankBadge.setImageResource(BadgeIconHelper.getBadgeResource(3, alternateStyle));
        }
        // The style flag chooses the decoration set; the early return keeps the default set below
        // from overwriting the alternate one.
        if (alternateStyle) {
            this.getMBinding().firstDecoration.setImageResource(R.mipmap.psy);
            this.getMBinding().secondDecoration.setImageResource(R.mipmap.ps1);
            this.getMBinding().thirdDecoration.setImageResource(R.mipmap.ps0);
            return;
        }
        this.getMBinding().firstDecoration.setImageResource(R.mipmap.psv);
        this.getMBinding().secondDecoration.setImageResource(R.mipmap.psz);
        this.getMBinding().thirdDecoration.setImageResource(R.mipmap.psw);
    }

    /**
     * Callback taking a string; the getter narrows the wildcard type with an unchecked cast.
     */
    public Function1<? super String, Unit> onHeaderItemClickListener;

    public final Function1<String, Unit> getOnHeaderItemClickListener() {
        return (Function1<String, Unit>) onHeaderItemClickListener;
    }

    public final void setOnHeaderItemClickListener(Function1<? super String, Unit> listener) {
        this.onHeaderItemClickListener = listener;
    }

    public final Lazy bindingLazy;

    static {
        // Fixed at 0 and never changed here.
        DEFAULT_INDEX = 0;
    }
}
