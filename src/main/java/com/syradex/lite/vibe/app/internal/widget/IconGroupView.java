/*
 * Shows a horizontal, overlapping row of audience avatars, one AvatarAudienceItem per list entry.
 * Child tiles are created only when the list outgrows the current child count and are reused on
 * later calls. Tiles beyond the list length are hidden and have their image cleared. Each visible
 * tile gets its avatar, badge and level text, a left margin that staggers it along the row, and a
 * z value that stacks earlier entries above later ones.
 */
package com.syradex.lite.vibe.app.internal.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.syradex.lib.images.wrapper.FrameLayoutWrapper;
import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.model.AudienceDetailInfo;

import app.anim.AttrIds;

import app.image3.ImageLoader;

import shapes.ShapeOptions;

import app.ui6.ViewUtils;

import app.fragment.AppUtils;

import java.util.Collection;
import java.util.List;

import kotlin.Lazy;

public final class IconGroupView extends FrameLayoutWrapper {
    /**
     * Horizontal offset between tile starts, from attribute index 1 with a default of 23 dp. It is
     * smaller than the default 28 dp tile size, so neighboring tiles overlap by 5 dp.
     */
    public final int avatarStep;
    /**
     * Width and height of each tile, from attribute index 0 with a default of 28 dp.
     */
    public final int avatarSize;

    public IconGroupView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public IconGroupView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);

        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, AttrIds.IconGroupView, i, 0);
        int integer = typedArray.getInteger(1, 23);
        int integer2 = typedArray.getInteger(0, 28);
        this.avatarStep = (int)AppUtils.dipToPxFloat(integer);
        this.avatarSize = AppUtils.dipToPxInt(integer2);
        typedArray.recycle();
    }
    public final void setData(List<AudienceDetailInfo> list) {
        Collection<AudienceDetailInfo> emptyCheck = list;
        // A null or empty list hides the whole group and leaves the existing children untouched.
        if (emptyCheck == null || emptyCheck.isEmpty()) {
            ViewUtils.setGone(this);
            return;
        }
        ViewUtils.setVisible(this);
        int listSize = list.size();
        // Children are only ever added, never removed, so the view keeps as many tiles as the
        // largest list it has shown.
        if (getChildCount() < listSize) {
            for (int childCount2 = getChildCount(); childCount2 < listSize; childCount2++) {
                int size2 = this.avatarSize;
                addView(new AvatarAudienceItem(getContext()), new FrameLayout.LayoutParams(size2, size2));
            }
        }
        int childCount3 = getChildCount();
        for (int i3 = 0; i3 < childCount3; i3++) {
            View childAt = getChildAt(i3);
            // Children that are not AvatarAudienceItem are skipped.
            AvatarAudienceItem avatarAudienceItem = childAt instanceof AvatarAudienceItem ? (AvatarAudienceItem) childAt : null;
            if (avatarAudienceItem != null) {
                ShapeableImageView avatarView = avatarAudienceItem.avatarView;
                if (i3 >= listSize || list.size() <= i3) {
                    ViewUtils.setGone(avatarAudienceItem);
                    avatarView.setImageDrawable(null);
                } else {
                    AudienceDetailInfo audienceDetailInfo = list.get(i3);
                    ViewUtils.setVisible(avatarAudienceItem);
                    // The old image is cleared before loading so a reused tile does not briefly
                    // show the previous person's avatar.
                    avatarView.setImageDrawable(null);
                    Lazy serviceLazy = ImageLoader.serviceLazy;
                    Context itemContext = avatarAudienceItem.getContext();
                    ShapeableImageView targetView = avatarAudienceItem.avatarView;
                    String audienceAvatar = audienceDetailInfo.getAudienceAvatar();
                    Context appContext = ShapeOptions.appContext;
                    ImageLoader.loadWithFallbackDefaults(itemContext, targetView, audienceAvatar, ShapeOptions.forShape(ShapeOptions.Shape.Round), null, null, null, 112);
                    // The badge resource depends on whether the entry is an anchor, and the level
                    // text is a string resource followed by the display level.
                    avatarAudienceItem.badgeView.setImageResource(audienceDetailInfo.isAnchor() ? R.mipmap.pxj : R.mipmap.pxp);
                    avatarAudienceItem.levelView.setText(avatarAudienceItem.getContext().getString(R.string.npd) + audienceDetailInfo.getDisplayLevel());
                    // Earlier entries get higher z values and draw on top: with three entries, z
                    // is 3, 2 and 1.
                    avatarAudienceItem.setZ((float) (listSize - i3));
                    ViewGroup.LayoutParams params = avatarAudienceItem.getLayoutParams();
                    FrameLayout.LayoutParams layoutParams = params instanceof FrameLayout.LayoutParams ? (FrameLayout.LayoutParams) params : null;
                    // The margin is step times index; at a 46 px step the third tile starts at 92
                    // px.
                    int i4 = this.avatarStep * i3;
                    // Layout params are set again only when the margin actually changes, so
                    // repeated setData calls with the same list do not trigger extra layout
                    // passes.
                    if (layoutParams == null || layoutParams.leftMargin != i4) {
                        if (layoutParams != null) {
                            layoutParams.leftMargin = i4;
                        }
                        avatarAudienceItem.setLayoutParams(layoutParams);
                    }
                }
            }
        }
    }

}
