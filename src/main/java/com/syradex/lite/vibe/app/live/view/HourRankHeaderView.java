/*
 * Fills a top-three hourly ranking header from RankItemInfo entries. setRankList stores a mode
 * and, depending on list size, fills up to three slots with avatar, nickname, compact score, live
 * indicator and two click listeners, resetting the slots it cannot fill. The mode chooses which
 * raw animation the live indicator plays, so it must be set before any slot is filled; it is -1
 * until setRankList runs. The binding is built lazily through HeaderBindingFactory without
 * synchronisation and is forced in the constructor when its root is added.
 */
package com.syradex.lite.vibe.app.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.syradex.lib.images.wrapper.ConstraintLayoutWrapper;
import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.model.BizInfo;
import com.syradex.lite.vibe.app.lib_commons.model.RankExtendInfo;
import com.syradex.lite.vibe.app.lib_commons.model.RankItemInfo;

import app.dialog3.ActionClickListener3;
import app.dialog3.MultiClickListener;
import app.ui6.ViewUtils;
import livedispatch.ClickDispatcher;
import app.databinding2.LiveGiftBaseBinding;
import app.live.overlay.HeaderBindingFactory;
import app.live.overlay.RankItemClickListener;
import app.chat.message2.SwitchClickListener;
import app.fragment.AppUtils;
import app.image3.ImageLoader;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.Lazy;

public final class HourRankHeaderView extends ConstraintLayoutWrapper {
    public final Lazy bindingLazy;
    public int mode;
    public Function1<? super RankItemInfo, Unit> onHeaderItemClickListener;
    public Function1<? super RankItemInfo, Unit> onItemClickListener;

    public HourRankHeaderView(final FragmentActivity FragmentActivity, AttributeSet attrs) {
        super(FragmentActivity, attrs);
        // Assigned before addView, because getMBinding reads bindingLazy and its first getValue
        // creates the binding.
        this.bindingLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new HeaderBindingFactory(FragmentActivity, this));
        // -1 matches neither mode branch, so slots filled before setRankList would use the non-2
        // animation.
        this.mode = -1;
        this.addView(this.getMBinding().root);
    }

    private final LiveGiftBaseBinding getMBinding() {
        return (LiveGiftBaseBinding) this.bindingLazy.getValue();
    }

    /**
     * Nickname and avatar URL come from the rank extension and are null when it is missing. The
     * live indicator is shown only when the extension, its biz info and getInLive() are all
     * present and true.
     */
    private final void setTop1Data(final RankItemInfo info) {
        this.loadAvatar(this.getMBinding().top1Avatar, info);
        final RankExtendInfo rankExtend = info.getRankExtend();
        this.getMBinding().top1Nickname.setText((CharSequence) (rankExtend != null ? rankExtend.getNickName() : null));
        this.getMBinding().top1Score.setText((CharSequence) AppUtils.formatCompactCount(info.getScore()));
        final RankExtendInfo liveExtend = info.getRankExtend();
        boolean inLive = false;
        if (liveExtend != null) {
            final BizInfo biz = liveExtend.getBiz();
            if (biz != null && biz.getInLive()) {
                inLive = true;
            }
        }
        AppUtils.setVisible(this.getMBinding().top1LiveAnim, inLive);
        // Mode 2 picks one animation resource; every other mode value picks the other.
        this.getMBinding().top1LiveAnim.setAnimation((this.mode == 2) ? R.raw.mvc : R.raw.mvb);
        // The container and the avatar get separate listeners, each built with this view and the
        // entry.
        this.getMBinding().top1Container.setOnClickListener((View.OnClickListener) new SwitchClickListener(2, this, info));
        this.getMBinding().top1Avatar.setOnClickListener((View.OnClickListener) new ClickDispatcher(1, this, info));
    }

    /**
     * Same steps as setTop1Data for the second slot, with its own listener classes.
     */
    private final void setTop2Data(final RankItemInfo info) {
        this.loadAvatar(this.getMBinding().top2Avatar, info);
        final RankExtendInfo rankExtend = info.getRankExtend();
        this.getMBinding().top2Nickname.setText((CharSequence) (rankExtend != null ? rankExtend.getNickName() : null));
        this.getMBinding().top2Score.setText((CharSequence) AppUtils.formatCompactCount(info.getScore()));
        final RankExtendInfo liveExtend = info.getRankExtend();
        boolean inLive = false;
        if (liveExtend != null) {
            final BizInfo biz = liveExtend.getBiz();
            if (biz != null && biz.getInLive()) {
                inLive = true;
            }
        }
        AppUtils.setVisible(this.getMBinding().top2LiveAnim, inLive);
        this.getMBinding().top2LiveAnim.setAnimation((this.mode == 2) ? R.raw.mvc : R.raw.mvb);
        this.getMBinding().top2Container.setOnClickListener((View.OnClickListener) new RankItemClickListener(this, info));
        this.getMBinding().top2Avatar.setOnClickListener((View.OnClickListener) new dispatch.ClickDispatcher(5, this, info));
    }

    /**
     * Same steps for the third slot; the listeners are built with this view, a small int and the
     * entry.
     */
    private final void setTop3Data(final RankItemInfo info) {
        this.loadAvatar(this.getMBinding().top3Avatar, info);
        final RankExtendInfo rankExtend = info.getRankExtend();
        this.getMBinding().top3Nickname.setText((CharSequence) (rankExtend != null ? rankExtend.getNickName() : null));
        this.getMBinding().top3Score.setText((CharSequence) AppUtils.formatCompactCount(info.getScore()));
        final RankExtendInfo liveExtend = info.getRankExtend();
        boolean inLive = false;
        if (liveExtend != null) {
            final BizInfo biz = liveExtend.getBiz();
            if (biz != null && biz.getInLive()) {
                inLive = true;
            }
        }
        AppUtils.setVisible(this.getMBinding().top3LiveAnim, inLive);
        this.getMBinding().top3LiveAnim.setAnimation((this.mode == 2) ? R.raw.mvc : R.raw.mvb);
        this.getMBinding().top3Container.setOnClickListener((View.OnClickListener) new MultiClickListener(1, this, info));
        this.getMBinding().top3Avatar.setOnClickListener((View.OnClickListener) new ActionClickListener3(2, this, info));
    }

    /**
     * The list must hold RankItemInfo in rank order. Size 0 and 1 reset the lower slots, size 3 or
     * more fills the first three and ignores the rest, and the final else handles exactly two. The
     * mode is stored before any slot is filled because each setTop data method reads it.
     */
    public final void setRankList(final int mode, final ArrayList list) {
        AppUtils.setVisible(this.getMBinding().headerLayout, true);
        this.mode = mode;
        final int size = list.size();
        if (size == 0) {
            // 8 is View.GONE; with no entries the first slot is hidden, the empty layout is shown
            // and all live animations are hidden.
            this.getMBinding().top1Layout.setVisibility(8);
            this.getMBinding().top1Avatar.setImageResource(R.mipmap.psr);
            this.getMBinding().emptyLayout.setVisibility(View.VISIBLE);
            ViewUtils.setGone(this.getMBinding().top1LiveAnim);
            ViewUtils.setGone(this.getMBinding().top2LiveAnim);
            ViewUtils.setGone(this.getMBinding().top3LiveAnim);
            this.getMBinding().topLayout.setVisibility(8);
            this.getMBinding().top2Avatar.setImageResource(R.mipmap.psr);
            this.getMBinding().top2Empty.setVisibility(View.VISIBLE);
            this.getMBinding().bodyLayout.setVisibility(8);
            this.getMBinding().top3Avatar.setImageResource(R.mipmap.psr);
            // In the empty case the third slot's layout is left visible, showing only its
            // placeholder avatar.
            this.getMBinding().top3Layout.setVisibility(View.VISIBLE);
        }
        else if (size == 1) {
            this.getMBinding().topLayout.setVisibility(8);
            this.getMBinding().top2Avatar.setImageResource(R.mipmap.psr);
            this.getMBinding().top2Empty.setVisibility(View.VISIBLE);
            this.getMBinding().bodyLayout.setVisibility(8);
            this.getMBinding().top3Avatar.setImageResource(R.mipmap.psr);
            this.getMBinding().top3Layout.setVisibility(View.VISIBLE);
            // Clearing the live animations of the unfilled slots stops an earlier, longer list
            // from leaving them shown.
            ViewUtils.setGone(this.getMBinding().top2LiveAnim);
            ViewUtils.setGone(this.getMBinding().top3LiveAnim);
            this.setTop1Data((RankItemInfo)list.get(0));
        }
        else if (size != 2) {
            this.setTop1Data((RankItemInfo)list.get(0));
            this.setTop2Data((RankItemInfo)list.get(1));
            this.setTop3Data((RankItemInfo)list.get(2));
        }
        else {
            this.getMBinding().bodyLayout.setVisibility(8);
            this.getMBinding().top3Avatar.setImageResource(R.mipmap.psr);
            this.getMBinding().top3Layout.setVisibility(View.VISIBLE);
            ViewUtils.setGone(this.getMBinding().top3LiveAnim);
            this.setTop1Data((RankItemInfo)list.get(0));
            this.setTop2Data((RankItemInfo)list.get(1));
        }
    }

    public final Function1<RankItemInfo, Unit> getOnHeaderItemClickListener() {
        // Unchecked cast from the wildcard field type; the same applies to the item listener
        // getter.
        return (Function1<RankItemInfo, Unit>) this.onHeaderItemClickListener;
    }

    public final Function1<RankItemInfo, Unit> getOnItemClickListener() {
        return (Function1<RankItemInfo, Unit>) this.onItemClickListener;
    }

    public final void setOnHeaderItemClickListener(Function1<? super RankItemInfo, Unit> listener) {
        this.onHeaderItemClickListener = listener;
    }

    public final void setOnItemClickListener(final Function1<? super RankItemInfo, Unit> listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Reads the avatar URL from the rank extension, or null without one, and passes it on with the
     * fixed values 0.0f, 0 and 56 unchanged.
     */
    public final void loadAvatar(final ImageView imageView, final RankItemInfo info) {
        final Lazy serviceLazy = ImageLoader.serviceLazy;
        final Context context = this.getContext();
        final RankExtendInfo rankExtend = info.getRankExtend();
        String avatarUrl;
        if (rankExtend != null) {
            avatarUrl = rankExtend.getAvatarUrl();
        }
        else {
            avatarUrl = null;
        }
        ImageLoader.loadUrlWithDefaults(context, imageView, avatarUrl, 0.0f, 0, 56);
    }
}
