/*
 * Builds one avatar tile in code: a stroked, shaped avatar image that fills the tile, a badge
 * image across the tile's lower part, and a small level label laid over that badge. The three
 * child views are public, so callers such as IconGroupView set the image, badge resource and level
 * text directly.
 */
package com.syradex.lite.vibe.app.internal.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.syradex.lib.images.wrapper.ConstraintLayoutWrapper;
import com.syradex.lib.images.wrapper.ImageViewWrapper;
import com.syradex.lib.images.wrapper.TextViewWrapper;
import com.syradex.lite.vibe.app.R;

import app.activity.AppResources;

import app.fragment.AppUtils;

import kotlin.Unit;

public final class AvatarAudienceItem extends ConstraintLayoutWrapper {
    public final ShapeableImageView avatarView;
    public final ImageViewWrapper badgeView;
    public final TextViewWrapper levelView;

    /**
     * IDs are assigned to the avatar and badge before any layout params read them, because the
     * constraint params store those IDs to attach the badge to the avatar and the label to the
     * badge.
     */
    public AvatarAudienceItem(Context context) {
        super(context);
        ShapeableImageView shapeableImageView = new ShapeableImageView(context);
        shapeableImageView.setShapeAppearanceModel(ShapeAppearanceModel.builder(context, 0, R.style.t23).build());
        shapeableImageView.setStrokeColor(ColorStateList.valueOf(AppResources.getDimensionById(R.color.gqn)));
        // A 1 dp stroke is drawn in the same color as the level text, and the 1 dp padding set
        // below matches the stroke width.
        shapeableImageView.setStrokeWidth(AppUtils.dipToPxFloat(1));
        shapeableImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        int dipToPxInt = AppUtils.dipToPxInt(1);
        shapeableImageView.setPadding(dipToPxInt, dipToPxInt, dipToPxInt, dipToPxInt);
        shapeableImageView.setId(R.id.ivAvatar);
        this.avatarView = shapeableImageView;
        ImageViewWrapper imageViewWrapper = new ImageViewWrapper(context);
        imageViewWrapper.setId(R.id.flb);
        this.badgeView = imageViewWrapper;
        TextViewWrapper textViewWrapper = new TextViewWrapper(context);
        textViewWrapper.setTextSize(6.0f);
        textViewWrapper.setTextColor(AppResources.getDimensionById(R.color.gqn));
        textViewWrapper.setIncludeFontPadding(false);
        // Gravity 17 is Gravity.CENTER, so the level text sits in the middle of its own bounds.
        textViewWrapper.setGravity(17);
        textViewWrapper.setId(R.id.io2);
        this.levelView = textViewWrapper;
        // -1 is MATCH_PARENT, so the avatar fills the whole tile and sets the area the other two
        // children are placed in.
        addView(shapeableImageView, new ConstraintLayout.LayoutParams(-1, -1));
        // The badge spans the tile's width, minus 3 dp at each end and 1 dp at the bottom, and
        // uses its own height.
        ConstraintLayout.LayoutParams badgeParams = new ConstraintLayout.LayoutParams(-1, -2);
        badgeParams.kg = shapeableImageView.getId();
        badgeParams.bottomMargin = AppUtils.dipToPxInt(1);
        badgeParams.setMarginStart(AppUtils.dipToPxInt(3));
        badgeParams.setMarginEnd(AppUtils.dipToPxInt(3));
        Unit unit = Unit.INSTANCE;
        addView(imageViewWrapper, badgeParams);
        // Center the level text over the badge
        ConstraintLayout.LayoutParams levelParams = new ConstraintLayout.LayoutParams(-2, -2);
        levelParams.m3 = imageViewWrapper.getId();
        levelParams.sc = imageViewWrapper.getId();
        levelParams.hW = imageViewWrapper.getId();
        levelParams.kg = imageViewWrapper.getId();
        addView(textViewWrapper, levelParams);
    }
}
