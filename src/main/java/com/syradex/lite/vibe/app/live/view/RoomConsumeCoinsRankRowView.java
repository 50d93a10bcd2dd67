/*
 * Shows a horizontally scrolling row of overlapping avatars for consume-rank items. setData first
 * grows or shrinks the avatars inside an inner FrameLayoutWrapper to match the list size. Only if
 * the count changed does it re-lay out each avatar with a start margin and a throttled click
 * handler. It then binds every item to an avatar in reverse child order. Child i gets a margin of
 * (count − i − 1) × 24dp, and item 0 goes to the last child, which has zero margin and draws on
 * top.
 */
package com.syradex.lite.vibe.app.live.view;

import app.share.util.ShareUtil;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import com.syradex.lib.images.wrapper.FrameLayoutWrapper;
import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.widget.AvatarImageView;

import java.util.List;

import app.fragment.AppUtils;

import app.activity.ClickUtils;

import app.live.overlay.ConsumeRankItem;
import app.live.overlay.RankRowClickLambda;

import qFu.pw_2;

import kotlin.Unit;

import kotlin.collections.EmptyList;

import app.image3.ValueHolder;

public final class RoomConsumeCoinsRankRowView extends HorizontalScrollView {
    public final FrameLayoutWrapper container;
    public List<ConsumeRankItem> data;
    public Function2<? super Integer, ? super ConsumeRankItem, Unit> onItemClickListener;

    public RoomConsumeCoinsRankRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        FrameLayoutWrapper frameLayoutWrapper = new FrameLayoutWrapper(context);
        this.container = frameLayoutWrapper;
        addView(frameLayoutWrapper);
        // data is never null before the first setData call.
        this.data = EmptyList.INSTANCE;
    }

    private final int getCurrentUserSize() {
        return this.container.getChildCount();
    }

    public final void setData(List<ConsumeRankItem> data) {
        this.data = data;
        int size = data.size();
        int currentUserSize = getCurrentUserSize();
        // The count is compared before any resizing, so a list of the same size skips re-layout
        // and only rebinds images and levels.
        boolean isChanded = size != currentUserSize;
        FrameLayoutWrapper container = this.container;
        if (data.size() < getCurrentUserSize()) {
            // Example: with 5 children and 3 items, start is 4 and end is 3, so the children at 4
            // and then 3 are removed.
            int start = getCurrentUserSize() - 1;
            // Remove surplus avatars from the end down to index data.size()
            int end = ShareUtil.getLastIndex(data) + 1;
            if (end <= start) {
                while (true) {
                    if (container.getChildAt(start) != null) {
                        container.removeViewAt(start);
                    }
                    if (start == end) {
                        break;
                    }
                    start--;
                }
            }
        } else if (data.size() > getCurrentUserSize()) {
            // Example: with 1 child and 4 items, 3 new avatars are appended.
            int size2 = data.size() - getCurrentUserSize();
            if (0 < size2) {
                for (int i = 0; i < size2; i++) {
                    AvatarImageView view = new AvatarImageView(getContext(), null, 6, 0);
                    view.setFrameBoxRatio(0.6666667f);
                    view.setCashLevelTextSizeDp(5.0f);
                    container.addView(view);
                }
            }
        }
        if (isChanded) {
            int currentCount = getCurrentUserSize();
            if (0 < currentCount) {
                for (int i = 0; i < currentCount; i++) {
                    int position = i;
                    View child = container.getChildAt(position);
                    AvatarImageView avatar = child instanceof AvatarImageView ? (AvatarImageView) child : null;
                    if (avatar != null) {
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                                AppUtils.dipToPxInt(36), AppUtils.dipToPxInt(36));
                        // With 3 children, child 0 gets a 48dp margin, child 1 gets 24dp and child
                        // 2 gets 0. Each 36dp avatar therefore overlaps its neighbour by 12dp.
                        params.setMarginStart((getCurrentUserSize() - position - 1) * AppUtils.dipToPxInt(24));
                        avatar.setLayoutParams(params);
                        // The position passed to the click handler is the child index, not the
                        // item index. Because items are bound in reverse, child p shows item count
                        // − p − 1.
                        ClickUtils.setThrottledClickListener(avatar.getAvatarImage(), new RankRowClickLambda(this, position));
                    }
                }
            }
        }
        int index = 0;
        for (ConsumeRankItem item : data) {
            int nextIndex = index + 1;
            // Item index i maps to child count − i − 1. With 3 children, item 0 goes to child 2,
            // the one at the start and on top.
            View viewAt = container.getChildAt(((getCurrentUserSize() - index) - 1));
            AvatarImageView view2 = viewAt instanceof AvatarImageView ? (AvatarImageView) viewAt : null;
            if (view2 != null) {
                AvatarImageView.loadDefaultImage(
                        view2, item.avatarUrl,
                        new ValueHolder(Integer.valueOf(R.mipmap.px5)));
                view2.updateCashLevel(
                        item.rank, item.coins, item.anonymous);
                // Only the first three items get a fixed frame image, each chosen by index, with
                // hideFrame called right after setting it.
                if (index == 0) {
                    view2.getAvatarFrameImage().setImageResource(R.mipmap.mia);
                    view2.hideFrame();
                }
                if (index == 1) {
                    view2.getAvatarFrameImage().setImageResource(R.mipmap.mi8);
                    view2.hideFrame();
                }
                if (index == 2) {
                    view2.getAvatarFrameImage().setImageResource(R.mipmap.mid);
                    view2.hideFrame();
                }
            }
            index = nextIndex;
        }
    }

    public final void setOnItemClickListener(Function2<? super Integer, ? super ConsumeRankItem, Unit> function2) {
        this.onItemClickListener = function2;
    }
}
